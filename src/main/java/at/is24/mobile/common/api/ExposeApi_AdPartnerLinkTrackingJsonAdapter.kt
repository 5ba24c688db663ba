/*
 * Reads and writes ExposeApi.AdPartnerLinkTracking as a JSON object with three optional string
 * keys: action, category and label. fromJson collects the values it reads and marks each key as
 * seen by clearing a bit in an Int mask. Afterwards it calls the plain constructor if all three
 * keys were present. Otherwise it calls the Kotlin defaults constructor, found by reflection and
 * cached in constructorRef. toJson writes the three keys in the same fixed order.
 */
package at.is24.mobile.common.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ExposeApi.AdPartnerLinkTracking moshi Adapter
 */
@Suppress("ktlint", "lint")
class ExposeApi_AdPartnerLinkTrackingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExposeApi.AdPartnerLinkTracking>() {
    /**
     * Indices 0, 1 and 2 here match bits 0, 1 and 2 of the mask in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "category", "label")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "action")

    @Volatile
    private var constructorRef: Constructor<ExposeApi.AdPartnerLinkTracking>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ExposeApi.AdPartnerLinkTracking)"

    @Suppress(names = arrayOf("ReturnCount"))
    override fun fromJson(reader: JsonReader): ExposeApi.AdPartnerLinkTracking {
        var localAction: String? = null
        var localCategory: String? = null
        var localLabel: String? = null
        // -1 sets all bits. Any bit still set at the end tells the defaults constructor to use
        // that parameter's default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null still clears the bit, so the property ends up null
                    // rather than defaulted.
                    localAction = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0xfffffffe).toInt()
                }

                1 -> {
                    localCategory = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0xfffffffd).toInt()
                }

                2 -> {
                    localLabel = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0xfffffffb).toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, which happens only when all three keys
        // appeared. Example: {"action":"x"} leaves mask 0xfffffffe, so category and label (bits 1
        // and 2) take their defaults through the reflective path.
        return if (mask == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ExposeApi.AdPartnerLinkTracking(
                action = localAction,
                category = localCategory,
                label = localLabel
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress(names = arrayOf("UNCHECKED_CAST"))
            val localConstructor: Constructor<ExposeApi.AdPartnerLinkTracking> =
                this.constructorRef
                    ?: ExposeApi.AdPartnerLinkTracking::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The arguments follow the defaults constructor layout: the three values, the mask,
            // then null for the marker parameter.
            localConstructor.newInstance(
                localAction,
                localCategory,
                localLabel,
                mask,
                null
            )
        }
    }

    @Suppress("ReturnCount")
    override fun toJson(
        writer: JsonWriter,
        value_: ExposeApi.AdPartnerLinkTracking?
    ) {
        // Throws instead of writing null. A nullable position needs this adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
