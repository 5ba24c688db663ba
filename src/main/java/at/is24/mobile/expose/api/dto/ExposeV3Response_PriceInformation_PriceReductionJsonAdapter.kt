/*
 * Converts the PriceReduction object, with keys "original" and "percent", to and from JSON through
 * Moshi, sharing one nullable Double adapter for both values. fromJson clears one mask bit for
 * each key it meets and skips any other key. When both keys arrived it calls the primary
 * constructor. Otherwise a cached reflective constructor receives the mask so that each missing
 * value takes its declared default. toJson writes both keys in a fixed order.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExposeV3Response_PriceInformation_PriceReductionJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExposeV3Response.PriceInformation.PriceReduction>() {
    private val options: JsonReader.Options = JsonReader.Options.of("original", "percent")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "original")

    @Volatile
    private var constructorRef: Constructor<ExposeV3Response.PriceInformation.PriceReduction>? = null

    override fun fromJson(reader: JsonReader): ExposeV3Response.PriceInformation.PriceReduction {
        var original: Double? = null
        var percent: Double? = null
        // Bit 0 tracks original and bit 1 tracks percent. A set bit means the key was not seen.
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    original = nullableDoubleAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffe.toInt()
                }

                1 -> {
                    percent = nullableDoubleAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has bits 0 and 1 cleared, so both keys were present. For example, JSON
        // holding only "percent" leaves 0xfffffffd with bit 0 still set, so the else branch lets
        // original take its default.
        return if (_mask == 0xfffffffc.toInt()) {
            ExposeV3Response.PriceInformation
                .PriceReduction(
                    original = original,
                    percent = percent,
                )
        } else {
            // The constructor is found once and cached. Its signature is both Double parameters,
            // then the int mask, then the marker type.
            val localConstructor: Constructor<ExposeV3Response.PriceInformation.PriceReduction> =
                this.constructorRef ?:
                    ExposeV3Response.PriceInformation.PriceReduction::class.java
                        .getDeclaredConstructor(
                            Double::class.javaObjectType,
                            Double::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // The null fills the marker slot, which only serves to make this constructor's
            // signature distinct.
            localConstructor.newInstance(
                original,
                percent,
                _mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ExposeV3Response.PriceInformation.PriceReduction?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("original")
        nullableDoubleAdapter.toJson(writer, value_.original)
        writer.name("percent")
        nullableDoubleAdapter.toJson(writer, value_.percent)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ExposeV3Response.PriceInformation.PriceReduction)"
}
