/*
 * Converts ExposeV3Response.Localization to and from JSON. Each of its five properties goes to a
 * delegate: one adapter each for the Geo, Address, Information and External types, plus one for
 * string lists. fromJson records the names it sees in a bitmask. It uses the ordinary constructor
 * when all five appeared, and otherwise a defaults constructor found by reflection and cached.
 * toJson writes the five names in a fixed order. Option indices, when branches and mask bits
 * correspond one to one.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.Types

class ExposeV3Response_LocalizationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExposeV3Response.Localization>() {
    @Volatile
    private var constructorRef: Constructor<ExposeV3Response.Localization>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("geo", "geoHierarchy", "address", "information", "external")

    /**
     * Decoding of Geo is left to whatever adapter Moshi supplies for that type; this class only
     * places it under the "geo" name.
     */
    private val nullableGeoAdapter: JsonAdapter<ExposeV3Response.Localization.Geo?> =
        moshi.adapter(
            ExposeV3Response.Localization.Geo::class.java,
            emptySet(),
            "geo",
        )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "geoHierarchy",
        )

    private val nullableAddressAdapter: JsonAdapter<ExposeV3Response.Localization.Address?> =
        moshi.adapter(
            ExposeV3Response.Localization.Address::class.java,
            emptySet(),
            "address",
        )

    private val nullableInformationAdapter: JsonAdapter<ExposeV3Response.Localization.Information?> =
        moshi.adapter(
            ExposeV3Response.Localization.Information::class.java,
            emptySet(),
            "information",
        )

    private val nullableExternalAdapter: JsonAdapter<ExposeV3Response.Localization.External?> =
        moshi.adapter(
            ExposeV3Response.Localization.External::class.java,
            emptySet(),
            "external",
        )

    /**
     * An absent name leaves its variable null with its mask bit set, so the defaults constructor
     * substitutes the declared default.
     */
    override fun fromJson(reader: JsonReader): ExposeV3Response.Localization {
        var geo: ExposeV3Response.Localization.Geo? = null
        var geoHierarchy: List<String>? = null
        var address: ExposeV3Response.Localization.Address? = null
        var information: ExposeV3Response.Localization.Information? = null
        var external: ExposeV3Response.Localization.External? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields the position in options, or -1 for any name not listed.
            when (reader.selectName(options)) {
                0 -> {
                    geo = nullableGeoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    geoHierarchy = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    address = nullableAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    information = nullableInformationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    external = nullableExternalAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown names are skipped together with their entire value, keeping the
                    // reader on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with bits 0 through 4 cleared, the complement of 0x1F. It is reached only when
        // every name appeared at least once, even if its value was null.
        if (mask0 == -32) {
            return ExposeV3Response.Localization(
                geo = geo,
                geoHierarchy = geoHierarchy,
                address = address,
                information = information,
                external = external,
            )
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor.
            val localConstructor: Constructor<ExposeV3Response.Localization> =
                this.constructorRef
                    ?: ExposeV3Response.Localization::class.java
                        .getDeclaredConstructor(
                            ExposeV3Response.Localization.Geo::class.java,
                            List::class.java,
                            ExposeV3Response.Localization.Address::class.java,
                            ExposeV3Response.Localization.Information::class.java,
                            ExposeV3Response.Localization.External::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // Example: JSON holding only geo and address gives mask0 = -1 & ~0x1 & ~0x4 = -6. Bits
            // 1, 3 and 4 remain set, so geoHierarchy, information and external take their
            // defaults.
            return localConstructor.newInstance(
                geo,
                geoHierarchy,
                address,
                information,
                external,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes the five names in options order, each value through the delegate that reads it.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ExposeV3Response.Localization?,
    ) {
        // Null must be handled by a nullSafe wrapper; here it throws.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("geo")
        nullableGeoAdapter.toJson(writer, value_.geo)

        writer.name("geoHierarchy")
        nullableListOfStringAdapter.toJson(writer, value_.geoHierarchy)

        writer.name("address")
        nullableAddressAdapter.toJson(writer, value_.address)

        writer.name("information")
        nullableInformationAdapter.toJson(writer, value_.information)

        writer.name("external")
        nullableExternalAdapter.toJson(writer, value_.external)
        writer.endObject()
    }
    /**
     * Capacity 51 equals the length of the fixed text.
     */
    public override fun toString(): String =
        buildString(51) { append("GeneratedJsonAdapter(ExposeV3Response.Localization)") }
}
