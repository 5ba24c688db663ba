/*
 * Reads and writes FinanceAutoLeadRequest.LoanData as a JSON object with five required, non-null
 * values: three BigDecimal amounts, an int runTime and a string urgency. fromJson collects each
 * value into a nullable local while scanning the keys in any order. After the closing brace, it
 * builds the object once every property is present. toJson writes the five names in a fixed order.
 * No property has a default, so there is no bit mask and no reflective constructor path.
 */
package at.is24.mobile.finance.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class FinanceAutoLeadRequest_LoanDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FinanceAutoLeadRequest.LoanData>() {

    /**
     * selectName returns the position in this list, so 0 to 2 are the amounts, 3 is runTime and 4
     * is urgency.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("listingPrice", "additionalCosts", "capitalResources", "runTime", "urgency")

    /**
     * One BigDecimal adapter is shared by listingPrice, additionalCosts and capitalResources.
     */
    val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "listingPrice")

    /**
     * The adapter is looked up for the primitive int type, and the non-null assertion holds
     * because Int always has a primitive counterpart.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "runTime")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "urgency")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): FinanceAutoLeadRequest.LoanData {
        var listingPrice: BigDecimal? = null
        var additionalCosts: BigDecimal? = null
        var capitalResources: BigDecimal? = null
        // runTime is boxed and nullable here only to tell an unseen key from a read value; the
        // constructor receives a plain Int.
        var runTime: Int? = null
        var urgency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that appears twice keeps its last value, and a JSON null for any key
                // throws right away with the property name.
                0 ->
                    listingPrice = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "listingPrice",
                        "listingPrice",
                        reader,
                    )

                1 ->
                    additionalCosts = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "additionalCosts",
                        "additionalCosts",
                        reader,
                    )

                2 ->
                    capitalResources = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "capitalResources",
                        "capitalResources",
                        reader,
                    )

                3 ->
                    runTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "runTime",
                        "runTime",
                        reader,
                    )

                4 ->
                    urgency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "urgency",
                        "urgency",
                        reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Because the object is closed first, a missing property is reported only after the whole
        // object has been consumed, with the reader's path in the message.
        reader.endObject()
        // Example: an object with listingPrice, additionalCosts, capitalResources and runTime but
        // no urgency gets through the loop, then throws the missing-property error for urgency
        // here.
        return FinanceAutoLeadRequest.LoanData(
            listingPrice = listingPrice ?: throw Util.missingProperty(
                "listingPrice",
                "listingPrice",
                reader,
            ),
            additionalCosts = additionalCosts ?: throw Util.missingProperty(
                "additionalCosts",
                "additionalCosts",
                reader,
            ),
            capitalResources = capitalResources ?: throw Util.missingProperty(
                "capitalResources",
                "capitalResources",
                reader,
            ),
            runTime = runTime ?: throw Util.missingProperty("runTime", "runTime", reader),
            urgency = urgency ?: throw Util.missingProperty("urgency", "urgency", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FinanceAutoLeadRequest.LoanData?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("listingPrice")
        bigDecimalAdapter.toJson(writer, value_.listingPrice)
        writer.name("additionalCosts")
        bigDecimalAdapter.toJson(writer, value_.additionalCosts)
        writer.name("capitalResources")
        bigDecimalAdapter.toJson(writer, value_.capitalResources)
        writer.name("runTime")
        intAdapter.toJson(writer, value_.runTime)
        writer.name("urgency")
        stringAdapter.toJson(writer, value_.urgency)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"FinanceAutoLeadRequest.LoanData"})"
}
