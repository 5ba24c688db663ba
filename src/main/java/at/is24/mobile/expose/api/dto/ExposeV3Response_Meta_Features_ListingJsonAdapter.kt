/*
 * Maps the JSON object for ExposeV3Response.Meta.Features.Listing to and from its Kotlin class,
 * with a single nullable Boolean under "active". fromJson clears mask bit 0 when the key is seen.
 * It then uses the plain constructor if the key was present. Otherwise it uses a cached reflective
 * defaults constructor so the declared default applies. toJson writes "active" back through the
 * same Boolean adapter.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ExposeV3Response_Meta_Features_ListingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExposeV3Response.Meta.Features.Listing>() {
    private val options: JsonReader.Options = JsonReader.Options.of("active")

    /**
     * The boxed Boolean type is used so the adapter can return null for a JSON null, which a
     * primitive boolean could not hold.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

    @Volatile
    private var constructorRef: Constructor<ExposeV3Response.Meta.Features.Listing>? = null

    override fun fromJson(reader: JsonReader): ExposeV3Response.Meta.Features.Listing {
        var mask0 = -1
        var _active: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here still clears bit 0, so the property ends up null rather
                    // than taking its default.
                    _active = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // Only a present "active" key turns -1 into 0xfffffffe. An absent key leaves bit 0 set and
        // routes construction through the defaults constructor.
        return if (mask0 == 0xfffffffe.toInt()) {
            ExposeV3Response.Meta.Features.Listing(
                active = _active
            )
        } else {
            // The first parameter is the boxed Boolean class to match the nullable property. A
            // primitive type here would not match any declared constructor.
            val localConstructor = constructorRef
                    ?: ExposeV3Response.Meta.Features.Listing::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                _active,
                mask0,
                null
            )
        }
    }

    /**
     * A null Listing is rejected with an exception. Nullable writes need the adapter wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ExposeV3Response.Meta.Features.Listing?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.endObject()
    }

    /**
     * 60 matches the label length: 21 for the prefix, 38 for the class path and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("ExposeV3Response.Meta.Features.Listing")
                .append(')')
    }
}
