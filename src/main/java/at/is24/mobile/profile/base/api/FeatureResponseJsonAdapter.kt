/*
 * Turns a JSON object into a FeatureResponse and back, reading only the "features" key and
 * skipping every other key with its value. fromJson records in a bit mask whether "features" was
 * seen. If it was, fromJson calls the plain constructor. Otherwise it calls the defaults
 * constructor, found by reflection and cached in constructorRef. toJson writes the same single key
 * and rejects a null value.
 */
package at.is24.mobile.profile.base.api

import at.is24.mobile.user.Feature
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FeatureResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("features")

  private val nullableListOfFeatureAdapter: JsonAdapter<List<Feature>?> =
    moshi.adapter(
        Types.newParameterizedType(List::class.java, Feature::class.java),
        emptySet(),
        "features",
      )

  /**
   * Volatile so a constructor looked up on one thread is visible to others; a race only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FeatureResponse>? = null

  override fun fromJson(reader: JsonReader): FeatureResponse {
    var features: List<Feature>? = null
    // Bit set while the property still needs its default value.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          features = nullableListOfFeatureAdapter.fromJson(reader)
          // Clearing bit 0 marks features as supplied, even when its JSON value is null, so -1
          // becomes 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"features":[]} leaves mask0 at 0xfffffffe and takes this branch, while {} keeps it
    // at -1 and goes the reflective way, where the set bit makes the constructor apply the
    // default.
    if (mask0 == 0xfffffffe.toInt()) {
      return FeatureResponse(features)
    } else {
      // Use the synthetic defaults constructor so missing properties get their default values.
      val localConstructor: Constructor<FeatureResponse> =
        this.constructorRef
          ?: FeatureResponse::class.java
            .getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
      return localConstructor.newInstance(features, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: FeatureResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("features")
    nullableListOfFeatureAdapter.toJson(writer, value.features)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FeatureResponse)"
}
