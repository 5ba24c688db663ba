/*
 * Converts PolygonGeometry to and from a JSON object whose only recognised key is coordinates, an
 * array nested three levels deep with numbers at the innermost level. It mirrors the MultiPolygon
 * adapter one level shallower. An explicit null for coordinates throws unexpectedNull, and an
 * absent key throws missingProperty. Other keys are skipped, and the inherited type is neither
 * read nor written.
 */
package at.is24.mobile.expose.activity.map.data

import at.is24.mobile.expose.activity.map.data.Geometry.PolygonGeometry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class Geometry_PolygonGeometryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PolygonGeometry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("coordinates")

    /**
     * Built from the innermost level outward, with boxed java.lang.Double as the element type so
     * that it can sit inside generic lists.
     */
    private val listOfListOfListOfDoubleAdapter: JsonAdapter<List<List<List<Double>>>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Types.newParameterizedType(
                    MutableList::class.java,
                    Types.newParameterizedType(
                        MutableList::class.java,
                        Double::class.javaObjectType
                    )
                )
            ), emptySet(), "coordinates"
        )

    override fun fromJson(reader: JsonReader): PolygonGeometry {
        var coordinates: List<List<List<Double>>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Reached when the key is present but its value is JSON null.
                0 -> coordinates = listOfListOfListOfDoubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("coordinates", "coordinates", reader)

                -1 -> {
                    // Unknown keys and their values are consumed together so that the next hasNext
                    // sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // coordinates is still null here only when the key never appeared.
        return PolygonGeometry(
            coordinates = coordinates
                ?: throw Util.missingProperty("coordinates", "coordinates", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PolygonGeometry?) {
        // Writing a null instance requires the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("coordinates")
        listOfListOfListOfDoubleAdapter.toJson(writer, value.coordinates)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 is the exact length: 21 for "GeneratedJsonAdapter(", 24 for
        // "Geometry.PolygonGeometry" and 1 for ')'.
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("Geometry.PolygonGeometry").append(')')
        }
    }
}
