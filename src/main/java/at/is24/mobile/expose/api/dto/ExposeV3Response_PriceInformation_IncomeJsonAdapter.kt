/*
 * Converts the Income price object to and from JSON through Moshi, passing its one key, "rent", to
 * a nullable Rent adapter fetched at construction. Reading skips unknown keys and records in a bit
 * mask whether "rent" appeared. If it did not, Income is built through a cached reflective
 * constructor so that its own default for rent applies.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExposeV3Response_PriceInformation_IncomeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExposeV3Response.PriceInformation.Income>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rent")
    private val nullableRentAdapter: JsonAdapter<ExposeV3Response.PriceInformation.Income.Rent?> =
        moshi.adapter<ExposeV3Response.PriceInformation.Income.Rent?>(
            ExposeV3Response.PriceInformation.Income.Rent::class.java,
            emptySet(),
            "rent",
        )

    @Volatile
    private var constructorRef: Constructor<ExposeV3Response.PriceInformation.Income>? = null

    override fun fromJson(reader: JsonReader): ExposeV3Response.PriceInformation.Income {
        var rent: ExposeV3Response.PriceInformation.Income.Rent? = null
        // Every bit starts set, and reading "rent" clears bit 0, which gives 0xfffffffe (-2).
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rent = nullableRentAdapter.fromJson(reader)
                    // A JSON null here still counts as present, so rent becomes null rather than
                    // its default. A repeated key keeps the last value.
                    _mask = 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unrecognised names give -1. The name and its whole value, nested content
                    // included, are discarded so the loop stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (_mask == 0xfffffffe.toInt()) {
            ExposeV3Response.PriceInformation
                .Income(
                    rent = rent,
                )
        } else {
            // The mask is still -1 here. The (Rent, int, marker) constructor is found once and
            // cached in the volatile field, and the set bit 0 tells it to use rent's default.
            val localConstructor: Constructor<ExposeV3Response.PriceInformation.Income> =
                this.constructorRef
                    ?: ExposeV3Response.PriceInformation.Income::class.java
                        .getDeclaredConstructor(
                            ExposeV3Response.PriceInformation.Income.Rent::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            localConstructor.newInstance(
                rent,
                _mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ExposeV3Response.PriceInformation.Income?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rent")
        nullableRentAdapter.toJson(writer, value_.rent)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ExposeV3Response.PriceInformation.Income)"
}
