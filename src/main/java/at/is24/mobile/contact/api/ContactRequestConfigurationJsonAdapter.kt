/*
 * Converts ContactRequestConfiguration objects to and from JSON objects with the keys name, type,
 * required and pattern. fromJson reads keys in any order and records in mask0 which defaultable
 * properties it saw. If both required and pattern appeared, it calls the plain constructor.
 * Otherwise it looks up the defaults constructor once, keeps it in constructorRef, and reuses it
 * on later calls. toJson writes all four keys in a fixed order.
 */
package at.is24.mobile.contact.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContactRequestConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<ContactRequestConfiguration>() {

  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "name",
    "type",
    "required",
    "pattern",
  )

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
    emptySet(), "name")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
    emptySet(), "required")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pattern")

  /**
   * Volatile so a constructor stored by one thread is visible to the others; a race only repeats
   * the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ContactRequestConfiguration>? = null

  override fun fromJson(reader: JsonReader): ContactRequestConfiguration? {
    var required: Boolean = false
    reader.beginObject()
    // Cleared bits mark the properties read from JSON; set bits fall back to their defaults.
    var mask0 = -1
    var name: kotlin.String? = null
    var type: kotlin.String? = null
    var pattern: kotlin.String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for name or type throws at once, while a missing key is only
          // reported after the loop.
          name = stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("name", "name", reader)

        }

        1 -> {
          type = stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("type", "type", reader)

        }

        2 -> {
          required = booleanAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("required", "required",
                  reader)
          // Clears bit 2, the slot of the required parameter in the defaults mask.
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          pattern = nullableStringAdapter.fromJson(reader)
          // Clears bit 3 even for a JSON null, so an explicit null sets pattern to null instead of
          // its default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // 0xfffffff3 is -1 with bits 2 and 3 cleared, meaning required and pattern were both read;
    // bits 0 and 1 stay set because name and type have no defaults.
    if (mask0 == 0xfffffff3.toInt()) {
      return ContactRequestConfiguration(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          required = required,
          pattern = pattern
      )
    } else {
      // Use the synthetic defaults constructor for the properties that were absent.
      val localConstructor: Constructor<ContactRequestConfiguration> = this.constructorRef
          ?: ContactRequestConfiguration::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with defaults. For example, JSON
      // with only name, type and pattern leaves 0xfffffffb, so required takes its default and the
      // local false is ignored; the final null fills the marker parameter.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          required,
          pattern,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ContactRequestConfiguration?) {
    // Null is rejected here; callers that need null output must wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)

    writer.name("type")
    stringAdapter.toJson(writer, value.type)

    writer.name("required")
    booleanAdapter.toJson(writer, value.required)


    writer.name("pattern")
    nullableStringAdapter.toJson(writer, value.pattern)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ContactRequestConfiguration)"
}
