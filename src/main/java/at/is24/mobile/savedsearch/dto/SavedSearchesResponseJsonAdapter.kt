/*
 * Reads and writes SavedSearchesResponse, whose single required key fulfillments holds an array of
 * saved searches. Each array element goes through the SavedSearchDto adapter that Moshi resolves
 * for the list's element type, so an error in any one element fails the whole response.
 */
package at.is24.mobile.savedsearch.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SavedSearchesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SavedSearchesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fulfillments")

    private val listOfSavedSearchDtoAdapter: JsonAdapter<List<SavedSearchDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SavedSearchDto::class.java),
            emptySet(),
            "fulfillments",
        )

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): SavedSearchesResponse {
        // Stays null unless the key appears with a non-null array, and an empty array [] gives an
        // empty list that passes.
        var fulfillments: List<SavedSearchDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fulfillments =
                        listOfSavedSearchDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("fulfillments", "fulfillments", reader)
                }
                -1 -> {
                    // Unknown keys next to fulfillments are skipped as name and value, since
                    // selectName leaves an unmatched name in place.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body such as {} reaches this point with fulfillments still null and throws a
        // missing-property error.
        return SavedSearchesResponse(fulfillments = fulfillments ?: throw Util.missingProperty("fulfillments", "fulfillments", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SavedSearchesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fulfillments")
        listOfSavedSearchDtoAdapter.toJson(writer, value_.fulfillments)
        writer.endObject()
    }

    override fun toString(): String {
        // 43 is the starting capacity, and it matches the length of the 43-character result.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("SavedSearchesResponse")
            append(')')
        }
    }
}
