/*
 * Converts the Prices object to and from JSON through Moshi. Four keys ("buyPerSquareMeter",
 * "rentPerSquareMeter", "mainRent", "deposit") share one nullable TotalPrices adapter, and
 * "priceRange" uses a nullable Range adapter; both adapters are fetched when this adapter is
 * built. fromJson clears a mask bit for each of the five keys it meets and ignores any others. It
 * then calls the primary constructor when all five arrived, or passes the mask to a cached
 * reflective constructor so that absent fields get their declared defaults. toJson writes all five
 * keys in the same order as the options list.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExposeV3Response_PriceInformation_PricesJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExposeV3Response.PriceInformation.Prices>() {
    /**
     * The order matters because selectName returns the index into this list. Each index maps to
     * one when branch and one mask bit, with index i clearing bit i.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "buyPerSquareMeter",
            "rentPerSquareMeter",
            "mainRent",
            "deposit",
            "priceRange",
        )

    /**
     * This adapter is reused for all four TotalPrices fields, which share the same nested shape.
     */
    private val nullableTotalPricesAdapter: JsonAdapter<ExposeV3Response.PriceInformation.Prices.TotalPrices?> =
        moshi.adapter<ExposeV3Response.PriceInformation.Prices.TotalPrices?>(
            ExposeV3Response.PriceInformation.Prices.TotalPrices::class.java,
            emptySet(),
            "buyPerSquareMeter",
        )

    private val nullableRangeAdapter: JsonAdapter<ExposeV3Response.Range?> =
        moshi.adapter<ExposeV3Response.Range?>(
            ExposeV3Response.Range::class.java,
            emptySet(),
            "priceRange",
        )

    @Volatile
    private var constructorRef: Constructor<ExposeV3Response.PriceInformation.Prices>? =
        null

    override fun fromJson(reader: JsonReader): ExposeV3Response.PriceInformation.Prices {
        var buyPerSquareMeter: ExposeV3Response.PriceInformation.Prices.TotalPrices? = null
        var rentPerSquareMeter: ExposeV3Response.PriceInformation.Prices.TotalPrices? = null
        var mainRent: ExposeV3Response.PriceInformation.Prices.TotalPrices? = null
        var deposit: ExposeV3Response.PriceInformation.Prices.TotalPrices? = null
        var priceRange: ExposeV3Response.Range? = null
        // Bits 0 to 4 stand for the five keys in options order, and -1 means none has been seen
        // yet.
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    buyPerSquareMeter = nullableTotalPricesAdapter.fromJson(reader)
                    // Each branch ANDs away only its own bit, so keys may come in any order. A
                    // repeated key overwrites the value and leaves the mask unchanged, and a JSON
                    // null counts as present.
                    _mask = _mask and 0xfffffffe.toInt()
                }

                1 -> {
                    rentPerSquareMeter = nullableTotalPricesAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }

                2 -> {
                    mainRent = nullableTotalPricesAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffb.toInt()
                }
                3 -> {
                    deposit = nullableTotalPricesAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffff7.toInt()
                }
                4 -> {
                    priceRange = nullableRangeAdapter.fromJson(reader)
                    _mask = _mask and 0xffffffef.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means bits 0 to 4 are all cleared. For example, an object with only
        // "mainRent" and "priceRange" gives -1 & 0xfffffffb & 0xffffffef = 0xffffffeb. Bits 0, 1
        // and 3 remain set, so the else branch defaults buyPerSquareMeter, rentPerSquareMeter and
        // deposit.
        return if (_mask == 0xffffffe0.toInt()) {
            ExposeV3Response.PriceInformation
                .Prices(
                    buyPerSquareMeter = buyPerSquareMeter,
                    rentPerSquareMeter = rentPerSquareMeter,
                    mainRent = mainRent,
                    deposit = deposit,
                    priceRange = priceRange,
                )
        } else {
            // The parameter types must match the five fields in declaration order, followed by the
            // int mask and the marker type. Because of the volatile cache, the lookup normally
            // happens once.
            val localConstructor: Constructor<ExposeV3Response.PriceInformation.Prices> =
                this.constructorRef
                    ?: ExposeV3Response.PriceInformation.Prices::class.java
                        .getDeclaredConstructor(
                            ExposeV3Response.PriceInformation.Prices.TotalPrices::class.java,
                            ExposeV3Response.PriceInformation.Prices.TotalPrices::class.java,
                            ExposeV3Response.PriceInformation.Prices.TotalPrices::class.java,
                            ExposeV3Response.PriceInformation.Prices.TotalPrices::class.java,
                            ExposeV3Response.Range::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            localConstructor.newInstance(
                buyPerSquareMeter,
                rentPerSquareMeter,
                mainRent,
                deposit,
                priceRange,
                _mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ExposeV3Response.PriceInformation.Prices?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written whatever its value, so the output does not show which keys the
        // original input contained.
        writer.beginObject()
        writer.name("buyPerSquareMeter")
        nullableTotalPricesAdapter.toJson(writer, value_.buyPerSquareMeter)
        writer.name("rentPerSquareMeter")
        nullableTotalPricesAdapter.toJson(writer, value_.rentPerSquareMeter)
        writer.name("mainRent")
        nullableTotalPricesAdapter.toJson(writer, value_.mainRent)
        writer.name("deposit")
        nullableTotalPricesAdapter.toJson(writer, value_.deposit)
        writer.name("priceRange")
        nullableRangeAdapter.toJson(writer, value_.priceRange)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ExposeV3Response.PriceInformation.Prices)"
}
