/*
 * Converts a Range to and from a JSON object with two nullable numbers, from and to, using one
 * Double adapter for both. While reading, each key it meets clears a bit in a mask. If both bits
 * were cleared, the constructor is called directly. Otherwise a reflective call to the defaults
 * constructor gets the mask, so that absent bounds take their declared defaults.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExposeV3Response_RangeJsonAdapter(moshi: Moshi) : JsonAdapter<ExposeV3Response.Range>() {
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

    /**
     * One Double adapter reads and writes both the from and the to key.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "from")

    @Volatile
    private var constructorRef: Constructor<ExposeV3Response.Range>? = null

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(ExposeV3Response.Range)") }

    override fun fromJson(reader: JsonReader): ExposeV3Response.Range? {
        var from: Double? = null
        var to: Double? = null
        // Example: {"from": 1.5} leaves the mask at -1 and not 1 = 0xfffffffe. Bit 1 is still set,
        // so the reflective branch runs and to keeps its declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    from = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    to = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffc.toInt()) {
            return ExposeV3Response.Range(
                from = from,
                to = to,
            )
        } else {
            val localConstructor = constructorRef
            // The argument types must match the defaults constructor exactly: two boxed Doubles,
            // the int mask and the marker type. If they differ, getDeclaredConstructor throws
            // NoSuchMethodException.
            val constructor = localConstructor ?: ExposeV3Response.Range::class.java.getDeclaredConstructor(
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            return constructor.newInstance(
                from,
                to,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ExposeV3Response.Range?) {
        // A null value is rejected rather than written as JSON null. Callers that need JSON null
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        nullableDoubleAdapter.toJson(writer, value.from)

        writer.name("to")
        nullableDoubleAdapter.toJson(writer, value.to)

        writer.endObject()
    }
}
