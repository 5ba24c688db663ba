/*
 * Converts JSON describing a location together with its parent, children and siblings to and from
 * RelatedLocationsResponse. Each single location and each list element is handed to whatever
 * adapter the Moshi instance holds for Location, so that adapter decides the shape of those
 * entries. No property is defaulted, so values are collected in the loop and passed straight to
 * the constructor.
 */
package at.is24.mobile.locationsearch.api

import at.is24.mobile.domain.search.Location
import at.is24.mobile.locationsearch.api.GacSearchApi.RelatedLocationsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GacSearchApi_RelatedLocationsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RelatedLocationsResponse>() {
  @JvmField
  public val options: Options = Options.of("parent", "current", "children", "siblings")

  /**
   * This is the same Location lookup as locationAdapter; the nullable type only lets parent accept
   * an explicit JSON null.
   */
  @JvmField
  public val nullableLocationAdapter: JsonAdapter<Location?> = moshi.adapter(Location::class.java, emptySet(), "parent")

  @JvmField
  public val locationAdapter: JsonAdapter<Location> = moshi.adapter(Location::class.java, emptySet(),
      "current")

  /**
   * Shared by children and siblings, which both read arrays of Location.
   */
  @JvmField
  public val listOfLocationAdapter: JsonAdapter<List<Location>> = moshi.adapter(Types.newParameterizedType(List::class.java, Location::class.java), emptySet(), "children")

  override fun fromJson(reader: JsonReader): RelatedLocationsResponse {
    reader.beginObject()
    var parent: Location? = null
    var current: Location? = null
    var children: List<Location>? = null
    var siblings: List<Location>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // parent may be null or absent; both leave it null with no error.
        0 -> parent = nullableLocationAdapter.fromJson(reader)
        // An explicit null for current, children or siblings throws.
        1 -> current = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("current", "current", reader)
        2 -> children = listOfLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("children", "children", reader)
        3 -> siblings = listOfLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siblings", "siblings", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // current, children and siblings must each appear, and an absent one throws a missing-property
    // error. An empty array for children or siblings is accepted.
    return RelatedLocationsResponse(parent = parent, current = current ?: throw Util.missingProperty("current",
        "current", reader), children = children ?: throw Util.missingProperty("children", "children", reader),
        siblings = siblings ?: throw Util.missingProperty("siblings", "siblings", reader))
  }

  override fun toJson(writer: JsonWriter, value: RelatedLocationsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("parent")
    nullableLocationAdapter.toJson(writer, value.parent)
    writer.name("current")
    locationAdapter.toJson(writer, value.current)
    writer.name("children")
    listOfLocationAdapter.toJson(writer, value.children)
    writer.name("siblings")
    listOfLocationAdapter.toJson(writer, value.siblings)
    writer.endObject()
  }

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("GacSearchApi.RelatedLocationsResponse").append(')')
    }
}
