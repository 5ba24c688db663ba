/*
 * Maps the JSON object for ExposeV3Response.Meta.Features.BrandBar to and from its Kotlin class,
 * with two nullable String properties under "backgroundColor" and "textColor". fromJson clears one
 * mask bit per key it sees. When both keys are present it calls the plain constructor. Otherwise
 * it calls a reflectively found defaults constructor, cached in constructorRef, so the missing
 * property keeps its declared default. toJson writes both keys back in table order.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ExposeV3Response_Meta_Features_BrandBarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExposeV3Response.Meta.Features.BrandBar>() {
    private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor",
        "textColor")

    /**
     * Both colour keys are read and written through this one String adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "backgroundColor")

    @Volatile
    private var constructorRef: Constructor<ExposeV3Response.Meta.Features.BrandBar>? = null

    override fun fromJson(reader: JsonReader): ExposeV3Response.Meta.Features.BrandBar {
        var mask0 = -1
        // Both values start as null. A value left null because its key was absent is replaced by
        // the class default on the reflective path.
        var _backgroundColor: String? = null
        var _textColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    _backgroundColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    _textColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys appeared. Example: if only
        // "textColor" arrives, mask0 is 0xfffffffd. Bit 0 stays set, so the defaults constructor
        // supplies backgroundColor's default.
        return if (mask0 == 0xfffffffc.toInt()) {
            ExposeV3Response.Meta.Features.BrandBar(
                backgroundColor = _backgroundColor,
                textColor = _textColor
            )
        } else {
            // The parameter list must be two Strings, then the Int mask, then the marker type,
            // mirroring the class's two constructor parameters.
            val localConstructor = constructorRef
                    ?: ExposeV3Response.Meta.Features.BrandBar::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                _backgroundColor,
                _textColor,
                mask0,
                null
            )
        }
    }

    /**
     * A null BrandBar throws instead of writing JSON null. Callers must use nullSafe() when the
     * value may be missing.
     */
    override fun toJson(writer: JsonWriter, value_: ExposeV3Response.Meta.Features.BrandBar?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("textColor")
        nullableStringAdapter.toJson(writer, value_.textColor)
        writer.endObject()
    }

    /**
     * 61 equals the label length: 21 for the prefix, 39 for the class path and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("ExposeV3Response.Meta.Features.BrandBar")
                .append(')')
    }
}
