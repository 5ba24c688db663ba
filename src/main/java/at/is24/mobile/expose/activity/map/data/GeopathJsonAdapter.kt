/*
 * Converts Geopath to and from a JSON object with the keys realNames and uri, handing each value
 * to a nested Moshi adapter. fromJson walks the object's names, matches them by index against a
 * fixed option table and skips any other key together with its value; toJson writes both names in
 * the same order.
 */
package at.is24.mobile.expose.activity.map.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused")
class GeopathJsonAdapter(moshi: Moshi) : JsonAdapter<Geopath>() {

    /**
     * Index 0 and 1 here match the branches in fromJson, so reordering these names would swap the
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("realNames", "uri")

    /**
     * The last argument names the field so that Moshi's error messages can point at it.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "realNames",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "uri",
    )

    override fun toString(): String = "GeneratedJsonAdapter(Geopath)"


    override fun fromJson(reader: JsonReader): Geopath {
        // Both fields start as null, so a key missing from the JSON leaves that property null, and
        // a key that appears twice keeps its last value.
        var realNames: List<String>? = null
        var uri: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> realNames = nullableListOfStringAdapter.fromJson(reader)
                1 -> uri = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value have to be skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Geopath(
            realNames = realNames,
            uri = uri,
        )
    }

    override fun toJson(writer: JsonWriter, value: Geopath?) {
        // A null Geopath is rejected outright; callers that may hold null must use nullSafe() on
        // this adapter.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("realNames")
        nullableListOfStringAdapter.toJson(writer, value.realNames)

        writer.name("uri")
        nullableStringAdapter.toJson(writer, value.uri)

        writer.endObject()
    }
}
