/*
 * Maps RequiredFeatures to and from a JSON object with optional "name" text and "until" timestamp.
 * The Moshi instance passed in must be able to provide a LocalDateTime adapter, because the
 * constructor requests one. As in the sibling adapters, bits 0 and 1 of a mask record which keys
 * appeared, and that decides whether the class defaults are applied through a cached reflective
 * constructor.
 */
package at.is24.mobile.expose.api.dto

import at.is24.mobile.expose.api.dto.ExposeV3Response.Meta.UserRequirements.ContactUserRequirements.RequiredFeatures
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime

@Suppress("DEPRECATION")
public class ExposeV3Response_Meta_UserRequirements_ContactUserRequirements_RequiredFeaturesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RequiredFeatures>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "until")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * The text format of "until" is entirely up to whatever LocalDateTime adapter the Moshi instance
   * returns.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "until")

  @Volatile
  private var constructorRef: Constructor<RequiredFeatures>? = null

  override fun fromJson(reader: JsonReader): RequiredFeatures {
    var name: String? = null
    var until: LocalDateTime? = null
    // Bit 0 stands for "name" and bit 1 for "until".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          until = nullableLocalDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
      }
    }
    reader.endObject()
    // Example: {"name":"x"} clears only bit 0, giving 0xfffffffe rather than 0xfffffffc.
    // Construction therefore goes through the reflective path with until defaulted.
    return if (mask0 == 0xfffffffc.toInt()) {
      RequiredFeatures(
        name = name,
        until = until
      )
    } else {
      // Looked up once with the (String, LocalDateTime, int, marker) signature and then reused.
      val localConstructor: Constructor<RequiredFeatures> = this.constructorRef ?:
          RequiredFeatures::class.java.getDeclaredConstructor(String::class.java,
          LocalDateTime::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
        name,
        until,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RequiredFeatures?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    // Both names are always emitted in this order; null values are subject to the writer's
    // serializeNulls setting.
    writer.name("until")
    nullableLocalDateTimeAdapter.toJson(writer, value_.until)
    writer.endObject()
  }

  /**
   * 101 = 21 + 79-character type name + 1.
   */
  override fun toString(): String = buildString(101) {
    append("GeneratedJsonAdapter(").append("ExposeV3Response.Meta.UserRequirements.ContactUserRequirements.RequiredFeatures").append(')')
  }
}
