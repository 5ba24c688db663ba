/*
 * Converts between ExposeV3Response.Contact.Company and a JSON object whose optional string keys
 * are name and url, using Moshi's JsonReader and JsonWriter. fromJson records which keys appeared
 * in a bit mask. It then uses either the plain constructor or the Kotlin default-arguments
 * constructor, which is looked up by reflection once and cached in constructorRef. toJson always
 * writes both keys.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExposeV3Response_Contact_CompanyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExposeV3Response.Contact.Company>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "url")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<ExposeV3Response.Contact.Company>? = null

  override fun toString(): String =
    buildString(54) { append("GeneratedJsonAdapter(ExposeV3Response.Contact.Company)") }

  override fun fromJson(reader: JsonReader): ExposeV3Response.Contact.Company? {
    reader.beginObject()
    var name: String? = null
    var url: String? = null
    // The mask starts with every bit set, and each key that is read clears its bit. A bit that
    // stays set tells the default-arguments constructor to use that parameter's default. A JSON
    // null still clears the bit, so null replaces the default.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 1 and 2 are both cleared, so both keys appeared. If only name is
    // present the mask is 0xfffffffe, the else branch runs and url gets its declared default.
    return if (mask == 0xfffffffc.toInt()) {
      ExposeV3Response.Contact.Company(name, url)
    } else {
      val localConstructor = constructorRef
        ?: (ExposeV3Response.Contact.Company::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Int::class.javaPrimitiveType!!,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it })
      localConstructor.newInstance(name, url, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ExposeV3Response.Contact.Company?) {
    if (value == null) throw NullPointerException(
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    )

    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
