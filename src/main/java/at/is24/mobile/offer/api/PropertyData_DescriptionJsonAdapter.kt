/*
 * Reads and writes PropertyData.Description as a JSON object with one optional title string, as a
 * Moshi JsonAdapter. fromJson notes in mask0 whether title appeared. If it did, the plain
 * constructor runs; otherwise the default-argument constructor, found by reflection and cached in
 * constructorRef, supplies title's default. toJson always passes the title name and value through
 * the nullable String adapter.
 */
package at.is24.mobile.offer.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RedundantVisibilityModifier")
class PropertyData_DescriptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PropertyData.Description>() {
  @Volatile
  private var constructorRef: Constructor<PropertyData.Description>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): PropertyData.Description {
    var title: String? = null
    // A cleared bit marks a value read from JSON; set bits fall back to the constructor defaults.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equals 0xfffffffe only when bit 0 was cleared, meaning title was present, even if its
    // value was JSON null.
    if (mask0 == 0xfffffffe.toInt()) {
      return PropertyData.Description(
          title = title
      )
    } else {
      // Kotlin's default-argument constructor takes the field, the int mask and a marker. Passing
      // mask -1 with title null makes it use title's declared default.
      val localConstructor: Constructor<PropertyData.Description> = this.constructorRef
          ?: PropertyData.Description::class.java.getDeclaredConstructor(String::class.java,
              Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(title, mask0, null)
    }
  }

  @Suppress("DEPRECATION")
  override fun toJson(writer: JsonWriter, value: PropertyData.Description?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PropertyData.Description").append(')') }
}
