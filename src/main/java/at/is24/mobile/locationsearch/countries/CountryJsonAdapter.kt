/*
 * Moshi adapter that reads and writes Country as a JSON object. All three keys must be non-null
 * strings. fromJson throws on a JSON null as soon as it reads one, and on a missing key after the
 * object ends. Unknown keys are skipped, and toJson writes the same three keys in a fixed order.
 */
package at.is24.mobile.locationsearch.countries

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Country>() {
    /**
     * The option indices 0, 1 and 2 match the when branches in fromJson, so reordering this list
     * changes which field each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countryCode", "label", "labelEn")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): Country {
        var code: String? = null
        var label: String? = null
        var labelEn: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The first argument is the Kotlin property name and the second is the JSON key,
                // so the error reports both, for example code and countryCode.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "countryCode", reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                2 -> labelEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labelEn", "labelEn", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If a key appears twice, its last value wins, because each read overwrites the local.
        return Country(
            code = code ?: throw Util.missingProperty("code", "countryCode", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            labelEn = labelEn ?: throw Util.missingProperty("labelEn", "labelEn", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Country?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.code)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("labelEn")
        stringAdapter.toJson(writer, value_.labelEn)
        writer.endObject()
    }

    /**
     * The capacity fits the 29-character result exactly.
     */
    override fun toString(): String =
        buildString(capacity = 29) {
            append("GeneratedJsonAdapter(").append("Country").append(')')
        }
}
