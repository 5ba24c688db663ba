/*
 * Reads and writes PropertyData.Object as a JSON object whose single name, showAddress, is
 * required. Unlike the adapters with optional fields, it keeps no mask and no cached constructor.
 * The value is collected into a nullable local, and the constructor is called directly once the
 * object ends.
 */
package at.is24.mobile.offer.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RedundantVisibilityModifier")
class PropertyData_ObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PropertyData.Object>() {
  private val options: JsonReader.Options = JsonReader.Options.of("showAddress")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "showAddress")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): PropertyData.Object {
    var showAddress: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the adapter yields null, reading stops with an unexpected-null error instead of
        // storing the value.
        0 -> showAddress = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("showAddress", "showAddress", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body without showAddress leaves the local null, so construction fails with a
    // missing-property error that names showAddress.
    return PropertyData.Object(
        showAddress = showAddress ?: throw Util.missingProperty("showAddress", "showAddress",
            reader)
    )
  }

  @Suppress("DEPRECATION")
  override fun toJson(writer: JsonWriter, value: PropertyData.Object?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("showAddress")
    booleanAdapter.toJson(writer, value.showAddress)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PropertyData.Object").append(')') }
}
