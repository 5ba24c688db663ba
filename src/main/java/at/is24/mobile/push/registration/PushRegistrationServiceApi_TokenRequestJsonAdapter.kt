/*
 * Reads and writes PushRegistrationServiceApi.TokenRequest, whose deviceType has a Kotlin default.
 * fromJson records in a bit mask which defaulted parameters the JSON supplied. If all of them were
 * present, the normal constructor is called. Otherwise the Kotlin defaults constructor is looked
 * up once by reflection and cached in constructorRef, and the mask tells it which values to fill
 * in.
 */
package at.is24.mobile.push.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ktlint:standard:max-line-length")
public class PushRegistrationServiceApi_TokenRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PushRegistrationServiceApi.TokenRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "deviceType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  @Volatile
  private var constructorRef: Constructor<PushRegistrationServiceApi.TokenRequest>? = null

  public override fun fromJson(reader: JsonReader): PushRegistrationServiceApi.TokenRequest {
    var token: String? = null
    var deviceType: String? = null
    // With every bit set, every defaulted parameter still needs its default. Bit 1 belongs to
    // deviceType, the second constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        1 -> {
          deviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceType",
              "deviceType", reader)
          // Clearing bit 1 turns -1 into 0xfffffffd, the value checked after the loop.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"token":"t","deviceType":"ios"} the mask is 0xfffffffd and deviceType is non-null, so
    // the cast holds.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PushRegistrationServiceApi.TokenRequest(
          token = token ?: throw Util.missingProperty("token", "token", reader),
          deviceType = deviceType as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          PushRegistrationServiceApi.TokenRequest::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For {"token":"t"} the mask stays -1 and deviceType is passed as null. The set bit 1 makes
      // the constructor use "android", and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          token ?: throw Util.missingProperty("token", "token", reader),
          deviceType,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value_`: PushRegistrationServiceApi.TokenRequest?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, `value_`.token)
    writer.name("deviceType")
    stringAdapter.toJson(writer, `value_`.deviceType)
    writer.endObject()
  }

  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("PushRegistrationServiceApi.TokenRequest").append(')')
      }
}
