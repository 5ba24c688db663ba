/*
 * Converts Feature to and from a JSON object with the keys name and active, and skips any other
 * key. fromJson records in mask0 whether active appeared. If it did, the primary constructor is
 * called directly. If it did not, Kotlin's synthetic defaults constructor is found by reflection,
 * cached in constructorRef and given the mask, so the declared default for active is used. A name
 * that is missing or null throws, and the two cases throw different errors.
 */
package at.is24.mobile.user


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class FeatureJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Feature>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "active")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

  @Volatile
  private var constructorRef: Constructor<Feature>? = null

  override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(").append("Feature").append(')') }

  override fun fromJson(reader: JsonReader): Feature? {
    var name: String? = null
    var active: Boolean? = null
    // a cleared bit marks a property that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null name throws unexpectedNull here, while an absent name reaches
        // missingProperty after the loop.
        0 -> name = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> {
          active = nullableBooleanAdapter.fromJson(reader)
          // Clearing bit 1 (value 2) marks active as present, so -1 becomes ~2.
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()

    // mask0 equals ~2 only when active was read, so every defaultable property has a value and no
    // reflection is needed.
    if (mask0 == 2.inv()) {
      return Feature(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        active = active,
      )
    }
    // The field is volatile. Two threads may both do the lookup, but each gets the same
    // constructor.
    val localConstructor: Constructor<Feature> = when (val l = constructorRef) {
      null -> {
        val newConstructor = Feature::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = newConstructor
        newConstructor
      }
      else -> l
    }
    // Set bits in mask0 tell the synthetic constructor which defaults to apply, and the trailing
    // null fills its marker parameter.
    return localConstructor.newInstance(
      name ?: throw Util.missingProperty("name", "name", reader),
      active,
      mask0,
      null
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: Feature?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    // active is written even when null, so whether the key appears depends on the writer's
    // serializeNulls setting.
    writer.name("active")
    nullableBooleanAdapter.toJson(writer, value_.active)
    writer.endObject()
  }
}
