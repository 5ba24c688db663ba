/*
 * Converts DocumentAttachment to and from a JSON object with the keys url, title, contentType and
 * type. fromJson accepts the keys in any order and skips unknown ones. It records in a bitmask
 * which defaulted fields were absent, then calls the plain constructor if none were, or otherwise
 * the Kotlin default-argument constructor, which it finds once by reflection and caches. toJson
 * writes all four names in a fixed order and throws on a null value.
 */
package at.is24.mobile.domain.attachment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DocumentAttachmentJsonAdapter(moshi: Moshi) : JsonAdapter<DocumentAttachment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "title", "contentType", "type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "contentType")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")
    @Volatile
    private var constructorRef: Constructor<DocumentAttachment>? = null

    override fun fromJson(reader: JsonReader): DocumentAttachment {
        var url: String? = null
        var title: String? = null
        var contentType: String? = null
        var type = 0
        // Each set bit marks a constructor parameter that should take its default: bit 2 is
        // contentType and bit 3 is type. url and title have no defaults, so their bits are never
        // cleared, and a repeated key simply overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> {
                    contentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 8.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 2 and 3 cleared is -13, so both contentType and type were present. For
        // example, JSON holding only url and title leaves mask0 at -1 and takes the else branch,
        // where the default 9 replaces the placeholder 0 in type.
        if (mask0 == -13) {
            return DocumentAttachment(
                url = url ?: throw Util.missingProperty("url", "url", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                contentType = contentType,
                type = type,
            )
        } else {
            // The default-argument constructor takes the four fields, then the mask, then a marker
            // passed as null. A missing url or title still throws missingProperty here, and a JSON
            // type other than 9 fails the init check.
            val localConstructor = constructorRef ?: DocumentAttachment::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                url ?: throw Util.missingProperty("url", "url", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                contentType,
                type,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DocumentAttachment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("contentType")
        nullableStringAdapter.toJson(writer, value_.contentType)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(DocumentAttachment)") }
}
