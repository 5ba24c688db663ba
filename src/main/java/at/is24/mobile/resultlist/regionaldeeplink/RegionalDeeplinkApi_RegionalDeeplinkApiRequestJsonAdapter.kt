/*
 * Reads and writes a RegionalDeeplinkApiRequest as a JSON object with one string under the key
 * "URL", mapped to the url property. Reading rejects a null or missing URL and ignores any other
 * keys.
 */
package at.is24.mobile.resultlist.regionaldeeplink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class `RegionalDeeplinkApi_RegionalDeeplinkApiRequestJsonAdapter`(moshi: Moshi) :
  JsonAdapter<RegionalDeeplinkApi.RegionalDeeplinkApiRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of("URL")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

  override fun fromJson(reader: JsonReader): RegionalDeeplinkApi.RegionalDeeplinkApiRequest {
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      // If "URL" appears more than once, each value overwrites the previous one, so the last wins;
      // a JSON null throws instead.
      0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "URL", reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
    }
    }
    reader.endObject()
    return RegionalDeeplinkApi.RegionalDeeplinkApiRequest(
      url = url ?: throw Util.missingProperty("url", "URL", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value: RegionalDeeplinkApi.RegionalDeeplinkApiRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("URL")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  /**
   * Capacity 68 is the exact result length: 21 characters for the prefix, 46 for the type name and
   * 1 for the parenthesis.
   */
  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("RegionalDeeplinkApi.RegionalDeeplinkApiRequest")
      append(')')
    }
}
