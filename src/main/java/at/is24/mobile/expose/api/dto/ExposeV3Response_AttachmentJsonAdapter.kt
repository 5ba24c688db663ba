/*
 * Maps a JSON object to and from ExposeV3Response.Attachment, whose four properties are nullable
 * strings handled by one shared adapter. fromJson reads each name through the options table and
 * records which names appeared in a bitmask. It then calls the plain constructor, or a cached
 * reflective one that fills the missing properties with their defaults. toJson writes the four
 * properties in a fixed order.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ExposeV3Response_AttachmentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExposeV3Response.Attachment>() {
    /**
     * Position i in this list is the value selectName returns and matches the bit 1 shl i cleared
     * in fromJson, so reordering names here breaks both mappings.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url",
        "title",
        "contentType",
        "type",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet<Annotation>(),
        "url",
    )

    @Volatile
    private var constructorRef: Constructor<ExposeV3Response.Attachment>? = null

    override fun fromJson(reader: JsonReader): ExposeV3Response.Attachment {
        // Each cleared bit marks a property that was read; missing ones take the constructor's defaults.
        var mask = -1
        var url: String? = null
        var title: String? = null
        var contentType: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    contentType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all four low bits gives -1 and 15.inv() = -16, so this path runs only when
        // every name was read, even if some held JSON null.
        if (mask == -16) {
            return ExposeV3Response.Attachment(
                url = url,
                title = title,
                contentType = contentType,
                type = type,
            )
        }
        // A JSON null still clears its bit and yields null, not the default. With only url and
        // type present, mask is -1 and 1.inv() and 8.inv() = -10, so bits 2 and 4 stay set and
        // title and contentType get defaults.
        val localConstructor = constructorRef
            ?: ExposeV3Response.Attachment::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        return localConstructor.newInstance(url, title, contentType, type, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ExposeV3Response.Attachment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("contentType")
        nullableStringAdapter.toJson(writer, value.contentType)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ExposeV3Response.Attachment)"
}
