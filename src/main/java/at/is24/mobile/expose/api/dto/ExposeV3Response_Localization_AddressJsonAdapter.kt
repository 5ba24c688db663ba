/*
 * Converts ExposeV3Response.Localization.Address to and from JSON. All five properties are strings
 * and share one nullable string adapter. fromJson notes in a bitmask which names appeared,
 * building the object directly when all did and otherwise through a cached defaults constructor.
 * toJson writes the names back in the order street, streetNumber, city, zip, region.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExposeV3Response_Localization_AddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExposeV3Response.Localization.Address>() {
    @Volatile
    private var constructorRef: Constructor<ExposeV3Response.Localization.Address>? = null

    /**
     * The position of each name here is both its selectName result and the mask bit it clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("street", "streetNumber", "city", "zip", "region")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "street")

    /**
     * An absent name keeps its null value with its bit set, so the declared default is used
     * instead.
     */
    override fun fromJson(reader: JsonReader): ExposeV3Response.Localization.Address {
        var street: String? = null
        var streetNumber: String? = null
        var city: String? = null
        var zip: String? = null
        var region: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so the result holds null rather
                    // than the default.
                    street = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    streetNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    zip = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    region = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown names are skipped along with their value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 means bits 0 through 4 were all cleared, so every name appeared.
        if (mask0 == -32) {
            return ExposeV3Response.Localization.Address(
                street = street,
                streetNumber = streetNumber,
                city = city,
                zip = zip,
                region = region,
            )
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor.
            val localConstructor: Constructor<ExposeV3Response.Localization.Address> =
                this.constructorRef
                    ?: ExposeV3Response.Localization.Address::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // Example: JSON with only city and zip gives mask0 = -1 & ~0x4 & ~0x8 = -13. Street,
            // streetNumber and region keep set bits and take their defaults.
            return localConstructor.newInstance(
                street,
                streetNumber,
                city,
                zip,
                region,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ExposeV3Response.Localization.Address?,
    ) {
        // Null is rejected; nullable writes need the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("street")
        nullableStringAdapter.toJson(writer, value_.street)

        writer.name("streetNumber")
        nullableStringAdapter.toJson(writer, value_.streetNumber)

        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)

        writer.name("zip")
        nullableStringAdapter.toJson(writer, value_.zip)

        writer.name("region")
        nullableStringAdapter.toJson(writer, value_.region)
        writer.endObject()
    }
    /**
     * Capacity 59 equals the length of the fixed text.
     */
    public override fun toString(): String =
        buildString(59) { append("GeneratedJsonAdapter(ExposeV3Response.Localization.Address)") }
}
