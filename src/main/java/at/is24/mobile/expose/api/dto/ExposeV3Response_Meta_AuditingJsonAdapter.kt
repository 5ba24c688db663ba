/*
 * Serializes the Auditing object as a JSON object with one optional "updatedAt" key. fromJson
 * reads it as a plain string without parsing it as a date. When the key is missing, it builds the
 * result through Auditing's default-arguments constructor. toJson writes the value straight back.
 */
package at.is24.mobile.expose.api.dto

import at.is24.mobile.expose.api.dto.ExposeV3Response.Meta.Auditing
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExposeV3Response_Meta_AuditingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Auditing>() {
  private val options: JsonReader.Options = JsonReader.Options.of("updatedAt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "updatedAt")

  @Volatile
  private var constructorRef: Constructor<Auditing>? = null

  override fun fromJson(reader: JsonReader): Auditing {
    var updatedAt: String? = null
    // Bit 0 stands for updatedAt; seeing the key, even with a null value, makes mask0 -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          updatedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
      }
    }
    reader.endObject()
    // Here mask0 is either -2, meaning the key was present, or -1, meaning it was absent and the
    // cached reflective constructor applies updatedAt's default.
    if (mask0 == -2) {
      return Auditing(
          updatedAt = updatedAt
      )
    } else {
      // The parameters are String, then the Int mask, then the marker; the result is cached in the
      // volatile field so only the first absent-key parse pays for the reflection.
      val localConstructor: Constructor<Auditing> = this.constructorRef ?:
          Auditing::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          updatedAt,
          mask0,
          null
      )
    }
  }

  /**
   * Writing a null Auditing throws NullPointerException unless the adapter is wrapped with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, `value`: Auditing?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updatedAt")
    nullableStringAdapter.toJson(writer, value.updatedAt)
    writer.endObject()
  }

  /**
   * The capacity of 52 is the 21-character prefix, the 30-character type name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ExposeV3Response.Meta.Auditing").append(')') }
}
