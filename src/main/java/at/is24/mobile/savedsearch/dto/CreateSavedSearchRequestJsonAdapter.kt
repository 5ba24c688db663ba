/*
 * Converts between JSON objects and CreateSavedSearchRequest with Moshi, and all four properties
 * (label, title, filter and channels) are required and non-null. fromJson matches each key against
 * a fixed options table and passes the value to a delegate adapter that is fetched from Moshi
 * once, in the constructor. It builds the request only after the whole object has been read.
 * toJson writes the same four keys in a fixed order through the same delegates.
 */
package at.is24.mobile.savedsearch.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreateSavedSearchRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateSavedSearchRequest>() {
    /**
     * The index order here must match the branches in fromJson: selectName returns 0 for label, 1
     * for title, 2 for filter and 3 for channels.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "title", "filter", "channels")

    /**
     * One String adapter serves both label and title; the name passed in refers only to the first
     * field that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(),
            "filter",
        )

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "channels",
        )

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): CreateSavedSearchRequest {
        // Locals start as null so that an absent key can be detected after the loop, and a
        // repeated key simply overwrites the earlier value.
        var label: String? = null
        var title: String? = null
        var filter: Map<String, String>? = null
        var channels: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once with the key and reader path, before the
                    // missing-property check is ever reached.
                    label =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("label", "label", reader)
                }
                1 -> {
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    filter =
                        mapOfStringStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("filter", "filter", reader)
                }
                3 -> {
                    channels =
                        listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("channels", "channels", reader)
                }
                -1 -> {
                    // selectName consumes a name only when it matches, so an unknown key such as
                    // {"foo":1} must be skipped together with its value to read on without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws here, after endObject, so a body without channels fails
        // even when the other three values are valid.
        return CreateSavedSearchRequest(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            filter = filter ?: throw Util.missingProperty("filter", "filter", reader),
            channels = channels ?: throw Util.missingProperty("channels", "channels", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateSavedSearchRequest?) {
        // The adapter refuses a null request itself and does not write a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("filter")
        mapOfStringStringAdapter.toJson(writer, value_.filter)
        writer.name("channels")
        listOfStringAdapter.toJson(writer, value_.channels)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 is only the builder's starting capacity, and it equals the length of the 46-character
        // result.
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("CreateSavedSearchRequest")
            append(')')
        }
    }
}
