/*
 * Converts RequiredFeature to and from a JSON object with name and until, and ignores other keys.
 * Reading follows the same scheme as for Feature: mask0 shows whether until was present. If until
 * was absent, the synthetic constructor is looked up once and cached so that until keeps its
 * declared default. The adapter for until is taken from the Moshi instance when this adapter is
 * built, so that instance must be able to supply one for LocalDateTime.
 */
package at.is24.mobile.user


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.time.LocalDateTime

class RequiredFeatureJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RequiredFeature>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "until")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(LocalDateTime::class.java, emptySet(), "until")

  @Volatile
  private var constructorRef: Constructor<RequiredFeature>? = null

  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("RequiredFeature").append(')') }

  override fun fromJson(reader: JsonReader): RequiredFeature? {
    var name: String? = null
    var until: LocalDateTime? = null
    // a cleared bit marks a property that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null name fails here, while an absent name fails only after the loop.
        0 -> name = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> {
          until = nullableLocalDateTimeAdapter.fromJson(reader)
          // Clearing bit 1 records that until was present, even when its value was null.
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()

    // A mask of ~2 means until was read, so the plain constructor gets every argument.
    if (mask0 == 2.inv()) {
      return RequiredFeature(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        until = until,
      )
    }
    val localConstructor: Constructor<RequiredFeature> = when (val l = constructorRef) {
      null -> {
        // The parameter types must match the synthetic constructor exactly: the two properties,
        // the int mask, then the marker type.
        val newConstructor = RequiredFeature::class.java.getDeclaredConstructor(
          String::class.java,
          LocalDateTime::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        constructorRef = newConstructor
        newConstructor
      }
      else -> l
    }
    // For JSON {"name":"x"}, mask0 stays -1, so the constructor uses until's default.
    return localConstructor.newInstance(
      name ?: throw Util.missingProperty("name", "name", reader),
      until,
      mask0,
      null
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: RequiredFeature?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("until")
    // A null until is passed to the LocalDateTime adapter, and that adapter decides what is
    // written.
    nullableLocalDateTimeAdapter.toJson(writer, value_.until)
    writer.endObject()
  }
}
