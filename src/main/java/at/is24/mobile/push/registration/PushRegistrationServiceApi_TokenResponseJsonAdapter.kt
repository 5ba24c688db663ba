/*
 * Reads and writes PushRegistrationServiceApi.TokenResponse, the body returned by token
 * registration. fromJson matches names against the two-entry options table, overwrites a field
 * whose name repeats and skips unknown names. Only after endObject does it check that both strings
 * arrived. toJson writes is24DeviceId and then is24DeviceIdJwt.
 */
package at.is24.mobile.push.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ktlint:standard:max-line-length")
public class PushRegistrationServiceApi_TokenResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PushRegistrationServiceApi.TokenResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is24DeviceId", "is24DeviceIdJwt")

  /**
   * One String adapter serves both fields, since neither field carries a qualifier annotation.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "is24DeviceId")

  public override fun fromJson(reader: JsonReader): PushRegistrationServiceApi.TokenResponse {
    var is24DeviceId: String? = null
    var is24DeviceIdJwt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A value that is present but null fails at once with unexpectedNull, which names the
        // field and the reader's path.
        0 -> is24DeviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is24DeviceId",
            "is24DeviceId", reader)
        1 -> is24DeviceIdJwt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "is24DeviceIdJwt", "is24DeviceIdJwt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are checked in declaration order, so a body that lacks both names fails on
    // is24DeviceId first.
    return PushRegistrationServiceApi.TokenResponse(
        is24DeviceId = is24DeviceId ?: throw Util.missingProperty("is24DeviceId", "is24DeviceId",
            reader),
        is24DeviceIdJwt = is24DeviceIdJwt ?: throw Util.missingProperty("is24DeviceIdJwt",
            "is24DeviceIdJwt", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: PushRegistrationServiceApi.TokenResponse?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is24DeviceId")
    stringAdapter.toJson(writer, `value_`.is24DeviceId)
    writer.name("is24DeviceIdJwt")
    stringAdapter.toJson(writer, `value_`.is24DeviceIdJwt)
    writer.endObject()
  }

  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("PushRegistrationServiceApi.TokenResponse").append(')')
      }
}
