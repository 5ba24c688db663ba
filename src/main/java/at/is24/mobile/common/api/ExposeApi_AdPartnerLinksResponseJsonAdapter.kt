/*
 * Maps a JSON object of the form {"result": [...]} to ExposeApi.AdPartnerLinksResponse and back.
 * The array goes through Moshi's adapter for List<ExposeApi.AdPartnerLink>, which uses the adapter
 * Moshi resolves for each element, so every element follows the same rules as a standalone
 * AdPartnerLink. No property here has a default, so there is no mask or reflection.
 */
package at.is24.mobile.common.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ExposeApi.AdPartnerLinksResponse moshi Adapter
 */
@Suppress("ktlint", "lint")
class ExposeApi_AdPartnerLinksResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExposeApi.AdPartnerLinksResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")
    /**
     * Built from a parameterized List type so Moshi keeps the element type at runtime.
     */
    private val listOfAdPartnerLinkAdapter: JsonAdapter<List<ExposeApi.AdPartnerLink>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ExposeApi.AdPartnerLink::class.java),
            emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(ExposeApi.AdPartnerLinksResponse)"

    override fun fromJson(reader: JsonReader): ExposeApi.AdPartnerLinksResponse {
        var localResult: List<ExposeApi.AdPartnerLink>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    localResult = listOfAdPartnerLinkAdapter.fromJson(reader)
                    // A result key that is present but null fails here with unexpectedNull.
                    if (localResult == null) {
                        throw Util.unexpectedNull(
                            "result",
                            "result",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // An absent result fails with missingProperty, so a returned object always holds a
        // non-null list. An empty JSON array is accepted and gives an empty list.
        return ExposeApi.AdPartnerLinksResponse(
            result = localResult ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ExposeApi.AdPartnerLinksResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        listOfAdPartnerLinkAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
