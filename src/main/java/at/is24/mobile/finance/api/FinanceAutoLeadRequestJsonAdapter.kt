/*
 * Converts a FinanceAutoLeadRequest to and from a JSON object with the two keys lead and
 * userInput. Each value is handed to a nested adapter that is taken from the Moshi instance once,
 * at construction. fromJson fills two local slots while scanning the keys in any order, then
 * builds the request after the object is closed. toJson writes the same two names in a fixed
 * order.
 */
package at.is24.mobile.finance.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FinanceAutoLeadRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FinanceAutoLeadRequest>() {

    /**
     * selectName returns the position in this list, so 0 means lead and 1 means userInput;
     * reordering the strings means reordering the when branches too.
     */
    val options: JsonReader.Options = JsonReader.Options.of("lead", "userInput")

    val leadAdapter: JsonAdapter<FinanceAutoLeadRequest.Lead> =
        moshi.adapter(FinanceAutoLeadRequest.Lead::class.java, emptySet(), "lead")

    val userInputAdapter: JsonAdapter<FinanceAutoLeadRequest.UserInput> =
        moshi.adapter(FinanceAutoLeadRequest.UserInput::class.java, emptySet(), "userInput")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): FinanceAutoLeadRequest {
        var lead: FinanceAutoLeadRequest.Lead? = null
        var userInput: FinanceAutoLeadRequest.UserInput? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An explicit JSON null for either key
            // throws at once, while an absent key fails only after the whole object is read.
            when (reader.selectName(options)) {
                0 ->
                    lead = leadAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lead",
                        "lead",
                        reader,
                    )

                1 ->
                    userInput = userInputAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userInput",
                        "userInput",
                        reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Both properties are required, so a missing one throws here with the reader's path, after
        // the closing brace has been consumed.
        reader.endObject()
        return FinanceAutoLeadRequest(
            lead = lead ?: throw Util.missingProperty("lead", "lead", reader),
            userInput = userInput ?: throw Util.missingProperty("userInput", "userInput", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FinanceAutoLeadRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lead")
        leadAdapter.toJson(writer, value_.lead)
        writer.name("userInput")
        userInputAdapter.toJson(writer, value_.userInput)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"FinanceAutoLeadRequest"})"
}
