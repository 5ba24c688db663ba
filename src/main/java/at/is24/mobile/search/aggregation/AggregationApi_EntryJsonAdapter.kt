/*
 * Reads and writes AggregationApi.Entry as a JSON object with the fields key, from, to and count.
 * fromJson matches each name against the options table by index and decodes its value with the
 * adapter for that type. It builds the Entry once the object closes. toJson writes the four fields
 * in the same fixed order.
 */
package at.is24.mobile.search.aggregation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AggregationApi_EntryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AggregationApi.Entry>() {
    /**
     * The order of these names fixes the indices that the when branches in fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "from", "to", "count")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "from")

    /**
     * This uses the boxed float type, so a JSON null for "to" decodes to null instead of failing.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "to")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "count")

    override fun fromJson(reader: JsonReader): AggregationApi.Entry {
        var key: String? = null
        var from: Float? = null
        var to: Float? = null
        var count: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A name repeated in the object overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                -1 /* key not found */ -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "key", "key", reader
                )
                // An explicit JSON null for a required field fails here; a field left out fails
                // only after endObject.
                1 -> from = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "from", "from", reader
                )
                2 -> to = nullableFloatAdapter.fromJson(reader)
                3 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "count", "count", reader
                )
            }
        }
        reader.endObject()
        // Only "to" may be absent, so {"key":"a","from":0,"count":3} yields an Entry with to =
        // null.
        return AggregationApi.Entry(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            from = from ?: throw Util.missingProperty("from", "from", reader),
            to = to,
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AggregationApi.Entry?) {
        if (value_ == null) {
            // Null entries are rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("from")
        floatAdapter.toJson(writer, value_.from)
        writer.name("to")
        nullableFloatAdapter.toJson(writer, value_.to)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AggregationApi.Entry)"
}
