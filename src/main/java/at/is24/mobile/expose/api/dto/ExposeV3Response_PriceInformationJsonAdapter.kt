/*
 * Converts JSON objects to and from ExposeV3Response.PriceInformation with Moshi. Each of its
 * thirteen properties is nullable and is read through a nullable adapter for its type, and the
 * four nested types go through adapters Moshi supplies for them. fromJson walks the object once,
 * storing each known property and clearing its bit in mask0. After the loop the mask chooses
 * between the primary constructor, used only when all thirteen appeared, and the Kotlin defaults
 * constructor, which is found by reflection once and cached in constructorRef. toJson writes all
 * thirteen names in the same order as options.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExposeV3Response_PriceInformationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExposeV3Response.PriceInformation>() {
  /**
   * The index selectName returns is the position in this list, and index i clears bit i of mask0
   * by and-ing with -(2^i) - 1, so reordering names here needs matching changes in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("primaryPrice",
      "taxRate", "totalTax", "primaryPriceInformation", "hasCommission",
      "energyConsumptionContainsWarmWater", "commissionNote", "depositNote", "priceNote",
      "costs", "prices", "income", "priceReduction")

  /**
   * One instance serves primaryPrice, taxRate and totalTax, and the boxed Double type lets a JSON
   * null come back as null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "primaryPrice")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "primaryPriceInformation")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasCommission")

  private val nullableCostsAdapter: JsonAdapter<ExposeV3Response.PriceInformation.Costs?> =
      moshi.adapter(ExposeV3Response.PriceInformation.Costs::class.java, emptySet(), "costs")

  private val nullablePricesAdapter: JsonAdapter<ExposeV3Response.PriceInformation.Prices?> =
      moshi.adapter(ExposeV3Response.PriceInformation.Prices::class.java, emptySet(), "prices")

  private val nullableIncomeAdapter: JsonAdapter<ExposeV3Response.PriceInformation.Income?> =
      moshi.adapter(ExposeV3Response.PriceInformation.Income::class.java, emptySet(), "income")

  private val nullablePriceReductionAdapter:
      JsonAdapter<ExposeV3Response.PriceInformation.PriceReduction?> =
      moshi.adapter(ExposeV3Response.PriceInformation.PriceReduction::class.java, emptySet(),
      "priceReduction")

  /**
   * Volatile so a constructor stored by one thread is seen by others; two threads racing may both
   * look it up, which only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ExposeV3Response.PriceInformation>? = null

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ExposeV3Response.PriceInformation").append(')')
  }

  override fun fromJson(reader: JsonReader): ExposeV3Response.PriceInformation {
    var primaryPrice: Double? = null
    var taxRate: Double? = null
    var totalTax: Double? = null
    var primaryPriceInformation: String? = null
    var hasCommission: Boolean? = null
    var energyConsumptionContainsWarmWater: Boolean? = null
    var commissionNote: String? = null
    var depositNote: String? = null
    var priceNote: String? = null
    var costs: ExposeV3Response.PriceInformation.Costs? = null
    var prices: ExposeV3Response.PriceInformation.Prices? = null
    var income: ExposeV3Response.PriceInformation.Income? = null
    var priceReduction: ExposeV3Response.PriceInformation.PriceReduction? = null
    // All bits start set. When all thirteen properties are read, bits 0 to 12 are cleared and
    // mask0 becomes -8192, the value checked after the loop.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, including any nested object or array, are consumed
          // so the loop resumes at the next name.
          reader.skipValue()
        }
        0 -> {
          // A JSON null stores null here yet still clears the bit, so an explicit null overrides
          // the property's default, while an absent key leaves the bit set and keeps the default.
          // A repeated key overwrites the earlier value.
          primaryPrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and -2
        }
        1 -> {
          taxRate = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and -3
        }
        2 -> {
          totalTax = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and -5
        }
        3 -> {
          primaryPriceInformation = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -9
        }
        4 -> {
          hasCommission = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and -17
        }
        5 -> {
          energyConsumptionContainsWarmWater = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and -33
        }
        6 -> {
          commissionNote = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -65
        }
        7 -> {
          depositNote = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -129
        }
        8 -> {
          priceNote = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -257
        }
        9 -> {
          costs = nullableCostsAdapter.fromJson(reader)
          mask0 = mask0 and -513
        }
        10 -> {
          prices = nullablePricesAdapter.fromJson(reader)
          mask0 = mask0 and -1025
        }
        11 -> {
          income = nullableIncomeAdapter.fromJson(reader)
          mask0 = mask0 and -2049
        }
        12 -> {
          priceReduction = nullablePriceReductionAdapter.fromJson(reader)
          mask0 = mask0 and -4097
        }
      }
    }
    reader.endObject()
    // Example: an object holding only primaryPrice and costs clears bits 0 and 9, giving -1 - 1 -
    // 512 = -514, so the reflective branch runs and the other eleven parameters take their
    // defaults.
    return if (mask0 == -8192) {
      // All parameters with defaults are set, invoke the constructor directly
      ExposeV3Response.PriceInformation(
          primaryPrice = primaryPrice,
          taxRate = taxRate,
          totalTax = totalTax,
          primaryPriceInformation = primaryPriceInformation,
          hasCommission = hasCommission,
          energyConsumptionContainsWarmWater = energyConsumptionContainsWarmWater,
          commissionNote = commissionNote,
          depositNote = depositNote,
          priceNote = priceNote,
          costs = costs,
          prices = prices,
          income = income,
          priceReduction = priceReduction
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ExposeV3Response.PriceInformation> = this.constructorRef ?:
          ExposeV3Response.PriceInformation::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
          String::class.java, String::class.java,
          ExposeV3Response.PriceInformation.Costs::class.java,
          ExposeV3Response.PriceInformation.Prices::class.java,
          ExposeV3Response.PriceInformation.Income::class.java,
          ExposeV3Response.PriceInformation.PriceReduction::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declaration order given to getDeclaredConstructor, then the mask,
      // then null for the marker parameter; a type list out of step with this order makes the
      // lookup or the call fail.
      localConstructor.newInstance(
          primaryPrice,
          taxRate,
          totalTax,
          primaryPriceInformation,
          hasCommission,
          energyConsumptionContainsWarmWater,
          commissionNote,
          depositNote,
          priceNote,
          costs,
          prices,
          income,
          priceReduction,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ExposeV3Response.PriceInformation?) {
    // Null is rejected instead of written; callers that may pass null must wrap this adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, null ones included, each handed to its nullable adapter rather
    // than skipped here, in the same order as options.
    writer.beginObject()
    writer.name("primaryPrice")
    nullableDoubleAdapter.toJson(writer, value.primaryPrice)
    writer.name("taxRate")
    nullableDoubleAdapter.toJson(writer, value.taxRate)
    writer.name("totalTax")
    nullableDoubleAdapter.toJson(writer, value.totalTax)
    writer.name("primaryPriceInformation")
    nullableStringAdapter.toJson(writer, value.primaryPriceInformation)
    writer.name("hasCommission")
    nullableBooleanAdapter.toJson(writer, value.hasCommission)
    writer.name("energyConsumptionContainsWarmWater")
    nullableBooleanAdapter.toJson(writer, value.energyConsumptionContainsWarmWater)
    writer.name("commissionNote")
    nullableStringAdapter.toJson(writer, value.commissionNote)
    writer.name("depositNote")
    nullableStringAdapter.toJson(writer, value.depositNote)
    writer.name("priceNote")
    nullableStringAdapter.toJson(writer, value.priceNote)
    writer.name("costs")
    nullableCostsAdapter.toJson(writer, value.costs)
    writer.name("prices")
    nullablePricesAdapter.toJson(writer, value.prices)
    writer.name("income")
    nullableIncomeAdapter.toJson(writer, value.income)
    writer.name("priceReduction")
    nullablePriceReductionAdapter.toJson(writer, value.priceReduction)
    writer.endObject()
  }
}
