/*
 * Reads and writes RegionalDeeplinkApi.Spots JSON objects with the keys label, type, geoHierarchy,
 * value and tags. label, geoHierarchy and value are required and throw when null or absent. type
 * and tags accept JSON null, and mask0 tracks whether each key was present. When both optional
 * keys appear, the constructor is called directly; otherwise the cached reflective defaults
 * constructor fills the absent ones with their defaults.
 */
package at.is24.mobile.resultlist.regionaldeeplink

import at.is24.mobile.domain.search.Location
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class `RegionalDeeplinkApi_SpotsJsonAdapter`(moshi: Moshi) : JsonAdapter<RegionalDeeplinkApi.Spots>() {

  private val options: JsonReader.Options = JsonReader.Options.of("label", "type", "geoHierarchy",
      "value", "tags")

  /**
   * Shared by label and value, both of which must be non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  /**
   * Declared nullable, so a JSON null for type is stored as null instead of throwing.
   */
  private val nullableSpotTypeAdapter: JsonAdapter<RegionalDeeplinkApi.SpotType?> =
      moshi.adapter(RegionalDeeplinkApi.SpotType::class.java, emptySet(), "type")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "geoHierarchy")

  private val nullableListOfTagAdapter: JsonAdapter<List<Location.Tag>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Location.Tag::class.java),
      emptySet(), "tags")

  @Volatile
  private var constructorRef: Constructor<RegionalDeeplinkApi.Spots>? = null

  override fun fromJson(reader: JsonReader): RegionalDeeplinkApi.Spots {
    var label: String? = null
    var type: RegionalDeeplinkApi.SpotType? = null
    var geoHierarchy: List<String>? = null
    var value_: String? = null
    var tags: List<Location.Tag>? = null
    // Bit 1 (0x2) stands for type and bit 4 (0x10) for tags, the second and fifth constructor
    // parameters. A cleared bit means the key was present, even if its value was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
              reader)
        }
        1 -> {
          type = nullableSpotTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt() //= ~0x00000002
        }
        2 -> {
          geoHierarchy = listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("geoHierarchy", "geoHierarchy", reader)
        }
        3 -> {
          value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
        }
        4 -> {
          tags = nullableListOfTagAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt() //= ~0x00000010
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with both keys read, -1 and ~0x2 and ~0x10 gives 0xffffffed. If only tags appears,
    // mask0 is 0xffffffef, so the else branch runs and type takes its default.
    if (mask0 == 0xffffffed.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RegionalDeeplinkApi.Spots(
        label = label ?: throw Util.missingProperty("label", "label", reader),
        type = type,
        geoHierarchy = geoHierarchy ?: throw Util.missingProperty("geoHierarchy", "geoHierarchy",
            reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        tags = tags
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RegionalDeeplinkApi.Spots> = this.constructorRef ?:
          RegionalDeeplinkApi.Spots::class.java.getDeclaredConstructor(String::class.java, RegionalDeeplinkApi.SpotType::class.java, List::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Cached so that later reads missing type or tags skip the reflective lookup.
          this.constructorRef = it
        }
      // mask0 tells the synthetic constructor which of type and tags to replace with defaults; the
      // final null is the marker argument.
      return localConstructor.newInstance(
          label ?: throw Util.missingProperty("label", "label", reader),
          type,
          geoHierarchy ?: throw Util.missingProperty("geoHierarchy", "geoHierarchy", reader),
          value_ ?: throw Util.missingProperty("value__", "value", reader),
          tags,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RegionalDeeplinkApi.Spots?) {
    // A null Spots is rejected here; wrapping with nullSafe() is needed to write one.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // type and tags go through their nullable adapters, so null properties are handed to the
    // writer as null instead of failing.
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("type")
    nullableSpotTypeAdapter.toJson(writer, value.type)
    writer.name("geoHierarchy")
    listOfStringAdapter.toJson(writer, value.geoHierarchy)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.name("tags")
    nullableListOfTagAdapter.toJson(writer, value.tags)
    writer.endObject()
  }

  /**
   * 47 matches the result length: 21 characters for the prefix, 25 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RegionalDeeplinkApi.Spots")
      append(')')
    }
}
