/*
 * Turns JSON objects into RegionalDeeplinkApiResponse values and back, handing each property to a
 * nested adapter that is obtained from Moshi once at construction. fromJson collects the five keys
 * into local variables, and mask0 records whether URL was seen. The other four properties are
 * required and throw when they are missing or null. When URL is absent, the object is built
 * through the class's reflective defaults constructor, which is cached in constructorRef, so url
 * takes its constructor default.
 */
package at.is24.mobile.resultlist.regionaldeeplink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class `RegionalDeeplinkApi_RegionalDeeplinkApiResponseJsonAdapter`(moshi: Moshi) :
  JsonAdapter<RegionalDeeplinkApi.RegionalDeeplinkApiResponse>() {

  /**
   * selectName returns a key's position in this list, so this order must match the indices 0 to 4
   * handled in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("exactMatch", "params", "spots",
      "redirectType", "URL")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "exactMatch")

  private val paramsAdapter: JsonAdapter<RegionalDeeplinkApi.Params> =
      moshi.adapter(RegionalDeeplinkApi.Params::class.java, emptySet(), "params")

  private val listOfSpotsAdapter: JsonAdapter<List<RegionalDeeplinkApi.Spots>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          RegionalDeeplinkApi.Spots::class.java), emptySet(), "spots")

  private val redirectTypeAdapter: JsonAdapter<RegionalDeeplinkApi.RedirectType> =
      moshi.adapter(RegionalDeeplinkApi.RedirectType::class.java, emptySet(), "redirectType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<RegionalDeeplinkApi.RegionalDeeplinkApiResponse>? = null

  override fun fromJson(reader: JsonReader): RegionalDeeplinkApi.RegionalDeeplinkApiResponse {
    var exactMatch: Boolean? = null
    var params: RegionalDeeplinkApi.Params? = null
    var spots: List<RegionalDeeplinkApi.Spots>? = null
    var redirectType: RegionalDeeplinkApi.RedirectType? = null
    var url: String? = null
    // Starts with all bits set. Clearing bit 4 (0x10, the fifth constructor parameter) records
    // that url was read; any bit still set tells the defaults constructor to use that parameter's
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          exactMatch = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exactMatch",
              "exactMatch", reader)
        }
        1 -> {
          params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params",
              reader)
        }
        2 -> {
          spots = listOfSpotsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spots", "spots",
              reader)
        }
        3 -> {
          redirectType = redirectTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("redirectType", "redirectType", reader)
        }
        4 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "url", "URL", reader
          )
          mask0 = mask0 and 0xffffffef.toInt() //= ~0x00000010
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with URL gives -1 and ~0x10 = 0xffffffef, so this branch runs and url cannot
    // be null here. Without URL, mask0 stays -1 and the else branch runs.
    if (mask0 == 0xffffffef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RegionalDeeplinkApi.RegionalDeeplinkApiResponse(
        exactMatch = exactMatch ?: throw Util.missingProperty("exactMatch", "exactMatch", reader),
        params = params ?: throw Util.missingProperty("params", "params", reader),
        spots = spots ?: throw Util.missingProperty("spots", "spots", reader),
        redirectType = redirectType ?: throw Util.missingProperty("redirectType", "redirectType",
            reader),
        url = url as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RegionalDeeplinkApi.RegionalDeeplinkApiResponse> =
          this.constructorRef ?: RegionalDeeplinkApi.RegionalDeeplinkApiResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, RegionalDeeplinkApi.Params::class.java, List::class.java, RegionalDeeplinkApi.RedirectType::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The trailing null fills the marker parameter. A null url here is replaced by its default
      // because bit 0x10 is still set in mask0.
      return localConstructor.newInstance(
          exactMatch ?: throw Util.missingProperty("exactMatch", "exactMatch", reader),
          params ?: throw Util.missingProperty("params", "params", reader),
          spots ?: throw Util.missingProperty("spots", "spots", reader),
          redirectType ?: throw Util.missingProperty("redirectType", "redirectType", reader),
          url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value: RegionalDeeplinkApi.RegionalDeeplinkApiResponse?) {
    // Null is rejected rather than written, so callers that need null output must wrap this
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five keys are always written, with url under "URL" to match what fromJson accepts.
    writer.beginObject()
    writer.name("exactMatch")
    booleanAdapter.toJson(writer, value.exactMatch)
    writer.name("params")
    paramsAdapter.toJson(writer, value.params)
    writer.name("spots")
    listOfSpotsAdapter.toJson(writer, value.spots)
    writer.name("redirectType")
    redirectTypeAdapter.toJson(writer, value.redirectType)
    writer.name("URL")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("RegionalDeeplinkApi.RegionalDeeplinkApiResponse")
      append(')')
    }
}
