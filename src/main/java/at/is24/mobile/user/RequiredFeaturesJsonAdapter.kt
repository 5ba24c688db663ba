/*
 * Converts RequiredFeatures to and from JSON, with both loginRequired and features required.
 * Neither property has a default, so reading needs no mask and no reflective constructor.
 */
package at.is24.mobile.user


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RequiredFeaturesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RequiredFeatures>() {
  private val options: JsonReader.Options = JsonReader.Options.of("loginRequired", "features")

  /**
   * The primitive boolean adapter is used because loginRequired cannot be null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "loginRequired")

  /**
   * Elements of the list are parsed by whatever RequiredFeature adapter the Moshi instance
   * supplies.
   */
  private val listOfRequiredFeatureAdapter = moshi.adapter<List<RequiredFeature>>(Types.newParameterizedType(List::class.java, RequiredFeature::class.java), emptySet(), "features")

  override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("RequiredFeatures").append(')') }

  override fun fromJson(reader: JsonReader): RequiredFeatures? {
    var loginRequired: Boolean? = null
    var features: List<RequiredFeature>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null throws unexpectedNull, while an absent key leaves the variable null for
        // the check after the loop.
        0 -> loginRequired = booleanAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("loginRequired", "loginRequired", reader)
        1 -> features = listOfRequiredFeatureAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("features", "features", reader)
      }
    }
    reader.endObject()
    // For example, {"loginRequired":true} throws missingProperty for features.
    return RequiredFeatures(
      loginRequired = loginRequired ?: throw Util.missingProperty("loginRequired", "loginRequired", reader),
      features = features ?: throw Util.missingProperty("features", "features", reader),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: RequiredFeatures?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loginRequired")
    booleanAdapter.toJson(writer, value_.loginRequired)
    writer.name("features")
    listOfRequiredFeatureAdapter.toJson(writer, value_.features)
    writer.endObject()
  }
}
