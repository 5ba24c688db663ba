/*
 * Converts JSON objects to and from ExposeV3Response.PriceInformation.Costs.TotalCosts with Moshi,
 * handling a single nullable Double named total. fromJson uses the primary constructor when total
 * appears and otherwise the cached reflective Kotlin defaults constructor; toJson always writes
 * total.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExposeV3Response_PriceInformation_Costs_TotalCostsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExposeV3Response.PriceInformation.Costs.TotalCosts>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "total")

  @Volatile
  private var constructorRef: Constructor<ExposeV3Response.PriceInformation.Costs.TotalCosts>? =
      null

  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("ExposeV3Response.PriceInformation.Costs.TotalCosts").append(')')
  }

  override
      fun fromJson(reader: JsonReader): ExposeV3Response.PriceInformation.Costs.TotalCosts {
    var total: Double? = null
    // Bit 0 tracks total: reading it turns -1 into -2, the value that selects the direct
    // constructor, while an absent key leaves -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null gives null here but still clears the bit, so null replaces the default.
          total = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and -2
        }
      }
    }
    reader.endObject()
    return if (mask0 == -2) {
      // All parameters with defaults are set, invoke the constructor directly
      ExposeV3Response.PriceInformation.Costs.TotalCosts(
          total = total
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ExposeV3Response.PriceInformation.Costs.TotalCosts> =
          this.constructorRef ?: ExposeV3Response.PriceInformation.Costs.TotalCosts::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
              it }
      // With mask0 still -1, the null passed for total is ignored and the parameter's declared
      // default applies; the final null fills the marker slot.
      localConstructor.newInstance(
          total,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value: ExposeV3Response.PriceInformation.Costs.TotalCosts?) {
    // Null is refused; wrap with nullSafe to write null TotalCosts values.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    nullableDoubleAdapter.toJson(writer, value.total)
    writer.endObject()
  }
}
