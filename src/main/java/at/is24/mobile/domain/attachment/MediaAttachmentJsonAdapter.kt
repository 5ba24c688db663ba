/*
 * Converts MediaAttachment to and from a JSON object, mapping the JSON key scaledUrl to the
 * property url, while the other three keys match their property names. fromJson collects values
 * into locals and tracks which keys it has seen in a bitmask, and toJson writes all four keys in a
 * fixed order.
 */
package at.is24.mobile.domain.attachment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class MediaAttachmentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaAttachment>() {
  /**
   * The order of these names fixes the indexes that selectName returns and that the when branches
   * in fromJson match, so both must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("scaledUrl", "isTitlePicture",
      "caption", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isTitlePicture")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "caption")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  /**
   * The constructor is cached between calls. Concurrent first calls may each look it up, and the
   * last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<MediaAttachment>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MediaAttachment").append(')') }

  override fun fromJson(reader: JsonReader): MediaAttachment {
    var url: String? = null
    var isTitlePicture: Boolean = false
    var caption: String? = null
    var type: Int = 0
    // Starts with every bit set, and each key found clears its own bit (1 url, 2 isTitlePicture, 4
    // caption, 8 type), so a bit still set later means the property was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null for scaledUrl, isTitlePicture or type throws an error naming both
        // the property and the key; only caption accepts null.
        0 -> {
          // url
          url = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "scaledUrl",
              reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // isTitlePicture
          isTitlePicture = this.booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isTitlePicture", "isTitlePicture", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // caption
          caption = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          // type
          type = this.intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("type", "type", reader)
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
    // Only when all four keys were read are the low four bits cleared, giving 0xfffffff0. With
    // caption missing, for example, the mask is 0xfffffff4, and the else branch passes it to the
    // default-argument constructor, where the set bit 4 makes caption take its declared default.
    return if (mask0 == 0xfffffff0.toInt()) {
      MediaAttachment(
        url = url!!,
        isTitlePicture = isTitlePicture,
        caption = caption,
        type = type
      )
    } else {
      val localConstructor: Constructor<MediaAttachment> = this.constructorRef ?:
          MediaAttachment::class.java.getDeclaredConstructor(String::class.java, Boolean::class.java,
          String::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          url,
          isTitlePicture,
          caption,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MediaAttachment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scaledUrl")
    this.stringAdapter.toJson(writer, value_.url)
    writer.name("isTitlePicture")
    this.booleanAdapter.toJson(writer, value_.isTitlePicture)
    writer.name("caption")
    this.nullableStringAdapter.toJson(writer, value_.caption)
    writer.name("type")
    this.intAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
