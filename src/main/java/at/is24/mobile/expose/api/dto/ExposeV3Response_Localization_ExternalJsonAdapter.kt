/*
 * Converts ExposeV3Response.Localization.External, a geo value plus a radius, to and from JSON.
 * Geo goes to the Moshi adapter for the Geo type and radius to a boxed Double adapter. fromJson
 * records which of the two names appeared and uses the ordinary constructor only when both did;
 * otherwise it uses a cached defaults constructor.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExposeV3Response_Localization_ExternalJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExposeV3Response.Localization.External>() {
    @Volatile
    private var constructorRef: Constructor<ExposeV3Response.Localization.External>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("geo", "radius")

    private val nullableGeoAdapter: JsonAdapter<ExposeV3Response.Localization.Geo?> =
        moshi.adapter(
            ExposeV3Response.Localization.Geo::class.java,
            emptySet(),
            "geo",
        )

    /**
     * The boxed type lets a JSON null radius decode to null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "radius")

    override fun fromJson(reader: JsonReader): ExposeV3Response.Localization.External {
        var geo: ExposeV3Response.Localization.Geo? = null
        var radius: Double? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        // Unknown names return -1 and are skipped with their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    geo = nullableGeoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    radius = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both geo and radius appeared.
        if (mask0 == -4) {
            return ExposeV3Response.Localization.External(
                geo = geo,
                radius = radius,
            )
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor.
            val localConstructor: Constructor<ExposeV3Response.Localization.External> =
                this.constructorRef
                    ?: ExposeV3Response.Localization.External::class.java
                        .getDeclaredConstructor(
                            ExposeV3Response.Localization.Geo::class.java,
                            Double::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // Example: {"radius": 5.0} gives mask0 = -1 & ~0x2 = -3. Bit 0 is still set, so geo
            // takes its default while radius is 5.0.
            return localConstructor.newInstance(
                geo,
                radius,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ExposeV3Response.Localization.External?,
    ) {
        // Null is rejected; callers wrap with nullSafe to write it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("geo")
        nullableGeoAdapter.toJson(writer, value_.geo)

        writer.name("radius")
        nullableDoubleAdapter.toJson(writer, value_.radius)
        writer.endObject()
    }
    /**
     * Capacity 60 equals the length of the fixed text.
     */
    public override fun toString(): String =
        buildString(60) { append("GeneratedJsonAdapter(ExposeV3Response.Localization.External)") }
}
