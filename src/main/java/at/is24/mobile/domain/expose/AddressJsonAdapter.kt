/*
 * Converts Address objects to and from JSON with Moshi, handling six nullable string fields.
 * fromJson walks the object, matches each name against the options table and clears one mask bit
 * for each field it sees. If all six were present it calls the primary constructor. Otherwise it
 * calls Kotlin's synthetic default-arguments constructor through reflection, so absent parameters
 * take their defaults. That constructor is looked up once and cached in a volatile field shared by
 * all calls. toJson writes the same six names in a fixed order.
 */
package at.is24.mobile.domain.expose

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {
    /**
     * The order here sets the index selectName returns, 0 for exposeId through 5 for quarter, and
     * the when branches and mask bits in fromJson depend on it.
     */
    private val options = JsonReader.Options.of(
        "exposeId",
        "street",
        "houseNr",
        "zip",
        "city",
        "quarter",
    )

    /**
     * One adapter serves all six fields, because each is a nullable String.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "exposeId",
    )

    /**
     * Volatile makes a constructor cached by one thread visible to others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Address>? = null

    override fun fromJson(reader: JsonReader): Address {
        var exposeId: String? = null
        var street: String? = null
        var houseNr: String? = null
        var zip: String? = null
        var city: String? = null
        var quarter: String? = null
        // All bits start set, and bit i is cleared once field i is read: if only street and city
        // arrive, -1 and ~2 and ~16 gives -19.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside the options table are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                // Unknown name, skip it.

                0 -> {
                    exposeId = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // replaces the parameter's default.
                    mask = mask and (1.inv())
                }

                1 -> {
                    street = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }

                2 -> {
                    houseNr = nullableStringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }

                3 -> {
                    zip = nullableStringAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }

                4 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask = mask and (16.inv())
                }

                5 -> {
                    quarter = nullableStringAdapter.fromJson(reader)
                    mask = mask and (32.inv())
                }
            }
        }
        reader.endObject()
        // -64 is -1 with its low six bits cleared, which happens only when every field appeared.
        if (mask == -64) {
            return Address(
                    exposeId = exposeId,
                    street = street,
                    houseNr = houseNr,
                    zip = zip,
                    city = city,
                    quarter = quarter
            )
        } else {
            // The parameter list must match the synthetic constructor: six Strings, then the Int
            // mask, then the DefaultConstructorMarker type.
            val localConstructor: Constructor<Address> = constructorRef ?:
                    Address::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Bits still set in mask tell the constructor which parameters should take their
            // defaults; the marker argument is passed as null.
            return localConstructor.newInstance(
                    /* exposeId = */ exposeId,
                    /* street = */ street,
                    /* houseNr = */ houseNr,
                    /* zip = */ zip,
                    /* city = */ city,
                    /* quarter = */ quarter,
                    /* constructorMask = */ mask,
                    /* DefaultConstructorMarker = */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Address?) {
        // Only non-null values are accepted here, and nullable callers must wrap the adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("exposeId")
        nullableStringAdapter.toJson(writer, value.exposeId)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value.street)
        writer.name("houseNr")
        nullableStringAdapter.toJson(writer, value.houseNr)
        writer.name("zip")
        nullableStringAdapter.toJson(writer, value.zip)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("quarter")
        nullableStringAdapter.toJson(writer, value.quarter)
        writer.endObject()
    }

    /**
     * 29 is the exact length of "GeneratedJsonAdapter(Address)".
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Address").append(')')
    }
}
