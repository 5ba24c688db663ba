/*
 * Converts JSON objects to and from ExposeV3Response.Picture with Moshi, using a Boolean adapter
 * for isTitlePicture and one nullable String adapter shared by url and title. fromJson records in
 * mask0 which of the three known properties appeared. If all three did, it calls the primary
 * constructor; otherwise it invokes the Kotlin defaults constructor reflectively, so missing
 * properties get their declared defaults. That reflective constructor is looked up on first need
 * and cached in constructorRef. toJson writes the same three names in the order of options.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExposeV3Response_PictureJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExposeV3Response.Picture>() {
  /**
   * The index selectName returns is the position in this list, and that index also picks the bit
   * cleared in mask0, so isTitlePicture is bit 0, url bit 1 and title bit 2.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("isTitlePicture", "url", "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isTitlePicture")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<ExposeV3Response.Picture>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ExposeV3Response.Picture").append(')')
  }

  override fun fromJson(reader: JsonReader): ExposeV3Response.Picture {
    // Only non-null values are ever assigned here, so the !! calls below hold. If the key is
    // absent, this false is still passed, but its set mask bit makes the defaults constructor use
    // the declared default instead.
    var isTitlePicture: Boolean? = false
    var url: String? = null
    var title: String? = null
    // All bits start set and each known property clears its own bit, so with all three present
    // mask0 is -1 and -2 and -3 and -5, which is -8.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          isTitlePicture = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isTitlePicture", "isTitlePicture", reader)
          mask0 = mask0 and -2
        }
        1 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -3
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -5
        }
      }
    }
    reader.endObject()
    return if (mask0 == -8) {
      // All parameters with defaults are set, invoke the constructor directly
      ExposeV3Response.Picture(
          isTitlePicture = isTitlePicture!!,
          url = url,
          title = title
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ExposeV3Response.Picture> = this.constructorRef ?:
          ExposeV3Response.Picture::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          isTitlePicture!!,
          url,
          title,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ExposeV3Response.Picture?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isTitlePicture")
    booleanAdapter.toJson(writer, value.isTitlePicture)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
