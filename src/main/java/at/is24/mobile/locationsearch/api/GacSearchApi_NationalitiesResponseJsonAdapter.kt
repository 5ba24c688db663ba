/*
 * Converts a JSON object holding "de" and "en" strings to and from NationalitiesResponse. Both
 * names are required and have no defaults, so no mask or reflective constructor is needed: values
 * are collected in the loop and the constructor is called once the object closes.
 */
package at.is24.mobile.locationsearch.api

import at.is24.mobile.locationsearch.api.GacSearchApi.NationalitiesResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GacSearchApi_NationalitiesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NationalitiesResponse>() {
  /**
   * selectName returns 0 for "de" and 1 for "en", in this order.
   */
  @JvmField
  public val options: Options = Options.of("de", "en")

  @JvmField
  public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "de")

  override fun fromJson(reader: JsonReader): NationalitiesResponse {
    reader.beginObject()
    var de: String? = null
    var en: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A duplicate name simply overwrites the earlier value.
        0 -> de = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("de", "de", reader)
        1 -> en = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("en", "en", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent names throw here, after endObject, so the whole object is consumed before the error.
    return NationalitiesResponse(de = de ?: throw Util.missingProperty("de", "de", reader), en = en ?:
        throw Util.missingProperty("en", "en", reader))
  }

  override fun toJson(writer: JsonWriter, value: NationalitiesResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("de")
    stringAdapter.toJson(writer, value.de)
    writer.name("en")
    stringAdapter.toJson(writer, value.en)
    writer.endObject()
  }

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("GacSearchApi.NationalitiesResponse").append(')')
    }
}
