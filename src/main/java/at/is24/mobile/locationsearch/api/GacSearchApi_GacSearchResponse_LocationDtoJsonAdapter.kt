/*
 * Converts JSON objects describing one location hit to and from LocationDto. Reading maps each of
 * six known names to its property through a required-string, nullable-string or nullable tag-list
 * adapter, and clears one mask bit per name seen. It builds the object directly when every name
 * appeared and otherwise goes through the cached defaults constructor. Writing emits all six names
 * in a fixed order.
 */
package at.is24.mobile.locationsearch.api

import at.is24.mobile.domain.search.Location
import at.is24.mobile.locationsearch.api.GacSearchApi.GacSearchResponse.LocationDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GacSearchApi_GacSearchResponse_LocationDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocationDto>() {
  /**
   * Reflective defaults constructor, looked up once and shared across calls; volatile so the
   * cached reference is visible to other threads.
   */
  @Volatile
  @JvmField
  public var constructorRef: Constructor<LocationDto>? = null

  /**
   * selectName returns an index into this list, so the when branches in fromJson must keep the
   * same order.
   */
  @JvmField
  public val options: Options = Options.of("label", "type", "regionId", "zipCode", "shapeId", "tags")

  @JvmField
  public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

  @JvmField
  public val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

  @JvmField
  public val nullableListOfTagAdapter: JsonAdapter<List<Location.Tag>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Location.Tag::class.java), emptySet(), "tags")

  override fun fromJson(reader: JsonReader): LocationDto {
    reader.beginObject()
    // Set bits mark properties absent from the JSON, for which the constructor uses defaults.
    var mask0 = -1
    var label: String? = null
    var type: String? = null
    var regionId: String? = null
    var zipCode: String? = null
    var shapeId: String? = null
    var tags: List<Location.Tag>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // label may be absent, but an explicit JSON null for it throws.
          label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // An explicit null is accepted here and still counts as present, so the default is not
          // applied.
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          regionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          zipCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          shapeId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          tags = nullableListOfTagAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -64 is -1 with the low six bits (0x3F) cleared, so every name was read. If only "tags" is
    // missing, for example, mask0 ends at -32 and control falls through to the defaults
    // constructor.
    if (mask0 == -64) {
      return LocationDto(label = label as String, type =
          type, regionId = regionId, zipCode = zipCode, shapeId = shapeId, tags = tags)
    }
    val localConstructor: Constructor<LocationDto> = this.constructorRef
        ?: LocationDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Absent properties are passed as null, and the constructor replaces each with its default
    // because its bit is still set.
    return localConstructor.newInstance(label, type, regionId, zipCode, shapeId, tags, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: LocationDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    // Null values go through the nullable adapter, and the writer's serializeNulls setting decides
    // whether the name is kept.
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("regionId")
    nullableStringAdapter.toJson(writer, value.regionId)
    writer.name("zipCode")
    nullableStringAdapter.toJson(writer, value.zipCode)
    writer.name("shapeId")
    nullableStringAdapter.toJson(writer, value.shapeId)
    writer.name("tags")
    nullableListOfTagAdapter.toJson(writer, value.tags)
    writer.endObject()
  }

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("GacSearchApi.GacSearchResponse.LocationDto").append(')')
    }
}
