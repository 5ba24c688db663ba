/*
 * Maps Required to and from a JSON object holding a single boolean "required". Unlike its sibling
 * adapters, this one uses the primitive boolean adapter and rejects a JSON null for the key. When
 * the key is missing, a cached reflective constructor lets the class apply its own default.
 */
package at.is24.mobile.expose.api.dto

import at.is24.mobile.expose.api.dto.ExposeV3Response.Meta.UserRequirements.ContactUserRequirements.Required
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
public class ExposeV3Response_Meta_UserRequirements_ContactUserRequirements_RequiredJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Required>() {
  private val options: JsonReader.Options = JsonReader.Options.of("required")

  /**
   * Adapter for the primitive boolean type; a null it returns is turned into an error in fromJson.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "required")

  @Volatile
  private var constructorRef: Constructor<Required>? = null

  override fun fromJson(reader: JsonReader): Required {
    // The false here is only a placeholder: if the key is absent, bit 0 stays set and the
    // constructor ignores this argument.
    var required: Boolean? = false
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
          // {"required":null} throws the exception built by Util.unexpectedNull, naming the
          // property and the reader's path.
          required = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("required",
              "required", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
      }
    }
    reader.endObject()
    // Only when bit 0 was cleared is required guaranteed non-null, which makes the cast below
    // valid.
    return if (mask0 == 0xfffffffe.toInt()) {
      Required(
        required = required as Boolean
      )
    } else {
      // Takes a primitive boolean, so the placeholder false, not null, must be passed on the
      // default path.
      val localConstructor: Constructor<Required> = this.constructorRef ?:
          Required::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      localConstructor.newInstance(
        required,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Required?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("required")
    // value_.required is a non-null Boolean, so a literal true or false is always written.
    booleanAdapter.toJson(writer, value_.required)
    writer.endObject()
  }

  /**
   * 93 = 21 + 71-character type name + 1.
   */
  override fun toString(): String = buildString(93) {
    append("GeneratedJsonAdapter(").append("ExposeV3Response.Meta.UserRequirements.ContactUserRequirements.Required").append(')')
  }
}
