/*
 * Reads and writes FinanceAutoLeadRequest.HouseholdData as a JSON object in which householdIncome
 * is a required non-null string and the two BigDecimal totals are optional and may be null.
 * fromJson records in a bit mask which optional keys appeared. It uses that mask to choose between
 * the ordinary constructor and a reflective call to the constructor that fills in defaults for
 * absent parameters. That reflective constructor is looked up once and cached in constructorRef
 * for later calls.
 */
package at.is24.mobile.finance.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class FinanceAutoLeadRequest_HouseholdDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FinanceAutoLeadRequest.HouseholdData>() {

    val options: JsonReader.Options =
        JsonReader.Options.of("householdIncome", "totalMonthlyIncome", "totalMonthlyCosts")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "householdIncome")

    /**
     * One nullable adapter serves both totals, so a JSON null is kept as null rather than
     * rejected.
     */
    val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "totalMonthlyIncome")

    /**
     * Volatile so that a lookup done on one thread is seen by the others; if two threads race,
     * each looks up and stores the same constructor.
     */
    @Volatile
    var constructorRef: Constructor<FinanceAutoLeadRequest.HouseholdData>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): FinanceAutoLeadRequest.HouseholdData {
        // Starts with every bit set; bit 1 stands for totalMonthlyIncome and bit 2 for
        // totalMonthlyCosts, and a bit left set asks the defaults constructor to use that
        // parameter's default.
        var mask0 = -1

        var householdIncome: String? = null
        var totalMonthlyIncome: BigDecimal? = null
        var totalMonthlyCosts: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    householdIncome = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "householdIncome",
                        "householdIncome",
                        reader,
                    )

                1 -> {
                    // An explicit null still counts as present, so the bit is cleared and null,
                    // not the default, reaches the constructor.
                    totalMonthlyIncome = nullableBigDecimalAdapter.fromJson(reader)
                    // totalMonthlyIncome was present - clear its default bit
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    totalMonthlyCosts = nullableBigDecimalAdapter.fromJson(reader)
                    // totalMonthlyCosts was present - clear its default bit
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both optional keys read, -1 and 0xfffffffd and 0xfffffffb gives 0xfffffff9. If
        // either key was absent, its bit stays set and the reflective branch runs instead.
        if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            return FinanceAutoLeadRequest.HouseholdData(
                householdIncome = householdIncome ?: throw Util.missingProperty(
                    "householdIncome",
                    "householdIncome",
                    reader,
                ),
                totalMonthlyIncome = totalMonthlyIncome,
                totalMonthlyCosts = totalMonthlyCosts,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor = this.constructorRef
                ?: FinanceAutoLeadRequest.HouseholdData::class.java.getDeclaredConstructor(
                    String::class.java,
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            // The mask goes in as the trailing int and the marker as null, matching the parameter
            // list passed to getDeclaredConstructor above; householdIncome is still checked for
            // presence on this path.
            return localConstructor.newInstance(
                householdIncome ?: throw Util.missingProperty("householdIncome", "householdIncome", reader),
                totalMonthlyIncome,
                totalMonthlyCosts,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FinanceAutoLeadRequest.HouseholdData?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("householdIncome")
        stringAdapter.toJson(writer, value_.householdIncome)
        writer.name("totalMonthlyIncome")
        nullableBigDecimalAdapter.toJson(writer, value_.totalMonthlyIncome)
        writer.name("totalMonthlyCosts")
        nullableBigDecimalAdapter.toJson(writer, value_.totalMonthlyCosts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"FinanceAutoLeadRequest.HouseholdData"})"
}
