/*
 * Maps ContactUserRequirements to and from JSON with keys "login" and "features". The "login" key
 * feeds the isLoginRequired property through the Required adapter. "features" is read as a list of
 * RequiredFeatures through a parameterized List adapter. Each key clears its own mask bit, and the
 * final mask picks the plain constructor or a cached reflective one that applies class defaults.
 */
package at.is24.mobile.expose.api.dto

import at.is24.mobile.expose.api.dto.ExposeV3Response.Meta.UserRequirements.ContactUserRequirements
import at.is24.mobile.expose.api.dto.ExposeV3Response.Meta.UserRequirements.ContactUserRequirements.Required
import at.is24.mobile.expose.api.dto.ExposeV3Response.Meta.UserRequirements.ContactUserRequirements.RequiredFeatures
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
public class ExposeV3Response_Meta_UserRequirements_ContactUserRequirementsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContactUserRequirements>() {
  /**
   * Index 0 is "login" and index 1 is "features"; these indices must match the when branches and
   * the mask bits below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("login", "features")

  private val nullableRequiredAdapter: JsonAdapter<Required?> = moshi.adapter(Required::class.java,
      emptySet(), "isLoginRequired")

  /**
   * The element type RequiredFeatures is part of the requested type, so Moshi resolves the element
   * adapter for the list.
   */
  private val nullableListOfRequiredFeaturesAdapter: JsonAdapter<List<RequiredFeatures>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RequiredFeatures::class.java), emptySet(), "features")

  @Volatile
  private var constructorRef: Constructor<ContactUserRequirements>? = null

  override fun fromJson(reader: JsonReader): ContactUserRequirements {
    var isLoginRequired: Required? = null
    var features: List<RequiredFeatures>? = null
    // Bit 0 tracks "login" and bit 1 tracks "features"; a set bit means the key was absent.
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
          isLoginRequired = nullableRequiredAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          features = nullableListOfRequiredFeaturesAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
      }
    }
    reader.endObject()
    // Both keys present: -1 with bits 0 and 1 cleared is 0xfffffffc. With only "features" present
    // the mask is 0xfffffffd, so the reflective path applies the default for isLoginRequired
    // alone.
    return if (mask0 == 0xfffffffc.toInt()) {
      ContactUserRequirements(
        isLoginRequired = isLoginRequired,
        features = features
      )
    } else {
      // The parameter list must follow the property order (Required, List), then the mask int and
      // the marker.
      val localConstructor: Constructor<ContactUserRequirements> = this.constructorRef
          ?: ContactUserRequirements::class.java.getDeclaredConstructor(Required::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      localConstructor.newInstance(
        isLoginRequired,
        features,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ContactUserRequirements?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The JSON name "login" differs from the property isLoginRequired, so it must stay in step
    // with options index 0.
    writer.name("login")
    nullableRequiredAdapter.toJson(writer, value_.isLoginRequired)
    writer.name("features")
    nullableListOfRequiredFeaturesAdapter.toJson(writer, value_.features)
    writer.endObject()
  }

  /**
   * 84 = 21 + 62-character type name + 1.
   */
  override fun toString(): String = buildString(84) {
    append("GeneratedJsonAdapter(").append("ExposeV3Response.Meta.UserRequirements.ContactUserRequirements").append(')')
  }
}
