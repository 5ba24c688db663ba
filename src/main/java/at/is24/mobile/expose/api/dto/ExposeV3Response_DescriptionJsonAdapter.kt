/*
 * Converts between ExposeV3Response.Description and JSON, where title and four note fields are
 * optional strings. fromJson walks the object once, stores the known keys and skips unknown keys
 * together with their values. It then builds the result with either the plain constructor or the
 * default-arguments constructor, depending on which keys were present. toJson rejects null input
 * and writes the five keys in a fixed order.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExposeV3Response_DescriptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExposeV3Response.Description>() {
  /**
   * The index order here sets the selectName results 0 to 4, and so also the mask bit each key
   * clears, which is 1 shl index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "title", "descriptionNote",
      "fittingNote", "locationNote",
      "miscellaneousNote")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<ExposeV3Response.Description>? = null

  override fun toString(): String =
    buildString(50) { append("GeneratedJsonAdapter(ExposeV3Response.Description)") }

  override fun fromJson(reader: JsonReader): ExposeV3Response.Description? {
    reader.beginObject()
    var title: String? = null
    var descriptionNote: String? = null
    var fittingNote: String? = null
    var locationNote: String? = null
    var miscellaneousNote: String? = null
    var mask = -1
    // A duplicate key is read again and the later value wins. Its bit is already clear, so the
    // mask does not change.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          descriptionNote = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          fittingNote = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          locationNote = nullableStringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          miscellaneousNote = nullableStringAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 1, 2, 4, 8 and 16 gives 0xffffffe0. If only title is present the mask is
    // 0xfffffffe, so the four fields other than title take their defaults.
    return if (mask == 0xffffffe0.toInt()) {
      ExposeV3Response.Description(title, descriptionNote, fittingNote, locationNote,
        miscellaneousNote)
    } else {
      val localConstructor = constructorRef
        ?: (ExposeV3Response.Description::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it })
      localConstructor.newInstance(title, descriptionNote, fittingNote, locationNote,
          miscellaneousNote, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ExposeV3Response.Description?) {
    // Nullable values must go through nullSafe(), which deals with null before this adapter is
    // ever called.
    if (value == null) throw NullPointerException(
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    )

    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("descriptionNote")
    nullableStringAdapter.toJson(writer, value.descriptionNote)
    writer.name("fittingNote")
    nullableStringAdapter.toJson(writer, value.fittingNote)
    writer.name("locationNote")
    nullableStringAdapter.toJson(writer, value.locationNote)
    writer.name("miscellaneousNote")
    nullableStringAdapter.toJson(writer, value.miscellaneousNote)
    writer.endObject()
  }
}
