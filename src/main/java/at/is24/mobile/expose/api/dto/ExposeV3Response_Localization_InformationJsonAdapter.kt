/*
 * Reads and writes the Information object as JSON with optional "floor", "numberOfFloors" and
 * "apartmentNumber" keys. fromJson collects whichever keys appear, in any order, and skips unknown
 * ones. A bitmask records which keys were seen and decides whether the plain constructor or
 * Kotlin's default-arguments constructor builds the result. toJson always emits all three keys in
 * fixed order.
 */
package at.is24.mobile.expose.api.dto

import at.is24.mobile.expose.api.dto.ExposeV3Response.Localization.Information
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExposeV3Response_Localization_InformationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Information>() {
  /**
   * Each index matches a when branch and a mask bit: floor 0 and bit 1, numberOfFloors 1 and bit
   * 2, apartmentNumber 2 and bit 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("floor", "numberOfFloors",
      "apartmentNumber")

  /**
   * This single Double adapter serves both floor and numberOfFloors; the "floor" argument only
   * names the property in Moshi's error messages.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "floor")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "apartmentNumber")

  @Volatile
  private var constructorRef: Constructor<Information>? = null

  override fun fromJson(reader: JsonReader): Information {
    var floor: Double? = null
    var numberOfFloors: Double? = null
    var apartmentNumber: String? = null
    // Reading all three keys gives -1 and ~1 and ~2 and ~4 = -8; if only floor arrives, mask0 is
    // -7, and the bits still set for 2 and 4 make the reflective path use the defaults of
    // numberOfFloors and apartmentNumber.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          floor = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          numberOfFloors = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          apartmentNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
      }
    }
    reader.endObject()
    if (mask0 == -8) {
      return Information(
          floor = floor,
          numberOfFloors = numberOfFloors,
          apartmentNumber = apartmentNumber
      )
    } else {
      // The parameter types must follow Information's properties in order, then the Int mask and
      // the marker; otherwise getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor: Constructor<Information> = this.constructorRef ?:
          Information::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Double::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          floor,
          numberOfFloors,
          apartmentNumber,
          mask0,
          null
      )
    }
  }

  /**
   * Null properties are handed to the nullable adapters; whether they appear as JSON null depends
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, `value`: Information?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("floor")
    nullableDoubleAdapter.toJson(writer, value.floor)
    writer.name("numberOfFloors")
    nullableDoubleAdapter.toJson(writer, value.numberOfFloors)
    writer.name("apartmentNumber")
    nullableStringAdapter.toJson(writer, value.apartmentNumber)
    writer.endObject()
  }

  /**
   * The capacity of 63 is the length of the 21-character prefix, the 41-character type name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("ExposeV3Response.Localization.Information").append(')')
      }
}
