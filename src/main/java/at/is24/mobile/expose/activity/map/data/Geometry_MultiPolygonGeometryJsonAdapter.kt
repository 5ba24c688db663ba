/*
 * Converts MultiPolygonGeometry to and from a JSON object whose only recognised key is
 * coordinates, an array nested four levels deep with numbers at the innermost level. Unlike the
 * GacShape fields, coordinates is mandatory: an explicit null and an absent key each throw. Other
 * keys are skipped. The type property inherited from Geometry is neither read nor written, because
 * it comes from the subclass itself.
 */
package at.is24.mobile.expose.activity.map.data

import at.is24.mobile.expose.activity.map.data.Geometry.MultiPolygonGeometry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class Geometry_MultiPolygonGeometryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MultiPolygonGeometry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("coordinates")

    /**
     * The nested type is built from the innermost level outward. Double::class.javaObjectType
     * requests boxed java.lang.Double, which generic list elements need.
     */
    private val listOfListOfListOfListOfDoubleAdapter:
            JsonAdapter<List<List<List<List<Double>>>>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            Types.newParameterizedType(
                MutableList::class.java,
                Types.newParameterizedType(
                    MutableList::class.java,
                    Types.newParameterizedType(MutableList::class.java, Double::class.javaObjectType)
                )
            )
        ), emptySet(), "coordinates"
    )

    override fun fromJson(reader: JsonReader): MultiPolygonGeometry {
        var coordinates: List<List<List<List<Double>>>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Reached when the key is present but its value is JSON null.
                0 -> coordinates = listOfListOfListOfListOfDoubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("coordinates", "coordinates", reader)

                -1 -> {
                    // Unknown keys, such as a "type" field sent alongside the coordinates, are
                    // discarded together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // coordinates is still null here only when the key never appeared, and that case is
        // reported as a missing property.
        return MultiPolygonGeometry(
            coordinates = coordinates
                ?: throw Util.missingProperty("coordinates", "coordinates", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MultiPolygonGeometry?) {
        // Writing a null instance requires the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("coordinates")
        listOfListOfListOfListOfDoubleAdapter.toJson(writer, value.coordinates)
        writer.endObject()
    }

    override fun toString(): String {
        // 51 is the exact length: 21 for "GeneratedJsonAdapter(", 29 for
        // "Geometry.MultiPolygonGeometry" and 1 for ')'.
        return buildString(51) {
            append("GeneratedJsonAdapter(").append("Geometry.MultiPolygonGeometry").append(')')
        }
    }
}
