/*
 * Converts the Rent object to and from JSON through Moshi, with its one key "total" read and
 * written by a nullable boxed Double adapter. fromJson clears bit 0 of a mask when "total" is
 * seen. If the key never appears, it builds Rent through a reflective constructor that applies the
 * declared default for total. toJson always emits the "total" key.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExposeV3Response_PriceInformation_Income_RentJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExposeV3Response.PriceInformation.Income.Rent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("total")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "total")

    @Volatile
    private var constructorRef: Constructor<ExposeV3Response.PriceInformation.Income.Rent>? = null

    override fun fromJson(reader: JsonReader): ExposeV3Response.PriceInformation.Income.Rent {
        var total: Double? = null
        // -1 marks total as not yet seen, and the mask becomes -2 (0xfffffffe) once total is read.
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null yields null and still clears the bit, so an explicit null
                    // overrides the default.
                    total = nullableDoubleAdapter.fromJson(reader)
                    _mask = 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (_mask == 0xfffffffe.toInt()) {
            ExposeV3Response.PriceInformation.Income
                .Rent(
                    total = total,
                )
        } else {
            // The lookup by parameter list (boxed Double, primitive int mask, marker) runs only
            // while the cache is empty. Concurrent first calls may each look it up, and the
            // volatile write publishes whichever result is stored last.
            val localConstructor: Constructor<ExposeV3Response.PriceInformation.Income.Rent> =
                this.constructorRef
                    ?: ExposeV3Response.PriceInformation.Income.Rent::class.java
                        .getDeclaredConstructor(
                            Double::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            localConstructor.newInstance(
                total,
                _mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ExposeV3Response.PriceInformation.Income.Rent?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        nullableDoubleAdapter.toJson(writer, value_.total)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ExposeV3Response.PriceInformation.Income.Rent)"
}
