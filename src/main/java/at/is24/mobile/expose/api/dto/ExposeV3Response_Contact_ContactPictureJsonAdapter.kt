/*
 * Reads and writes ExposeV3Response.Contact.ContactPicture as a JSON object with a single optional
 * url key and ignores any other key. fromJson records in a bit mask whether url was seen, and uses
 * that to choose between the plain constructor and the cached default-arguments constructor.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExposeV3Response_Contact_ContactPictureJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExposeV3Response.Contact.ContactPicture>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<ExposeV3Response.Contact.ContactPicture>? = null

  override fun toString(): String =
    buildString(61) { append("GeneratedJsonAdapter(ExposeV3Response.Contact.ContactPicture)") }

  override fun fromJson(reader: JsonReader): ExposeV3Response.Contact.ContactPicture? {
    reader.beginObject()
    var url: String? = null
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 1 matters here. When url was read, even as null, the mask becomes 0xfffffffe and
    // the plain constructor runs. When the object has no url, the mask stays -1 and url takes its
    // declared default.
    return if (mask == 0xfffffffe.toInt()) {
      ExposeV3Response.Contact.ContactPicture(url)
    } else {
      // The constructor is looked up when first needed and then cached. @Volatile makes the cached
      // reference visible to other threads, and a race between threads only repeats the lookup.
      val localConstructor = constructorRef
        ?: (ExposeV3Response.Contact.ContactPicture::class.java.getDeclaredConstructor(
          String::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it })
      localConstructor.newInstance(url, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ExposeV3Response.Contact.ContactPicture?) {
    if (value == null) throw NullPointerException(
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    )

    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
