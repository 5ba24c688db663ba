/*
 * Reads and writes PushRegistrationServiceApi.AuthRequest as a JSON object holding a single
 * is24DeviceIdJwt string. fromJson walks the object's names against the options table. It keeps
 * the last value seen for the known name, skips every other name and builds the request only after
 * the object is closed. toJson always emits exactly that one field.
 */
package at.is24.mobile.push.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ktlint:standard:max-line-length")
public class PushRegistrationServiceApi_AuthRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PushRegistrationServiceApi.AuthRequest>() {
  /**
   * selectName returns an index into this list, so 0 means is24DeviceIdJwt and -1 means an unknown
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is24DeviceIdJwt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "is24DeviceIdJwt")

  public override fun fromJson(reader: JsonReader): PushRegistrationServiceApi.AuthRequest {
    var is24DeviceIdJwt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull. A field that is absent fails
        // later, with missingProperty.
        0 -> is24DeviceIdJwt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "is24DeviceIdJwt", "is24DeviceIdJwt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PushRegistrationServiceApi.AuthRequest(
        is24DeviceIdJwt = is24DeviceIdJwt ?: throw Util.missingProperty("is24DeviceIdJwt",
            "is24DeviceIdJwt", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: PushRegistrationServiceApi.AuthRequest?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is24DeviceIdJwt")
    stringAdapter.toJson(writer, `value_`.is24DeviceIdJwt)
    writer.endObject()
  }

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("PushRegistrationServiceApi.AuthRequest").append(')') }
}
