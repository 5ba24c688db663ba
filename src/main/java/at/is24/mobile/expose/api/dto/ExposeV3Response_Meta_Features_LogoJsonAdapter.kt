/*
 * Maps the JSON object for ExposeV3Response.Meta.Features.Logo to and from its Kotlin class, with
 * a single nullable String under "url". fromJson clears mask bit 0 when "url" is seen. It then
 * calls the plain constructor if the key was present. Otherwise it calls a reflectively found
 * defaults constructor, cached in constructorRef, so the class default fills in. toJson writes
 * "url" back through the same String adapter.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ExposeV3Response_Meta_Features_LogoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExposeV3Response.Meta.Features.Logo>() {
    /**
     * "url" sits at index 0, so selectName returns 0 for it and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<ExposeV3Response.Meta.Features.Logo>? = null

    override fun fromJson(reader: JsonReader): ExposeV3Response.Meta.Features.Logo {
        var mask0 = -1
        var _url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are consumed and ignored, so the reader stays
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    _url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means "url" was read, including when its value was JSON null. Otherwise bit 0
        // stays set and the defaults constructor applies the declared default for url.
        return if (mask0 == 0xfffffffe.toInt()) {
            ExposeV3Response.Meta.Features.Logo(
                url = _url
            )
        } else {
            // The signature is String, the Int mask, then the marker type. The found constructor
            // is kept in the volatile field for later calls.
            val localConstructor = constructorRef
                    ?: ExposeV3Response.Meta.Features.Logo::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                _url,
                mask0,
                null
            )
        }
    }

    /**
     * A null Logo is not written as JSON null but throws. Wrap the adapter with nullSafe() for
     * nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: ExposeV3Response.Meta.Features.Logo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * 57 is the exact label length: 21 for the prefix, 35 for the class path and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("ExposeV3Response.Meta.Features.Logo")
                .append(')')
    }
}
