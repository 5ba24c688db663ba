/*
 * Reads and writes PropertyData, a JSON object with the single required string key propertyId.
 * fromJson skips unknown keys and rejects both an explicit null and an absent propertyId. toJson
 * writes the one field back out.
 */
package at.is24.mobile.finance.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("FunctionName")
public class FinanceAutoLeadRequest_PropertyDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FinanceAutoLeadRequest.PropertyData>() {
  /**
   * The index 0 returned by selectName for this one name drives the only non-skip branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("propertyId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "propertyId")

  override fun fromJson(reader: JsonReader): FinanceAutoLeadRequest.PropertyData {
    var propertyId: String? = null
    reader.beginObject()
    while(reader.hasNext()) {
      when(reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null here throws at once, with the reader's path in the error message.
        0 -> propertyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("propertyId",
            "propertyId", reader)
      }
    }
    reader.endObject()
    // If the key never appeared, propertyId is still null and missingProperty throws instead of
    // building the object.
    return FinanceAutoLeadRequest.PropertyData(
        propertyId = propertyId ?: throw Util.missingProperty("propertyId", "propertyId", reader)
    )
  }

  /**
   * Rejects a null value; wrap with nullSafe() to allow JSON null.
   */
  override fun toJson(writer: JsonWriter, value: FinanceAutoLeadRequest.PropertyData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("propertyId")
    stringAdapter.toJson(writer, value.propertyId)
    writer.endObject()
  }

  override fun toString(): String = buildString(57) {
    append("GeneratedJsonAdapter(").append("FinanceAutoLeadRequest.PropertyData").append(')')
  }
}
