/*
 * Maps ExposeV3Response.Meta.UserRequirements to and from a JSON object whose only known key is
 * "contact". The nested object is handed to the ContactUserRequirements adapter that the Moshi
 * instance supplies. A bitmask records whether the key was seen and chooses between the plain
 * constructor and a cached defaults-aware constructor.
 */
package at.is24.mobile.expose.api.dto

import at.is24.mobile.expose.api.dto.ExposeV3Response.Meta.UserRequirements.ContactUserRequirements
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
public class ExposeV3Response_Meta_UserRequirementsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExposeV3Response.Meta.UserRequirements>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contact")

  private val nullableContactUserRequirementsAdapter: JsonAdapter<ContactUserRequirements?> =
      moshi.adapter(ContactUserRequirements::class.java, emptySet(), "contact")

  @Volatile
  private var constructorRef: Constructor<ExposeV3Response.Meta.UserRequirements>? = null

  override fun fromJson(reader: JsonReader): ExposeV3Response.Meta.UserRequirements {
    var contact: ContactUserRequirements? = null
    // Bit 0 set means "contact" has not been read yet.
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
          // A JSON null yields a null contact but still counts as present.
          contact = nullableContactUserRequirementsAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
      }
    }
    reader.endObject()
    // Example: {"contact":{...}} clears bit 0, giving 0xfffffffe and the plain constructor. {}
    // leaves -1, so the class default for contact is used.
    return if (mask0 == 0xfffffffe.toInt()) {
      ExposeV3Response.Meta.UserRequirements(
        contact = contact
      )
    } else {
      // Reused across calls once found; the arguments are the property type, the mask int and the
      // marker.
      val localConstructor: Constructor<ExposeV3Response.Meta.UserRequirements> = this.constructorRef
          ?: ExposeV3Response.Meta.UserRequirements::class.java.getDeclaredConstructor(ContactUserRequirements::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      localConstructor.newInstance(
        contact,
        mask0,
        null
      )
    }
  }

  /**
   * Callers holding a possibly null value must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ExposeV3Response.Meta.UserRequirements?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The name is written even when contact is null; the writer's serializeNulls setting decides
    // whether that pair is kept.
    writer.name("contact")
    nullableContactUserRequirementsAdapter.toJson(writer, value_.contact)
    writer.endObject()
  }

  /**
   * 60 = 21-character prefix + 38-character type name + 1 for ')'.
   */
  override fun toString(): String = buildString(60) {
    append("GeneratedJsonAdapter(").append("ExposeV3Response.Meta.UserRequirements").append(')')
  }
}
