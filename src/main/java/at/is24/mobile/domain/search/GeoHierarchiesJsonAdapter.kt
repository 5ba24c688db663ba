/*
 * Converts GeoHierarchies to and from JSON with Moshi, and the only JSON field it knows is
 * hierarchyList. Reading walks the object once and keeps that field. The list itself goes to a
 * List<Location> adapter. Writing emits that one field through the same list adapter.
 */
package at.is24.mobile.domain.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GeoHierarchiesJsonAdapter(moshi: Moshi) : JsonAdapter<GeoHierarchies>() {

    /**
     * selectName returns index 0 of these options when the name is hierarchyList, which fromJson
     * matches on.
     */
    val options = JsonReader.Options.of("hierarchyList")

    /**
     * Built once, with no qualifier annotations. "locations" is the property name that Moshi uses
     * in its error messages.
     */
    val listOfLocationAdapter = moshi.adapter<List<Location>>(
        Types.newParameterizedType(
            List::class.java,
            Location::class.java,
        ),
        emptySet(),
        "locations",
    )

    override fun fromJson(reader: JsonReader): GeoHierarchies {
        var locations: List<Location>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For any other name selectName returns -1, and both the name and its value are
            // skipped, so extra fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for hierarchyList throws instead of being stored.
                0 -> locations = listOfLocationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("locations", "hierarchyList", reader)
            }
        }
        reader.endObject()

        return GeoHierarchies(
            locations = locations ?: throw Util.missingProperty("locations", "hierarchyList", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: GeoHierarchies?) {
        // Null values are rejected here. Callers must wrap the adapter in nullSafe() to write
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hierarchyList")
        listOfLocationAdapter.toJson(writer, value.locations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GeoHierarchies)"
}
