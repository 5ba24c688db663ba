/*
 * Maps a JSON object with five optional string keys to and from ExposeV3Response.Contact.Phone.
 * Each key's position in options is both its branch in fromJson and the mask bit it clears.
 * Reordering options therefore means moving the bit values and the constructor arguments with it.
 * Missing keys fall back to class defaults through a constructor found by reflection and cached in
 * constructorRef. toJson writes all five keys in the same order.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExposeV3Response_Contact_PhoneJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExposeV3Response.Contact.Phone>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mobile", "extension", "main", "private", "misc")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "mobile")

  @Volatile
  private var constructorRef: Constructor<ExposeV3Response.Contact.Phone>? = null

  override fun toString(): String =
    buildString(52) { append("GeneratedJsonAdapter(ExposeV3Response.Contact.Phone)") }

  override fun fromJson(reader: JsonReader): ExposeV3Response.Contact.Phone? {
    reader.beginObject()
    var mobile: String? = null
    var extension: String? = null
    var main: String? = null
    // The JSON key private is held in a backticked local because private is a Kotlin modifier
    // keyword, and it feeds the fourth constructor parameter.
    var `private`: String? = null
    var misc: String? = null
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mobile = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          extension = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          main = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          `private` = nullableStringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          misc = nullableStringAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has the low five bits clear, so the plain constructor runs only when all five
    // keys appeared. For example, with only mobile and main present the mask is 0xfffffffa, and
    // the default-arguments constructor sees bits 2, 8 and 16 still set.
    return if (mask == 0xffffffe0.toInt()) {
      ExposeV3Response.Contact.Phone(mobile, extension, main, `private`, misc)
    } else {
      val localConstructor = constructorRef
        ?: (ExposeV3Response.Contact.Phone::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it })
      localConstructor.newInstance(mobile, extension, main, `private`, misc, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ExposeV3Response.Contact.Phone?) {
    if (value == null) throw NullPointerException(
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    )

    writer.beginObject()
    writer.name("mobile")
    nullableStringAdapter.toJson(writer, value.mobile)
    writer.name("extension")
    nullableStringAdapter.toJson(writer, value.extension)
    writer.name("main")
    nullableStringAdapter.toJson(writer, value.main)
    writer.name("private")
    // This value is written under the key private but read from the property privat, which pairs
    // it with the key the decoder maps to the fourth parameter.
    nullableStringAdapter.toJson(writer, value.privat)
    writer.name("misc")
    nullableStringAdapter.toJson(writer, value.misc)
    writer.endObject()
  }
}
