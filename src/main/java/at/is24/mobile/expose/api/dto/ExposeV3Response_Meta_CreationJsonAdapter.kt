/*
 * Maps the JSON object for ExposeV3Response.Meta.Creation to and from the Kotlin class, using the
 * single "date" key for its nullable String property. fromJson records in a bit mask whether the
 * key appeared. It then calls the plain constructor when the key was present. Otherwise it calls a
 * defaults constructor, found by reflection and cached in constructorRef, so the class's declared
 * default fills the gap. toJson writes the value back through the same String adapter.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ExposeV3Response_Meta_CreationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExposeV3Response.Meta.Creation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("date")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "date")

    @Volatile
    private var constructorRef: Constructor<ExposeV3Response.Meta.Creation>? = null

    override fun fromJson(reader: JsonReader): ExposeV3Response.Meta.Creation {
        // Every bit starts set. Bit 0 is cleared as soon as "date" is read, even when its value is
        // JSON null, so an explicit null replaces the declared default.
        var mask0 = -1
        var _date: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key that is not "date" is discarded together with its whole value, so
                    // extra fields in the payload never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    _date = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // Only -1 with bit 0 cleared equals 0xfffffffe, which means "date" was present. Any other
        // mask takes the reflective branch, where the still-set bit makes the Kotlin defaults
        // constructor use date's declared default.
        return if (mask0 == 0xfffffffe.toInt()) {
            ExposeV3Response.Meta.Creation(
                date = _date
            )
        } else {
            // The lookup runs only while constructorRef is null. The found constructor is stored
            // in the volatile field and reused by later calls.
            val localConstructor = constructorRef
                    ?: ExposeV3Response.Meta.Creation::class.java
                        .getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                _date,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ExposeV3Response.Meta.Creation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.endObject()
    }

    /**
     * The capacity 52 is exactly the length of
     * "GeneratedJsonAdapter(ExposeV3Response.Meta.Creation)": 21 + 30 + 1 characters.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ExposeV3Response.Meta.Creation").append(')')
    }
}
