/*
 * Converts CredibilityReport to and from a JSON object whose two keys match the property names,
 * reading and writing both through one nullable Double adapter. fromJson records seen keys in a
 * bitmask and picks either the primary constructor or a cached reflective default-argument
 * constructor, and toJson writes both keys in a fixed order.
 */
package at.is24.mobile.domain.credibility

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class CredibilityReportJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CredibilityReport>() {
  private val options: JsonReader.Options = JsonReader.Options.of("affordableMonthlyExpenses",
      "monthlyHouseholdIncome")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "affordableMonthlyExpenses")

  @Volatile
  private var constructorRef: Constructor<CredibilityReport>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CredibilityReport").append(')') }

  override fun fromJson(reader: JsonReader): CredibilityReport {
    var affordableMonthlyExpenses: Double? = null
    var monthlyHouseholdIncome: Double? = null
    // Bit 1 clears when affordableMonthlyExpenses is read and bit 2 when monthlyHouseholdIncome is
    // read; an explicit JSON null still clears the bit and is kept as null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // affordableMonthlyExpenses
          affordableMonthlyExpenses = this.nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // monthlyHouseholdIncome
          monthlyHouseholdIncome = this.nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys present gives -1 with bits 1 and 2 cleared, which is 0xfffffffc. If only
    // affordableMonthlyExpenses came, the mask is 0xfffffffd, and the else branch lets
    // monthlyHouseholdIncome fall back to its default of 0.0.
    return if (mask0 == 0xfffffffc.toInt()) {
      CredibilityReport(
        affordableMonthlyExpenses = affordableMonthlyExpenses,
        monthlyHouseholdIncome = monthlyHouseholdIncome
      )
    } else {
      // The trailing Int parameter receives the mask and the marker slot receives null, matching
      // the arguments passed below.
      val localConstructor: Constructor<CredibilityReport> = this.constructorRef ?:
          CredibilityReport::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          affordableMonthlyExpenses,
          monthlyHouseholdIncome,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CredibilityReport?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("affordableMonthlyExpenses")
    this.nullableDoubleAdapter.toJson(writer, value_.affordableMonthlyExpenses)
    writer.name("monthlyHouseholdIncome")
    this.nullableDoubleAdapter.toJson(writer, value_.monthlyHouseholdIncome)
    writer.endObject()
  }
}
