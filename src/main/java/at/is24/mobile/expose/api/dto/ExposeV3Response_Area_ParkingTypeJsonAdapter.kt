/*
 * Converts ExposeV3Response.Area.ParkingType objects, with three Double? properties (rent, buy and
 * count), to and from JSON with Moshi. fromJson tracks which keys it saw in one bit mask. It calls
 * the constructor directly when all three appeared, and otherwise uses a cached reflective
 * constructor that applies the class defaults for the missing ones. toJson writes all three
 * properties in fixed order.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExposeV3Response_Area_ParkingTypeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExposeV3Response.Area.ParkingType>() {
    /**
     * The indexes 0, 1 and 2 here are both the when branches in fromJson and the mask bits those
     * branches clear.
     */
    val options: JsonReader.Options = JsonReader.Options.of("rent", "buy", "count")

    /**
     * One Double? adapter serves all three properties.
     */
    val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "rent",
    )

    @Volatile
    var constructorRef: Constructor<ExposeV3Response.Area.ParkingType>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ExposeV3Response.Area.ParkingType)"
    }

    override fun fromJson(reader: JsonReader): ExposeV3Response.Area.ParkingType {
        // Bits still set mark properties absent from the JSON, so their defaults apply
        var mask0 = -1
        var rent: Double? = null
        var buy: Double? = null
        var count: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    rent = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    buy = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    count = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // -8 is 0xFFFFFFF8, the value left once bits 0 to 2 are all cleared. Example: JSON with
        // rent and buy but no count leaves mask0 at -4, so the reflective path runs and count
        // takes its default.
        if (mask0 == -8) {
            return ExposeV3Response.Area.ParkingType(
                rent = rent,
                buy = buy,
                count = count,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructorRef = constructorRef
            if (constructorRef == null) {
                // The lookup shape is three Double parameters, one Int mask, then the marker type.
                // The result is cached in constructorRef after the first read that lacks a key.
                constructorRef = ExposeV3Response.Area.ParkingType::class.java
                    .getDeclaredConstructor(
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            }
            // The trailing null fills the marker parameter. In the example above, mask0 still has
            // bit 2 set, which tells the constructor to default count.
            return constructorRef.newInstance(
                rent,
                buy,
                count,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ExposeV3Response.Area.ParkingType?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("rent")
        nullableDoubleAdapter.toJson(writer, value_.rent)
        writer.name("buy")
        nullableDoubleAdapter.toJson(writer, value_.buy)
        writer.name("count")
        nullableDoubleAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
