/*
 * Converts ExposeV3Response.Fitting objects to and from JSON through Moshi, handing each of its
 * fourteen properties to one of three delegate adapters looked up when the adapter is built.
 * fromJson reads values into local variables and records in a bitmask which names appeared. When
 * every name appeared, it uses the ordinary constructor; otherwise it uses a defaults constructor
 * found by reflection and cached on the adapter. toJson writes every property back in a fixed
 * order. The options list, the when branches and the mask bits share one ordering and must be
 * changed together.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.Types

/**
 * The Moshi instance is used only here, to look up the delegate adapters; it is not kept as a
 * field.
 */
class ExposeV3Response_FittingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExposeV3Response.Fitting>() {
    @Volatile
    private var constructorRef: Constructor<ExposeV3Response.Fitting>? = null

    /**
     * selectName returns a name's position in this list, so index 0 is kitchen and index 13 is
     * floor, and the same index picks the mask bit that gets cleared.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("kitchen", "facilities", "firingType", "heatingType", "accessibility", "serviceFeature", "lift", "category", "hallHeight", "numberOfParkingSpaces", "parkingSpace", "furnishing", "shapeOfRoof", "floor")

    /**
     * One list adapter serves all nine list-valued properties; "kitchen" is passed as the field
     * name for this lookup even though the adapter is shared.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "kitchen",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "category")

    /**
     * The boxed Double type lets a JSON null decode to null instead of failing as a primitive
     * would; shared by hallHeight and numberOfParkingSpaces.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "hallHeight")

    override fun fromJson(reader: JsonReader): ExposeV3Response.Fitting {
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        // A name that never appears leaves its variable null, but its still-set mask bit makes the
        // defaults constructor use the declared default instead of that null.
        var kitchen: List<String>? = null
        var facilities: List<String>? = null
        var firingType: List<String>? = null
        var heatingType: List<String>? = null
        var accessibility: List<String>? = null
        var serviceFeature: List<String>? = null
        var lift: List<String>? = null
        var category: String? = null
        var hallHeight: Double? = null
        var numberOfParkingSpaces: Double? = null
        var parkingSpace: String? = null
        var furnishing: String? = null
        var shapeOfRoof: List<String>? = null
        var floor: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and its bit is already clear.
            when (reader.selectName(options)) {
                0 -> {
                    kitchen = nullableListOfStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so "kitchen": null yields a null
                    // kitchen rather than the default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    facilities = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    firingType = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    heatingType = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    accessibility = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    serviceFeature = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    lift = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    hallHeight = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    numberOfParkingSpaces = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    parkingSpace = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    furnishing = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    shapeOfRoof = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    floor = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }

                -1 -> {
                    // The name is consumed together with its whole value, however nested, so the
                    // loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all fourteen bits cleared, mask0 is -1 with bits 0 through 13 off, which is -16384,
        // the complement of 0x3FFF. Only then is every argument known.
        if (mask0 == -16384) {
            return ExposeV3Response.Fitting(
                kitchen = kitchen,
                facilities = facilities,
                firingType = firingType,
                heatingType = heatingType,
                accessibility = accessibility,
                serviceFeature = serviceFeature,
                lift = lift,
                category = category,
                hallHeight = hallHeight,
                numberOfParkingSpaces = numberOfParkingSpaces,
                parkingSpace = parkingSpace,
                furnishing = furnishing,
                shapeOfRoof = shapeOfRoof,
                floor = floor,
            )
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor.
            val localConstructor: Constructor<ExposeV3Response.Fitting> =
                this.constructorRef
                    ?: ExposeV3Response.Fitting::class.java
                        .getDeclaredConstructor(
                            List::class.java,
                            List::class.java,
                            List::class.java,
                            List::class.java,
                            List::class.java,
                            List::class.java,
                            List::class.java,
                            String::class.java,
                            Double::class.javaObjectType,
                            Double::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            List::class.java,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // Each bit still set in mask0 tells the constructor to use the default at that
            // position, and the final null fills the marker parameter. Example: if only kitchen
            // and hallHeight were read, bits 0 and 8 are cleared and the other twelve properties
            // take their defaults.
            return localConstructor.newInstance(
                kitchen,
                facilities,
                firingType,
                heatingType,
                accessibility,
                serviceFeature,
                lift,
                category,
                hallHeight,
                numberOfParkingSpaces,
                parkingSpace,
                furnishing,
                shapeOfRoof,
                floor,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all fourteen names in the order of options, each through the same delegate used to
     * read it.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ExposeV3Response.Fitting?,
    ) {
        // Null is rejected rather than written as JSON null; callers that need null go through
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written even when the value is null; whether the pair actually appears depends
        // on the writer's serializeNulls setting.
        writer.name("kitchen")
        nullableListOfStringAdapter.toJson(writer, value_.kitchen)

        writer.name("facilities")
        nullableListOfStringAdapter.toJson(writer, value_.facilities)

        writer.name("firingType")
        nullableListOfStringAdapter.toJson(writer, value_.firingType)

        writer.name("heatingType")
        nullableListOfStringAdapter.toJson(writer, value_.heatingType)

        writer.name("accessibility")
        nullableListOfStringAdapter.toJson(writer, value_.accessibility)

        writer.name("serviceFeature")
        nullableListOfStringAdapter.toJson(writer, value_.serviceFeature)

        writer.name("lift")
        nullableListOfStringAdapter.toJson(writer, value_.lift)

        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)

        writer.name("hallHeight")
        nullableDoubleAdapter.toJson(writer, value_.hallHeight)

        writer.name("numberOfParkingSpaces")
        nullableDoubleAdapter.toJson(writer, value_.numberOfParkingSpaces)

        writer.name("parkingSpace")
        nullableStringAdapter.toJson(writer, value_.parkingSpace)

        writer.name("furnishing")
        nullableStringAdapter.toJson(writer, value_.furnishing)

        writer.name("shapeOfRoof")
        nullableListOfStringAdapter.toJson(writer, value_.shapeOfRoof)

        writer.name("floor")
        nullableListOfStringAdapter.toJson(writer, value_.floor)
        writer.endObject()
    }
    /**
     * The capacity 46 equals the length of the fixed text, so the builder never grows.
     */
    public override fun toString(): String =
        buildString(46) { append("GeneratedJsonAdapter(ExposeV3Response.Fitting)") }
}
