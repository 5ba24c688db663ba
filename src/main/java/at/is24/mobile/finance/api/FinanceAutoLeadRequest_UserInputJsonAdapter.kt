/*
 * Reads and writes FinanceAutoLeadRequest.UserInput, a JSON object with six keys. fromJson
 * collects each key into a local nullable and skips unknown keys. Every field except
 * matchingPropertyFound must be present and non-null, or parsing throws. Because every constructor
 * argument is supplied explicitly, no default-argument constructor or mask is involved. toJson
 * writes all six fields in the same order as the options table.
 */
package at.is24.mobile.finance.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("FunctionName")
public class FinanceAutoLeadRequest_UserInputJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FinanceAutoLeadRequest.UserInput>() {
  /**
   * Branch numbers in fromJson are positions in this list: zip is 0, and
   * isMonthlyMortgageWithinBudget is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("zip", "ownShare", "householdIncome",
      "matchingPropertyFound", "monthlyMortgageHouseholdIncomeRatio", "isMonthlyMortgageWithinBudget")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "zip")

  /**
   * Int::class.java is the primitive int type, so Moshi resolves its primitive int adapter here.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ownShare")

  /**
   * This adapter is shared by householdIncome and monthlyMortgageHouseholdIncomeRatio, which are
   * both required doubles.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "householdIncome")

  /**
   * javaObjectType selects the boxed Boolean, whose adapter accepts JSON null; this keeps
   * matchingPropertyFound optional.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "matchingPropertyFound")

  /**
   * Boolean::class.java is the primitive boolean type, used for the required budget flag.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isMonthlyMortgageWithinBudget")

  /**
   * If a key repeats, the later value overwrites the earlier one, since each branch simply
   * reassigns its local.
   */
  override fun fromJson(reader: JsonReader): FinanceAutoLeadRequest.UserInput {
    var zip: String? = null
    var ownShare: Int? = null
    var householdIncome: Double? = null
    var matchingPropertyFound: Boolean? = null
    var monthlyMortgageHouseholdIncomeRatio: Double? = null
    var isMonthlyMortgageWithinBudget: Boolean? = null
    reader.beginObject()
    while(reader.hasNext()) {
      when(reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> zip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip", reader)
        1 -> ownShare = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownShare",
            "ownShare", reader)
        2 -> householdIncome = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("householdIncome", "householdIncome", reader)
        // matchingPropertyFound can stay null whether the key is absent or explicitly null; it is
        // the only field not checked after the loop.
        3 -> matchingPropertyFound = nullableBooleanAdapter.fromJson(reader)
        // A null ratio throws here, while a missing ratio key throws missingProperty when the
        // object is built.
        4 -> monthlyMortgageHouseholdIncomeRatio = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monthlyMortgageHouseholdIncomeRatio", "monthlyMortgageHouseholdIncomeRatio", reader)
        5 -> isMonthlyMortgageWithinBudget = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMonthlyMortgageWithinBudget", "isMonthlyMortgageWithinBudget", reader)
      }
    }
    reader.endObject()
    // Each required local is null-checked in argument order, so the first absent key in this list
    // is the one reported.
    return FinanceAutoLeadRequest.UserInput(
        zip = zip ?: throw Util.missingProperty("zip", "zip", reader),
        ownShare = ownShare ?: throw Util.missingProperty("ownShare", "ownShare", reader),
        householdIncome = householdIncome ?: throw Util.missingProperty("householdIncome", "householdIncome", reader),
        matchingPropertyFound = matchingPropertyFound,
        monthlyMortgageHouseholdIncomeRatio = monthlyMortgageHouseholdIncomeRatio ?: throw Util.missingProperty("monthlyMortgageHouseholdIncomeRatio", "monthlyMortgageHouseholdIncomeRatio", reader),
        isMonthlyMortgageWithinBudget = isMonthlyMortgageWithinBudget ?: throw Util.missingProperty("isMonthlyMortgageWithinBudget", "isMonthlyMortgageWithinBudget", reader)
    )
  }

  /**
   * A null value throws; only nullSafe() allows writing JSON null for the whole object.
   */
  override fun toJson(writer: JsonWriter, value: FinanceAutoLeadRequest.UserInput?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zip")
    stringAdapter.toJson(writer, value.zip)
    writer.name("ownShare")
    intAdapter.toJson(writer, value.ownShare)
    writer.name("householdIncome")
    doubleAdapter.toJson(writer, value.householdIncome)
    writer.name("matchingPropertyFound")
    // A null matchingPropertyFound is emitted as JSON null, subject to the writer's serializeNulls
    // setting.
    nullableBooleanAdapter.toJson(writer, value.matchingPropertyFound)
    writer.name("monthlyMortgageHouseholdIncomeRatio")
    doubleAdapter.toJson(writer, value.monthlyMortgageHouseholdIncomeRatio)
    writer.name("isMonthlyMortgageWithinBudget")
    booleanAdapter.toJson(writer, value.isMonthlyMortgageWithinBudget)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
    append("GeneratedJsonAdapter(").append("FinanceAutoLeadRequest.UserInput").append(')')
  }
}
