/*
 * Converts JSON objects with a "hits" array to and from GacSearchResponse, whose locations
 * property holds that array. Reading hands the array to a LocationDto list adapter and records in
 * a bitmask whether it appeared; writing always emits "hits".
 */
package at.is24.mobile.locationsearch.api

import at.is24.mobile.locationsearch.api.GacSearchApi.GacSearchResponse
import at.is24.mobile.locationsearch.api.GacSearchApi.GacSearchResponse.LocationDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GacSearchApi_GacSearchResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GacSearchApi.GacSearchResponse>() {
  /**
   * Found on first need and then reused; it is volatile, so a race between threads only repeats
   * the lookup.
   */
  @Volatile
  @JvmField
  public var constructorRef: Constructor<GacSearchResponse>? = null

  @JvmField
  public val options: Options = Options.of("hits")

  @JvmField
  public val listOfLocationDtoAdapter: JsonAdapter<List<LocationDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, LocationDto::class.java), emptySet(), "locations")

  override fun fromJson(reader: JsonReader): GacSearchResponse {
    reader.beginObject()
    // Set bits mark properties absent from the JSON, for which the constructor uses defaults.
    var mask0 = -1
    var locations: List<GacSearchApi.GacSearchResponse.LocationDto>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for "hits" throws instead of being stored.
          locations = listOfLocationDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locations", "hits", reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 is -1 with only bit 0 cleared, meaning "hits" was read, so the plain constructor is
    // enough.
    if (mask0 == -2) {
      return GacSearchResponse(locations = locations as List<LocationDto>)
    }
    // Otherwise the Kotlin defaults constructor is used: it takes the mask and a marker argument
    // and applies the declared default wherever a bit is still set.
    val localConstructor: Constructor<GacSearchResponse> = this.constructorRef
        ?: GacSearchResponse::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(locations, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: GacSearchResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hits")
    listOfLocationDtoAdapter.toJson(writer, value.locations)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("GacSearchApi.GacSearchResponse").append(')')
    }
}
