/*
 * Converts ContactResponse to and from a JSON object whose only known key is email. fromJson
 * ignores all other keys and requires email to be present and non-null. toJson writes just that
 * one key.
 */
package at.is24.mobile.contact.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContactResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ContactResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
    "email")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  override fun fromJson(reader: JsonReader): ContactResponse? {
    reader.beginObject()

    var email: kotlin.String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here, while a missing key throws below when the object is built.
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
              "email", reader)

        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so the name must be skipped before its
          // value.
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // email has no default, so the plain constructor is always enough and no mask or reflective
    // constructor is needed.
    return ContactResponse(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ContactResponse?) {
    if (value == null) {
      // Null is rejected; wrap the adapter with nullSafe() to write null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ContactResponse)"
}
