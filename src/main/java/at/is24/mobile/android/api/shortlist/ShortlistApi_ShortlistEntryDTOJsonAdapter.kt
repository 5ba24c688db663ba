/*
 * Turns a JSON object into a ShortlistApi.ShortlistEntryDTO and back again, using Moshi string
 * adapters for its two fields. exposeId is required and may not be null. createdAt may be absent,
 * null or a string. While reading, fromJson records in a bit mask whether createdAt appeared. That
 * mask decides whether it calls the plain constructor or a reflective default-filling constructor,
 * which is looked up once and then cached.
 */
package at.is24.mobile.android.api.shortlist


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class ShortlistApi_ShortlistEntryDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShortlistApi.ShortlistEntryDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("exposeId", "createdAt")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "exposeId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "createdAt")

  @Volatile
  private var constructorRef: Constructor<ShortlistApi.ShortlistEntryDTO>? = null

  override fun fromJson(reader: JsonReader): ShortlistApi.ShortlistEntryDTO {
    // Starts with every bit set. Clearing bit 1 records that the createdAt key was present, so -1
    // means absent and -3 means present.
    var mask0 = -1
    var exposeId: String? = null
    var createdAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          exposeId = stringAdapter.fromJson(reader)
          if (exposeId == null) {
            // A key that is present but holds null fails here, while a key that is missing
            // altogether fails after endObject.
            throw Util.unexpectedNull("exposeId", "exposeId", reader)
          }
        }
        1 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
          // track mask as we set a default value instead of an optional property
          mask0 = mask0 and (-3)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -3 means createdAt was read, so no parameter needs its default and the normal constructor
    // can be used.
    return if (mask0 == -3) {
      if (exposeId == null) {
        throw Util.missingProperty("exposeId", "exposeId", reader)
      }
      ShortlistApi.ShortlistEntryDTO(exposeId, createdAt)
    } else {
      // Reached when createdAt is missing. The synthetic constructor takes the mask and a marker,
      // and uses createdAt's default because bit 1 is still set. The lookup is cached in a
      // volatile field, so a concurrent first call at worst repeats the lookup.
      val localConstructor: Constructor<ShortlistApi.ShortlistEntryDTO> =
          this.constructorRef ?: ShortlistApi.ShortlistEntryDTO::class.java.getDeclaredConstructor(
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      if (exposeId == null) {
        throw Util.missingProperty("exposeId", "exposeId", reader)
      }
      // invoke the Kotlin constructor keeping track of the arguments
      // with masking for optional parameters
      val localInstance =
          localConstructor.newInstance(exposeId, createdAt, mask0, null)
      localInstance
    }
  }

  override fun toJson(writer: JsonWriter, value: ShortlistApi.ShortlistEntryDTO?) {
    // A null value throws instead of writing JSON null. Callers that need nulls must wrap the
    // adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("exposeId")
    stringAdapter.toJson(writer, value.exposeId)
    writer.name("createdAt")
    nullableStringAdapter.toJson(writer, value.createdAt)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(ShortlistApi.ShortlistEntryDTO)")
  }
}
