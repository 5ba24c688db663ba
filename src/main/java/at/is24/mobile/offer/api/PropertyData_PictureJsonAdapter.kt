/*
 * Maps PropertyData.Picture to and from a JSON object with isTitlePicture and url. Both are
 * non-null when present, but each is optional because of constructor defaults. fromJson rejects a
 * JSON null for either name and clears one mask0 bit per name read. It then uses the direct
 * constructor when both appeared and the cached reflective default-argument constructor otherwise.
 * toJson writes both names with the non-null Boolean and String adapters.
 */
package at.is24.mobile.offer.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RedundantVisibilityModifier")
class PropertyData_PictureJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PropertyData.Picture>() {
  @Volatile
  private var constructorRef: Constructor<PropertyData.Picture>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("isTitlePicture", "url")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isTitlePicture")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): PropertyData.Picture {
    // Starts as false, not null, because the reflective constructor takes a primitive boolean and
    // newInstance cannot unbox null. When the name is absent, bit 0 stays set and the
    // constructor's default replaces this placeholder.
    var isTitlePicture: Boolean? = false
    var url: String? = null
    // A cleared bit marks a value read from JSON; set bits fall back to the constructor defaults.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isTitlePicture = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isTitlePicture", "isTitlePicture", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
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
    // Both bits are cleared only when both locals were assigned non-null values, which is why the
    // casts below hold.
    if (mask0 == 0xfffffffc.toInt()) {
      return PropertyData.Picture(
          isTitlePicture = isTitlePicture as Boolean,
          url = url as String
      )
    } else {
      val localConstructor: Constructor<PropertyData.Picture> = this.constructorRef
          ?: PropertyData.Picture::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Example: with only url present the mask is 0xfffffffe, so isTitlePicture takes its default
      // and url gets the parsed string.
      return localConstructor.newInstance(isTitlePicture, url, mask0, null)
    }
  }

  @Suppress("DEPRECATION")
  override fun toJson(writer: JsonWriter, value: PropertyData.Picture?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isTitlePicture")
    booleanAdapter.toJson(writer, value.isTitlePicture)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PropertyData.Picture").append(')') }
}
