/*
 * Moshi adapter that reads and writes AnonymousRequest as a JSON object with a single string field
 * "email". Reading matches names through the options table, skips unknown keys, and fails when
 * email is null or absent. Writing rejects a null value instead of emitting JSON null.
 */
package at.is24.mobile.reporting.iterable

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IterableJwtApi_AnonymousRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<IterableJwtApi.AnonymousRequest>() {

  /**
   * The position of "email" here is the index 0 matched by selectName below, so reordering these
   * names changes that mapping.
   */
  val options: JsonReader.Options = JsonReader.Options.of("email")

  val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
      String::class.java,
      setOf(),
      "email"
  )

  override fun fromJson(reader: JsonReader): IterableJwtApi.AnonymousRequest {
      var email: String? = null
    reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
                    0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)
          -1 -> {
                        // An unknown key, such as "x" in {"email":"a","x":1}, is consumed together
                        // with its value so the loop can continue.
                        reader.skipName()
                        reader.skipValue()
                    }
        }
      }
      reader.endObject()
    return IterableJwtApi.AnonymousRequest(
      email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: IterableJwtApi.AnonymousRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
      writer.name("email")
      stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }

  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(").append("IterableJwtApi.AnonymousRequest").append(')')
  }
}
