/*
 * Converts a Geo location to and from a JSON object with optional "lon" and "lat" numbers.
 * fromJson reads the keys in any order and records in a bitmask which of them arrived. It then
 * calls either Geo's normal constructor or Kotlin's default-arguments constructor, so absent keys
 * keep Geo's own defaults. toJson writes both keys back, and the cached reflective constructor is
 * the only state kept between calls.
 */
package at.is24.mobile.expose.api.dto

import at.is24.mobile.expose.api.dto.ExposeV3Response.Localization.Geo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExposeV3Response_Localization_GeoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Geo>() {
  /**
   * The index order here drives the when branches: 0 is lon and 1 is lat.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lon", "lat")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lon")

  @Volatile
  private var constructorRef: Constructor<Geo>? = null

  override fun fromJson(reader: JsonReader): Geo {
    var lon: Double? = null
    var lat: Double? = null
    // All bits start set; reading lon clears bit 0 and reading lat clears bit 1, so reading both
    // gives -1 and ~1 and ~2 = -4. A JSON null still clears its bit, so an explicit null overrides
    // a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          lon = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          lat = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
      }
    }
    reader.endObject()
    if (mask0 == -4) {
      return Geo(
          lon = lon,
          lat = lat
      )
    } else {
      // If lat is missing, mask0 stays -2 and its set bit tells this constructor to use lat's
      // default; the volatile cache means a race between threads only repeats the lookup.
      val localConstructor: Constructor<Geo> = this.constructorRef ?:
          Geo::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          lon,
          lat,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: Geo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lon")
    nullableDoubleAdapter.toJson(writer, value.lon)
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value.lat)
    writer.endObject()
  }

  /**
   * The capacity of 55 is the exact length: 21 for the prefix, 33 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ExposeV3Response.Localization.Geo").append(')') }
}
