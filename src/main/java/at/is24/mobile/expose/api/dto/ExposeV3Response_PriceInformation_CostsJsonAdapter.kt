/*
 * Converts JSON objects to and from ExposeV3Response.PriceInformation.Costs with Moshi; all six
 * properties share the nested TotalCosts type and one nullable adapter for it. fromJson reads the
 * object and clears one mask0 bit per known property. It then uses the primary constructor if all
 * six appeared, and otherwise the Kotlin defaults constructor, found by reflection and cached.
 * toJson writes the six names in options order.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExposeV3Response_PriceInformation_CostsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExposeV3Response.PriceInformation.Costs>() {
  /**
   * Position here is the selectName index, and index i clears bit i of mask0, so heatingCosts is
   * bit 0 and financialContribution is bit 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("heatingCosts", "operationalCosts",
      "miscCosts", "monthlyCosts", "compensation", "financialContribution")

  /**
   * A single adapter instance decodes and encodes all six properties because they share one type.
   */
  private val nullableTotalCostsAdapter:
      JsonAdapter<ExposeV3Response.PriceInformation.Costs.TotalCosts?> =
      moshi.adapter(ExposeV3Response.PriceInformation.Costs.TotalCosts::class.java, emptySet(),
      "heatingCosts")

  /**
   * Filled on the first reflective construction and reused afterwards; volatile so the stored
   * value is visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<ExposeV3Response.PriceInformation.Costs>? = null

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("ExposeV3Response.PriceInformation.Costs").append(')')
  }

  override fun fromJson(reader: JsonReader): ExposeV3Response.PriceInformation.Costs {
    var heatingCosts: ExposeV3Response.PriceInformation.Costs.TotalCosts? = null
    var operationalCosts: ExposeV3Response.PriceInformation.Costs.TotalCosts? = null
    var miscCosts: ExposeV3Response.PriceInformation.Costs.TotalCosts? = null
    var monthlyCosts: ExposeV3Response.PriceInformation.Costs.TotalCosts? = null
    var compensation: ExposeV3Response.PriceInformation.Costs.TotalCosts? = null
    var financialContribution: ExposeV3Response.PriceInformation.Costs.TotalCosts? = null
    // Starts with every bit set; six present properties clear bits 0 to 5, giving -64.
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
          // An explicit JSON null stores null and clears the bit, overriding the default; a later
          // duplicate key replaces this value.
          heatingCosts = nullableTotalCostsAdapter.fromJson(reader)
          mask0 = mask0 and -2
        }
        1 -> {
          operationalCosts = nullableTotalCostsAdapter.fromJson(reader)
          mask0 = mask0 and -3
        }
        2 -> {
          miscCosts = nullableTotalCostsAdapter.fromJson(reader)
          mask0 = mask0 and -5
        }
        3 -> {
          monthlyCosts = nullableTotalCostsAdapter.fromJson(reader)
          mask0 = mask0 and -9
        }
        4 -> {
          compensation = nullableTotalCostsAdapter.fromJson(reader)
          mask0 = mask0 and -17
        }
        5 -> {
          financialContribution = nullableTotalCostsAdapter.fromJson(reader)
          mask0 = mask0 and -33
        }
      }
    }
    reader.endObject()
    // Example: if only monthlyCosts is present, bit 3 is cleared, so mask0 is -9 and the
    // reflective path gives the other five parameters their defaults.
    return if (mask0 == -64) {
      // All parameters with defaults are set, invoke the constructor directly
      ExposeV3Response.PriceInformation.Costs(
          heatingCosts = heatingCosts,
          operationalCosts = operationalCosts,
          miscCosts = miscCosts,
          monthlyCosts = monthlyCosts,
          compensation = compensation,
          financialContribution = financialContribution
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ExposeV3Response.PriceInformation.Costs> = this.constructorRef
          ?: ExposeV3Response.PriceInformation.Costs::class.java.getDeclaredConstructor(
          ExposeV3Response.PriceInformation.Costs.TotalCosts::class.java,
          ExposeV3Response.PriceInformation.Costs.TotalCosts::class.java,
          ExposeV3Response.PriceInformation.Costs.TotalCosts::class.java,
          ExposeV3Response.PriceInformation.Costs.TotalCosts::class.java,
          ExposeV3Response.PriceInformation.Costs.TotalCosts::class.java,
          ExposeV3Response.PriceInformation.Costs.TotalCosts::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The six properties go in declaration order, then the mask, then null for the marker slot,
      // matching the parameter types passed to getDeclaredConstructor.
      localConstructor.newInstance(
          heatingCosts,
          operationalCosts,
          miscCosts,
          monthlyCosts,
          compensation,
          financialContribution,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ExposeV3Response.PriceInformation.Costs?) {
    // Null values are refused; wrap the adapter with nullSafe to write them.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each property goes through the TotalCosts adapter even when null, in options order.
    writer.beginObject()
    writer.name("heatingCosts")
    nullableTotalCostsAdapter.toJson(writer, value.heatingCosts)
    writer.name("operationalCosts")
    nullableTotalCostsAdapter.toJson(writer, value.operationalCosts)
    writer.name("miscCosts")
    nullableTotalCostsAdapter.toJson(writer, value.miscCosts)
    writer.name("monthlyCosts")
    nullableTotalCostsAdapter.toJson(writer, value.monthlyCosts)
    writer.name("compensation")
    nullableTotalCostsAdapter.toJson(writer, value.compensation)
    writer.name("financialContribution")
    nullableTotalCostsAdapter.toJson(writer, value.financialContribution)
    writer.endObject()
  }
}
