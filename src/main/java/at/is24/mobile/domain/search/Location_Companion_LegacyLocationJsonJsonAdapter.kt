/*
 * Converts LegacyLocationJson to and from a JSON object with Moshi. fromJson matches each name by
 * its index in options and decodes the value with the adapter for its type. It then builds the
 * result with the plain constructor if "tags" was present, or with a reflective defaults
 * constructor, cached in constructorRef, if it was absent. toJson writes all seven names in a
 * fixed order through the same four delegate adapters.
 */
package at.is24.mobile.domain.search

import at.is24.mobile.domain.search.Location.Companion.LegacyLocationJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Location_Companion_LegacyLocationJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<LegacyLocationJson>() {
  /**
   * Order matters: selectName returns the position of the matched name in this list, and that
   * position is what fromJson's when branches switch on. It returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "type", 
      "regionId", "shapeId", "plz", "tags")

  /**
   * One adapter is shared by id and label; when it yields null for a JSON null, fromJson turns
   * that into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val typeAdapter: JsonAdapter<Location.Type> = moshi.adapter(Location.Type::class.java,
      emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "regionId")

  private val nullableListOfTagAdapter: JsonAdapter<List<Location.Tag>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Location.Tag::class.java),
      emptySet(), "tags")

  @Volatile
  private var constructorRef: Constructor<LegacyLocationJson>? = null

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("Location.Companion.LegacyLocationJson").append(')') }

  override fun fromJson(reader: JsonReader): LegacyLocationJson {
    var id: String? = null
    var label: String? = null
    var type: Location.Type? = null
    var regionId: String? = null
    var shapeId: String? = null
    var plz: String? = null
    var tags: List<Location.Tag>? = null
    // Bit mask of parameters to default: all bits start set, and only bit 6, for tags, is ever
    // cleared here.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A name present with a JSON null fails here with unexpectedNull, while a name missing
        // entirely fails after the loop with missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        2 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> regionId = nullableStringAdapter.fromJson(reader)
        4 -> shapeId = nullableStringAdapter.fromJson(reader)
        5 -> plz = nullableStringAdapter.fromJson(reader)
        6 -> {
          tags = nullableListOfTagAdapter.fromJson(reader)
          // Clears bit 6 so the default value of "tags" is not used.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffbf is -65, which is -1 with bit 6 cleared. For example, input with "tags": null
    // clears the bit and lands here with tags = null, while input without "tags" leaves mask0 at
    // -1 and takes the else branch.
    if (mask0 == 0xffffffbf.toInt()) {
      // All parameters with default values are present.
      return LegacyLocationJson(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          label = label ?: throw Util.missingProperty("label", "label", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          regionId = regionId,
          shapeId = shapeId,
          plz = plz,
          tags = tags
      )
    } else {
      // Uses the synthetic defaults constructor so missing parameters get their default values.
      val localConstructor: Constructor<LegacyLocationJson> = this.constructorRef
          ?: LegacyLocationJson::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Location.Type::class.java, String::class.java,
              String::class.java, String::class.java, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The trailing mask0 tells the constructor which parameters to default, with bit 6 set
      // meaning tags; the final null fills the marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          label ?: throw Util.missingProperty("label", "label", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          regionId,
          shapeId,
          plz,
          tags,
          mask0,
          null
      )
    }
  }

  /**
   * Every property is written, nulls included; whether a null value's name appears in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: LegacyLocationJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)

    writer.name("label")
    stringAdapter.toJson(writer, value.label)

    writer.name("type")
    typeAdapter.toJson(writer, value.type)

    writer.name("regionId")
    nullableStringAdapter.toJson(writer, value.regionId)

    writer.name("shapeId")
    nullableStringAdapter.toJson(writer, value.shapeId)

    writer.name("plz")
    nullableStringAdapter.toJson(writer, value.plz)

    writer.name("tags")
    nullableListOfTagAdapter.toJson(writer, value.tags)

    writer.endObject()
  }
}
