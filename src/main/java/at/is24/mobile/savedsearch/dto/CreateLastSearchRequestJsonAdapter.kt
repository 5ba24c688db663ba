/*
 * Moshi adapter for CreateLastSearchRequest. It reads and writes an object with label and filter
 * keys, passing each value to a String adapter or a Map<String, String> adapter.
 */
package at.is24.mobile.savedsearch.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreateLastSearchRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateLastSearchRequest>() {

  /**
   * The option order fixes the indices that selectName returns: 0 for label and 1 for filter.
   */
  private val options = JsonReader.Options.of("label", "filter")

  private val stringAdapter = moshi.adapter<String>(
      String::class.java,
      emptySet(),
      "label"
  )

  private val mapOfStringStringAdapter = moshi.adapter<Map<String, String>>(
      Types.newParameterizedType(
          Map::class.java,
          String::class.java,
          String::class.java
      ),
      emptySet(),
      "filter"
  )

  override fun fromJson(reader: JsonReader): CreateLastSearchRequest {
    reader.beginObject()
    var label: String? = null
    var filter: Map<String, String>? = null
    // Keys may come in any order. Unknown keys are skipped, and a repeated key keeps its last
    // value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for either field throws at once instead of leaving the field
        // unset.
        0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
        1 -> filter = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filter", "filter", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each absent key throws a missing-property error. label is checked first, so an object that
    // lacks both keys reports label.
    return CreateLastSearchRequest(
        label = label ?: throw Util.missingProperty("label", "label", reader),
        filter = filter ?: throw Util.missingProperty("filter", "filter", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CreateLastSearchRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output always writes label before filter.
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("filter")
    mapOfStringStringAdapter.toJson(writer, value.filter)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("CreateLastSearchRequest").append(')')
  }
}
