/*
 * Converts RelatedLocationDto to and from a JSON object with Moshi. fromJson reads known keys into
 * locals and clears one mask bit per defaulted field it sees. It then calls the primary
 * constructor when both defaulted fields arrived, and otherwise a cached synthetic constructor
 * that fills in the defaults. toJson always writes all three keys, including a null type.
 */
package at.is24.mobile.locationsearch.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RelatedLocationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RelatedLocationDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<RelatedLocationDto>? = null

    override fun fromJson(reader: JsonReader): RelatedLocationDto {
        var localConstructorRef = constructorRef
        // A set bit means "use the default": bit 1 is label and bit 2 is type, and -1 starts with
        // every bit set.
        var mask = -1
        var id: String? = null
        var label: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // id has no default, so it has no mask bit; a JSON null throws here, while an
                    // absent id throws only after the object ends.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                    // Clearing 0b10 marks label as supplied, so -1 becomes -3.
                    mask = mask and 0b10.inv()
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, which gives the same
                    // value as the default.
                    mask = mask and 0b100.inv()
                }
                -1 -> {
                    // Unknown keys are consumed with their values so the loop can reach the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All defaulted fields present: call the primary constructor directly
        val locationDto: RelatedLocationDto = if (mask == -7) {
            // -7 is -1 with both 0b10 and 0b100 cleared, so label was read as non-null and the !!
            // cannot fail.
            RelatedLocationDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                label = label!!,
                type = type,
            )
        } else {
            // The synthetic constructor takes the three strings, the mask and a marker; its
            // reflective lookup is cached in the volatile field, and racing threads at worst
            // repeat it.
            val resolvedConstructor = localConstructorRef ?: RelatedLocationDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // Parameters whose mask bit is still set get their declared defaults, so a null label
            // passed here ends up as an empty string.
            resolvedConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                label,
                type,
                mask,
                null,
            )
        }

        return locationDto
    }

    override fun toJson(writer: JsonWriter, value_: RelatedLocationDto?) {
        // Null input is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("label")
        stringAdapter.toJson(writer, value_.label)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(capacity = 40) {
            append("GeneratedJsonAdapter(").append("RelatedLocationDto").append(')')
        }
}
