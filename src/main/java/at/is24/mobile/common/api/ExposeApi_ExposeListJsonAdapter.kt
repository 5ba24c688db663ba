/*
 * Maps a JSON object of the form {"exposeList": [...]} to ExposeApi.ExposeList and back,
 * delegating the array to Moshi's adapter for List<Expose>. exposeList is required: fromJson
 * reports a null value and a missing key as two separate errors. Every other key is skipped.
 */
package at.is24.mobile.common.api

import at.is24.mobile.domain.expose.Expose
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ExposeApi.ExposeList moshi Adapter
 */
@Suppress("ktlint", "lint")
class ExposeApi_ExposeListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExposeApi.ExposeList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("exposeList")
    /**
     * Each element is read and written by whichever adapter the given Moshi resolves for Expose.
     */
    private val listOfExposeAdapter: JsonAdapter<List<Expose>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Expose::class.java), emptySet(),
            "exposeList")

    override fun toString(): String = "GeneratedJsonAdapter(ExposeApi.ExposeList)"

    override fun fromJson(reader: JsonReader): ExposeApi.ExposeList {
        var localExposeList: List<Expose>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    localExposeList = listOfExposeAdapter.fromJson(reader)
                    // A JSON null is rejected at once, and the error names the property and the
                    // reader's current path.
                    if (localExposeList == null) {
                        throw Util.unexpectedNull(
                            "exposeList",
                            "exposeList",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // The local is still null here only when the key never appeared. A repeated key keeps the
        // last list read.
        return ExposeApi.ExposeList(
            exposeList = localExposeList ?: throw Util.missingProperty("exposeList", "exposeList",
                reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ExposeApi.ExposeList?
    ) {
        // A top-level null is refused. nullSafe() is the wrapper that handles it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("exposeList")
        listOfExposeAdapter.toJson(writer, value_.exposeList)
        writer.endObject()
    }
}
