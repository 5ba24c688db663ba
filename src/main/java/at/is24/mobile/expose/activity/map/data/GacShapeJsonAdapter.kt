/*
 * Reads and writes GacShape as a JSON object through Moshi, delegating each field to an adapter
 * obtained from the Moshi instance it is given. fromJson gathers the fields into local nullable
 * variables while walking the object and builds the GacShape only after endObject. Every field is
 * nullable, so a missing key simply yields null rather than an error. toJson writes all eight
 * names in a fixed order.
 */
package at.is24.mobile.expose.activity.map.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GacShapeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GacShape>() {
    /**
     * selectName returns the position of a key in this list, and the when in fromJson depends on
     * those positions; for example "id" is 3. Reordering this list without changing the branches
     * would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "gacLabel", "geometry", "geopath", "id",
        "legacyHierarchyMapping", "name", "seoLabel", "type"
    )
    /**
     * One nullable String adapter is shared by gacLabel, id, name, seoLabel and type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "gacLabel")

    private val nullableGeometryAdapter: JsonAdapter<Geometry?> =
        moshi.adapter(Geometry::class.java, emptySet(), "geometry")

    private val nullableGeopathAdapter: JsonAdapter<Geopath?> =
        moshi.adapter(Geopath::class.java, emptySet(), "geopath")

    /**
     * Elements are typed as Any, so Moshi's built-in object adapter yields maps, lists, strings,
     * doubles, booleans or null for them.
     */
    private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Any::class.java
            ), emptySet(), "legacyHierarchyMapping"
        )

    override fun fromJson(reader: JsonReader): GacShape {
        var gacLabel: String? = null
        var geometry: Geometry? = null
        var geopath: Geopath? = null
        var id: String? = null
        var legacyHierarchyMapping: List<Any>? = null
        var name: String? = null
        var seoLabel: String? = null
        var type: String? = null
        reader.beginObject()
        // A key that appears twice is read twice, and the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> gacLabel = nullableStringAdapter.fromJson(reader)
                1 -> geometry = nullableGeometryAdapter.fromJson(reader)
                2 -> geopath = nullableGeopathAdapter.fromJson(reader)
                3 -> id = nullableStringAdapter.fromJson(reader)
                4 -> legacyHierarchyMapping = nullableListOfAnyAdapter.fromJson(reader)
                5 -> name = nullableStringAdapter.fromJson(reader)
                6 -> seoLabel = nullableStringAdapter.fromJson(reader)
                7 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName gave -1 for a key that is not in options, so both the name and
                    // its value are consumed to keep the reader aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields whose keys never appeared stay null here.
        return GacShape(
            gacLabel = gacLabel,
            geometry = geometry,
            geopath = geopath,
            id = id,
            legacyHierarchyMapping = legacyHierarchyMapping,
            name = name,
            seoLabel = seoLabel,
            type = type
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GacShape?
    ) {
        // Only a non-null GacShape can be written; a nullable value needs the nullSafe() wrapper
        // named in the message.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Each name is written even when its value is null; whether such nulls appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("gacLabel")
        nullableStringAdapter.toJson(writer, value.gacLabel)
        writer.name("geometry")
        nullableGeometryAdapter.toJson(writer, value.geometry)
        writer.name("geopath")
        nullableGeopathAdapter.toJson(writer, value.geopath)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("legacyHierarchyMapping")
        nullableListOfAnyAdapter.toJson(writer, value.legacyHierarchyMapping)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("seoLabel")
        nullableStringAdapter.toJson(writer, value.seoLabel)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity fits the result exactly: 21 characters for "GeneratedJsonAdapter(", 8 for
        // GacShape and 1 for ')' give 30.
        return buildString(30) { append("GeneratedJsonAdapter(").append("GacShape").append(')') }
    }
}
