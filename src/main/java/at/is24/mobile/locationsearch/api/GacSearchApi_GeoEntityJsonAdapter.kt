/*
 * Converts JSON geo entities to and from GeoEntity. label, geoId and type are required: an
 * explicit null throws as unexpected, and absence throws as a missing property once the object is
 * closed. labels and tags have defaults and are tracked in a bitmask; when either is absent, the
 * cached defaults constructor fills it in. Writing always emits all five names.
 */
package at.is24.mobile.locationsearch.api

import at.is24.mobile.domain.search.Location
import at.is24.mobile.locationsearch.api.GacSearchApi.GeoEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GacSearchApi_GeoEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GeoEntity>() {
  /**
   * Cached result of the reflective constructor lookup; it is volatile, and a race only repeats
   * the lookup.
   */
  @Volatile
  @JvmField
  public var constructorRef: Constructor<GeoEntity>? = null

  @JvmField
  public val options: Options = Options.of("label", "labels", "geoId", "type", "tags")

  @JvmField
  public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

  @JvmField
  public val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "labels")

  /**
   * Location.Type values are read by whatever adapter the Moshi instance supplies for that enum.
   */
  @JvmField
  public val typeAdapter: JsonAdapter<Location.Type> = moshi.adapter(Location.Type::class.java, emptySet(), "type")

  @JvmField
  public val nullableListOfTagAdapter: JsonAdapter<List<Location.Tag>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Location.Tag::class.java), emptySet(), "tags")

  override fun fromJson(reader: JsonReader): GeoEntity {
    reader.beginObject()
    // Set bits mark properties absent from the JSON, for which the constructor uses defaults.
    var mask0 = -1
    var label: String? = null
    var labels: List<String>? = null
    var geoId: String? = null
    var type: Location.Type? = null
    var tags: List<Location.Tag>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required properties clear no mask bit; their presence is checked by the null tests after
        // the loop.
        0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
        1 -> {
          labels = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labels", "labels", reader)
          // Bit 1 matches labels' position as the second constructor parameter; tags, the fifth,
          // uses bit 4 (0x10).
          mask0 = mask0 and 2.inv()
        }
        2 -> geoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geoId", "geoId", reader)
        3 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        4 -> {
          tags = nullableListOfTagAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -19 is -1 with bits 1 and 4 (2 + 16 = 18) cleared, meaning both labels and tags were read.
    // The other bits are never cleared.
    if (mask0 == -19) {
      return GeoEntity(label = label ?: throw Util.missingProperty("label", "label", reader), labels = labels as
          List<String>, geoId = geoId ?: throw Util.missingProperty("geoId",
          "geoId", reader), type = type ?: throw Util.missingProperty("type", "type", reader), tags = tags)
    }
    // Reached when labels or tags is missing. The three required values are still checked, so a
    // missing one throws before construction, and null is passed for each absent defaulted
    // property.
    val localConstructor: Constructor<GeoEntity> = this.constructorRef
        ?: GeoEntity::class.java.getDeclaredConstructor(String::class.java, List::class.java,
            String::class.java, Location.Type::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(label ?: throw Util.missingProperty("label", "label", reader), labels,
        geoId ?: throw Util.missingProperty("geoId", "geoId", reader),
        type ?: throw Util.missingProperty("type", "type", reader), tags, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: GeoEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("labels")
    listOfStringAdapter.toJson(writer, value.labels)
    writer.name("geoId")
    stringAdapter.toJson(writer, value.geoId)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("tags")
    // tags may be null, and the writer's serializeNulls setting then decides whether the name is
    // written with a null or dropped.
    nullableListOfTagAdapter.toJson(writer, value.tags)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GacSearchApi.GeoEntity").append(')')
    }
}
