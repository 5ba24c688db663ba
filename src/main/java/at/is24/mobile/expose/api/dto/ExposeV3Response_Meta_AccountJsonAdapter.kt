/*
 * Converts the Account object to and from a JSON object whose only known key is "cwid". fromJson
 * ignores every other key, and if cwid never appears it lets Account's default-arguments
 * constructor supply the default. toJson always writes the single key.
 */
package at.is24.mobile.expose.api.dto

import at.is24.mobile.expose.api.dto.ExposeV3Response.Meta.Account
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExposeV3Response_Meta_AccountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Account>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cwid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cwid")

  @Volatile
  private var constructorRef: Constructor<Account>? = null

  override fun fromJson(reader: JsonReader): Account {
    var cwid: String? = null
    // Reading cwid turns -1 into -1 and ~1 = -2; a JSON null counts as read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          cwid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
      }
    }
    reader.endObject()
    // If cwid is absent, mask0 stays -1 with bit 0 set, so the reflective constructor below
    // supplies cwid's default instead.
    if (mask0 == -2) {
      return Account(
          cwid = cwid
      )
    } else {
      // The lookup is stored in the volatile field, so later calls reuse it; the expected
      // signature is the String parameter, then the Int mask and the marker.
      val localConstructor: Constructor<Account> = this.constructorRef ?:
          Account::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          cwid,
          mask0,
          null
      )
    }
  }

  /**
   * A null Account throws immediately; callers needing null support must wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, `value`: Account?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cwid")
    nullableStringAdapter.toJson(writer, value.cwid)
    writer.endObject()
  }

  /**
   * The capacity of 51 is the 21-character prefix, the 29-character type name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ExposeV3Response.Meta.Account").append(')') }
}
