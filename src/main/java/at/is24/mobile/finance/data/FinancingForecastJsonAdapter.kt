/*
 * Maps a JSON object with fifteen numeric fields to FinancingForecast and back, using Moshi's
 * streaming reader and writer. fromJson matches each name against a prebuilt options table and
 * reads the value through one shared double adapter. For each field it sees, it clears one bit in
 * a mask. If the mask shows every field was present, it calls the primary constructor directly.
 * Otherwise it looks up, caches and invokes the defaults constructor, handing it the mask so
 * absent parameters can take their declared defaults; toJson writes all fields back in the table's
 * order.
 */
package at.is24.mobile.finance.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FinancingForecastJsonAdapter(moshi: Moshi) : JsonAdapter<FinancingForecast>() {
    /**
     * The position of each name here is the index selectName returns, and fromJson ties its when
     * branches and mask bits to those positions, so reordering entries means updating both.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "loanBase",
        "averageInterestRate",
        "loan",
        "additionalCosts",
        "totalMortgage",
        "interest",
        "monthlyAdditionalCosts",
        "additionalCostsPercentage",
        "monthlyBuyingPrice",
        "buyingPricePercentage",
        "monthlyInterest",
        "interestPercentage",
        "monthlyMortgage",
        "monthlyMortgageLowerRange",
        "monthlyMortgageHigherRange",
    )
    /**
     * This one adapter serves all fifteen fields, though it is requested under the first field's
     * name; a null result for any field ends in an unexpectedNull error in fromJson.
     */
    @JvmField
    val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet<Annotation>(), "loanBase")

    @Volatile
    @JvmField
    var constructorRef: Constructor<FinancingForecast>? = null

    /**
     * Consumes exactly one JSON object, from its opening brace to its closing brace.
     */
    override fun fromJson(reader: JsonReader): FinancingForecast {
        // Each set bit marks a parameter that was not present in the JSON.
        var mask = -1
        // Absent fields keep 0.0 here; for a parameter with a default, its still-set mask bit
        // makes the defaults constructor ignore this placeholder.
        var loanBaseArg = 0.0
        var averageInterestRateArg = 0.0
        var loanArg = 0.0
        var additionalCostsArg = 0.0
        var totalMortgageArg = 0.0
        var interestArg = 0.0
        var monthlyAdditionalCostsArg = 0.0
        var additionalCostsPercentageArg = 0.0
        var monthlyBuyingPriceArg = 0.0
        var buyingPricePercentageArg = 0.0
        var monthlyInterestArg = 0.0
        var interestPercentageArg = 0.0
        var monthlyMortgageArg = 0.0
        var monthlyMortgageLowerRangeArg = 0.0
        var monthlyMortgageHigherRangeArg = 0.0
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index into options, or -1 for a name not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // A name outside the table is dropped together with its whole value, nested
                    // objects included, so extra keys do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws an error naming the field; a repeated key overwrites the
                    // earlier value and clears the same bit again.
                    loanBaseArg = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loanBase", "loanBase", reader)
                    // Bit i belongs to options index i, so loanBase owns bit 0.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    averageInterestRateArg = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("averageInterestRate", "averageInterestRate", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    loanArg = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loan", "loan", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    additionalCostsArg = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("additionalCosts", "additionalCosts", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    totalMortgageArg = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalMortgage", "totalMortgage", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    interestArg = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("interest", "interest", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    monthlyAdditionalCostsArg = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("monthlyAdditionalCosts", "monthlyAdditionalCosts", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    additionalCostsPercentageArg = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("additionalCostsPercentage", "additionalCostsPercentage", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    monthlyBuyingPriceArg = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("monthlyBuyingPrice", "monthlyBuyingPrice", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    buyingPricePercentageArg = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("buyingPricePercentage", "buyingPricePercentage", reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    monthlyInterestArg = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("monthlyInterest", "monthlyInterest", reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    interestPercentageArg = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("interestPercentage", "interestPercentage", reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    monthlyMortgageArg = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("monthlyMortgage", "monthlyMortgage", reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    monthlyMortgageLowerRangeArg = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("monthlyMortgageLowerRange", "monthlyMortgageLowerRange", reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    monthlyMortgageHigherRangeArg = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("monthlyMortgageHigherRange", "monthlyMortgageHigherRange", reader)
                    mask = mask and 0x4000.inv()
                }
            }
        }
        reader.endObject()
        // Seeing all fifteen fields clears bits 0 to 14, leaving 0xFFFF8000, which is -32768 as an
        // Int. A body lacking only loan keeps bit 0x4 set, gives -32764 and takes the else branch.
        return if (mask == -32768) {
            // Every value came from the JSON, so no reflection is needed.
            FinancingForecast(
                loanBaseArg,
                averageInterestRateArg,
                loanArg,
                additionalCostsArg,
                totalMortgageArg,
                interestArg,
                monthlyAdditionalCostsArg,
                additionalCostsPercentageArg,
                monthlyBuyingPriceArg,
                buyingPricePercentageArg,
                monthlyInterestArg,
                interestPercentageArg,
                monthlyMortgageArg,
                monthlyMortgageLowerRangeArg,
                monthlyMortgageHigherRangeArg,
            )
        } else {
            // Missing values are filled in by the synthetic defaults constructor.
            val localConstructor = constructorRef ?: FinancingForecast::class.java.getDeclaredConstructor(
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // The arguments follow the parameter types looked up above: fifteen doubles, then the
            // mask, then null for the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                loanBaseArg,
                averageInterestRateArg,
                loanArg,
                additionalCostsArg,
                totalMortgageArg,
                interestArg,
                monthlyAdditionalCostsArg,
                additionalCostsPercentageArg,
                monthlyBuyingPriceArg,
                buyingPricePercentageArg,
                monthlyInterestArg,
                interestPercentageArg,
                monthlyMortgageArg,
                monthlyMortgageLowerRangeArg,
                monthlyMortgageHigherRangeArg,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FinancingForecast?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each field is written unconditionally in the options order, so the output holds all
        // fifteen keys.
        writer.beginObject()
        writer.name("loanBase")
        doubleAdapter.toJson(writer, value.loanBase)
        writer.name("averageInterestRate")
        doubleAdapter.toJson(writer, value.averageInterestRate)
        writer.name("loan")
        doubleAdapter.toJson(writer, value.loan)
        writer.name("additionalCosts")
        doubleAdapter.toJson(writer, value.additionalCosts)
        writer.name("totalMortgage")
        doubleAdapter.toJson(writer, value.totalMortgage)
        writer.name("interest")
        doubleAdapter.toJson(writer, value.interest)
        writer.name("monthlyAdditionalCosts")
        doubleAdapter.toJson(writer, value.monthlyAdditionalCosts)
        writer.name("additionalCostsPercentage")
        doubleAdapter.toJson(writer, value.additionalCostsPercentage)
        writer.name("monthlyBuyingPrice")
        doubleAdapter.toJson(writer, value.monthlyBuyingPrice)
        writer.name("buyingPricePercentage")
        doubleAdapter.toJson(writer, value.buyingPricePercentage)
        writer.name("monthlyInterest")
        doubleAdapter.toJson(writer, value.monthlyInterest)
        writer.name("interestPercentage")
        doubleAdapter.toJson(writer, value.interestPercentage)
        writer.name("monthlyMortgage")
        doubleAdapter.toJson(writer, value.monthlyMortgage)
        writer.name("monthlyMortgageLowerRange")
        doubleAdapter.toJson(writer, value.monthlyMortgageLowerRange)
        writer.name("monthlyMortgageHigherRange")
        doubleAdapter.toJson(writer, value.monthlyMortgageHigherRange)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 39 equals the length of the fixed text, so the builder never grows.
        return buildString(39) { append("GeneratedJsonAdapter(FinancingForecast)") }
    }
}
