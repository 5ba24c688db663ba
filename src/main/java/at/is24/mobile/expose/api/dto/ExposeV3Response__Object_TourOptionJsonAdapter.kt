/*
 * Converts the tour option object between JSON and TourOption, reading and writing the "url" and
 * "type" keys as nullable strings. fromJson records in a bitmask which keys appeared. If both
 * appeared it calls the plain constructor; otherwise it calls the Kotlin default-arguments
 * constructor, which it looks up by reflection once and caches in constructorRef.
 */
package at.is24.mobile.expose.api.dto

import at.is24.mobile.expose.api.dto.ExposeV3Response._Object.TourOption
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExposeV3Response__Object_TourOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TourOption>() {
  /**
   * The order here sets what selectName returns, so 0 means url and 1 means type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<TourOption>? = null

  override fun fromJson(reader: JsonReader): TourOption {
    var url: String? = null
    var type: String? = null
    // Starts with every bit set. Bit 0 is cleared when url is read and bit 1 when type is read,
    // even if the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = nullableStringAdapter.fromJson(reader)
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
    // This is equal only when both keys were seen. For {"url":"x"} the mask ends at 0xfffffffe, so
    // bit 1 stays set and the constructor below gives type its declared default.
    if (mask0 == 0xfffffffc.toInt()) {
      return TourOption(url, type)
    } else {
      val localConstructor: Constructor<TourOption> = this.constructorRef ?:
          TourOption::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          url,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TourOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("ExposeV3Response._Object.TourOption").append(')') }
}
