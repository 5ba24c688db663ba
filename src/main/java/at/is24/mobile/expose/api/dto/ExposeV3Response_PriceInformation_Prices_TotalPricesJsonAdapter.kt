/*
 * Converts the TotalPrices object, with keys "total", "net" and "isCalculated", to and from JSON
 * through Moshi. It uses one nullable Double adapter for the two amounts and a nullable Boolean
 * adapter for the flag. fromJson clears a mask bit for each key seen and skips unknown keys. With
 * all three present it calls the primary constructor; otherwise it hands the mask to a cached
 * reflective constructor so that missing fields take their declared defaults. toJson writes the
 * three keys in options order.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExposeV3Response_PriceInformation_Prices_TotalPricesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExposeV3Response.PriceInformation.Prices.TotalPrices>() {
    private val options: JsonReader.Options = JsonReader.Options.of("total", "net", "isCalculated")

    /**
     * Shared by total and net, and boxed so that a JSON null can be represented.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "total")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isCalculated")

    @Volatile
    private var constructorRef: Constructor<ExposeV3Response.PriceInformation.Prices.TotalPrices>? = null

    override fun fromJson(reader: JsonReader): ExposeV3Response.PriceInformation.Prices.TotalPrices {
        var total: Double? = null
        var net: Double? = null
        var isCalculated: Boolean? = null
        // Bit 0 is total, bit 1 is net and bit 2 is isCalculated. A set bit means the key was not
        // seen.
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    total = nullableDoubleAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffe.toInt()
                }

                1 -> {
                    net = nullableDoubleAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }

                2 -> {
                    // An explicit null clears the bit too, so isCalculated becomes null instead of
                    // its default.
                    isCalculated = nullableBooleanAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffb.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has the low three bits cleared. For example, input with only "total" and
        // "isCalculated" yields 0xfffffffe & 0xfffffffb = 0xfffffffa. Bit 1 is still set, so net
        // gets its default through the reflective path.
        return if (_mask == 0xfffffff8.toInt()) {
            ExposeV3Response.PriceInformation
                .Prices
                .TotalPrices(
                    total = total,
                    net = net,
                    isCalculated = isCalculated,
                )
        } else {
            // The signature is boxed Double, Double and Boolean, then the int mask, then the
            // marker. If no declared constructor matches, getDeclaredConstructor throws
            // NoSuchMethodException here on first use.
            val localConstructor: Constructor<ExposeV3Response.PriceInformation.Prices.TotalPrices> =
                this.constructorRef
                    ?: ExposeV3Response.PriceInformation.Prices.TotalPrices::class.java
                        .getDeclaredConstructor(
                            Double::class.javaObjectType,
                            Double::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            localConstructor.newInstance(
                total,
                net,
                isCalculated,
                _mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ExposeV3Response.PriceInformation.Prices.TotalPrices?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        nullableDoubleAdapter.toJson(writer, value_.total)
        writer.name("net")
        nullableDoubleAdapter.toJson(writer, value_.net)
        writer.name("isCalculated")
        nullableBooleanAdapter.toJson(writer, value_.isCalculated)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ExposeV3Response.PriceInformation.Prices.TotalPrices)"
}
