/*
 * Reads and writes PropertyData.PriceInformation as a JSON object with one optional number,
 * primaryPrice, through a nullable Float adapter. Bit 0 of mask0 tracks whether the name appeared.
 * When present, the value (possibly null) goes straight to the constructor. When absent, the
 * reflective default-argument constructor, looked up once and kept in constructorRef, applies the
 * declared default. toJson always passes the primaryPrice name to the writer.
 */
package at.is24.mobile.offer.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RedundantVisibilityModifier")
class PropertyData_PriceInformationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PropertyData.PriceInformation>() {
  @Volatile
  private var constructorRef: Constructor<PropertyData.PriceInformation>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("primaryPrice")

  /**
   * Float::class.javaObjectType requests the boxed Float, so that null can be read and written.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "primaryPrice")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): PropertyData.PriceInformation {
    var primaryPrice: Float? = null
    // A cleared bit marks a value read from JSON; set bits fall back to the constructor defaults.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          primaryPrice = nullableFloatAdapter.fromJson(reader)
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
    if (mask0 == 0xfffffffe.toInt()) {
      return PropertyData.PriceInformation(
          primaryPrice = primaryPrice
      )
    } else {
      val localConstructor: Constructor<PropertyData.PriceInformation> = this.constructorRef
          ?: PropertyData.PriceInformation::class.java.getDeclaredConstructor(
              Float::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // mask0 is -1 here, so every bit is set and primaryPrice, passed as null, is replaced by its
      // default.
      return localConstructor.newInstance(primaryPrice, mask0, null)
    }
  }

  @Suppress("DEPRECATION")
  override fun toJson(writer: JsonWriter, value: PropertyData.PriceInformation?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primaryPrice")
    nullableFloatAdapter.toJson(writer, value.primaryPrice)
    writer.endObject()
  }

  /**
   * The capacity of 51 equals the length of the built text: 21 characters of prefix, 29 of type
   * name and the closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("PropertyData.PriceInformation").append(')') }
}
