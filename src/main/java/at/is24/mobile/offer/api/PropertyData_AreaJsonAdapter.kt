/*
 * Converts JSON objects holding numberOfRooms and totalArea into PropertyData.Area and back, as a
 * Moshi JsonAdapter. fromJson reads both values through one shared nullable Float adapter and
 * records in mask0 which names appeared. It then calls the normal constructor, or, if a name was
 * absent, the reflective default-argument constructor cached in constructorRef. toJson writes both
 * names in a fixed order.
 */
package at.is24.mobile.offer.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RedundantVisibilityModifier")
class PropertyData_AreaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PropertyData.Area>() {
  @Volatile
  private var constructorRef: Constructor<PropertyData.Area>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("numberOfRooms",
      "totalArea")

  /**
   * Serves both fields. An explicit JSON null yields null and still clears that field's bit, so
   * the null overrides any default.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "numberOfRooms")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): PropertyData.Area {
    var numberOfRooms: Float? = null
    var totalArea: Float? = null
    // A cleared bit marks a value read from JSON; set bits fall back to the constructor defaults.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          numberOfRooms = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          totalArea = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both low bits are cleared only when both names were read. For example, -1 and 0xfffffffe and
    // 0xfffffffd gives 0xfffffffc, so no default is needed.
    if (mask0 == 0xfffffffc.toInt()) {
      return PropertyData.Area(
          numberOfRooms = numberOfRooms,
          totalArea = totalArea
      )
    } else {
      // The constructor Kotlin creates for default arguments takes both floats, the int mask and a
      // marker. Any field whose bit is still set gets its declared default instead of the null
      // passed here.
      val localConstructor: Constructor<PropertyData.Area> = this.constructorRef
          ?: PropertyData.Area::class.java.getDeclaredConstructor(Float::class.javaObjectType,
              Float::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(numberOfRooms, totalArea, mask0, null)
    }
  }

  @Suppress("DEPRECATION")
  override fun toJson(writer: JsonWriter, value: PropertyData.Area?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("numberOfRooms")
    nullableFloatAdapter.toJson(writer, value.numberOfRooms)
    writer.name("totalArea")
    nullableFloatAdapter.toJson(writer, value.totalArea)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PropertyData.Area").append(')') }
}
