/*
 * Reads and writes PsaPageResponse as JSON with the keys totalHits, numberOfPages, page and hits,
 * and hands the hits list to Moshi's ExposeV3Response adapter. fromJson clears one mask bit for
 * each key it meets. When any key was absent, it calls the default-arguments constructor so the
 * data class defaults fill the gaps; that constructor is found by reflection once and then cached.
 * toJson writes all four names on every call.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PsaPageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PsaPageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("totalHits", "numberOfPages", "page",
      "hits")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalHits")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "numberOfPages")

  private val nullableListOfExposeV3ResponseAdapter: JsonAdapter<List<ExposeV3Response>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExposeV3Response::class.java),
      emptySet(), "hits")

  @Volatile
  private var constructorRef: Constructor<PsaPageResponse>? = null

  override fun fromJson(reader: JsonReader): PsaPageResponse {
    // This is only a placeholder. If totalHits is absent, its bit stays set and the constructor
    // substitutes the declared default of 0.
    var totalHits: Int = 0
    var mask0 = -1
    var numberOfPages: Int? = null
    var page: Int? = null
    var hits: List<ExposeV3Response>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // totalHits is non-null, so an explicit JSON null fails here instead of falling back to
          // the default.
          totalHits = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalHits",
              "totalHits", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          numberOfPages = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit "page": null is kept as null; only a missing key gets the default of 0.
          page = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          hits = nullableListOfExposeV3ResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four low bits cleared means every key was present. For {"totalHits":5,"hits":[]} the
    // mask is 0xfffffff6, which leaves bits 1 and 2 set, so numberOfPages defaults to null and
    // page to 0.
    if (mask0 == 0xfffffff0.toInt()) {
      return PsaPageResponse(totalHits, numberOfPages, page, hits)
    } else {
      // The extra int and marker parameters belong to Kotlin's default-arguments constructor.
      // Concurrent first calls may each look it up, and the volatile field publishes whichever one
      // is stored.
      val localConstructor: Constructor<PsaPageResponse> = this.constructorRef ?:
          PsaPageResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaObjectType, Int::class.javaObjectType, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          totalHits,
          numberOfPages,
          page,
          hits,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PsaPageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalHits")
    intAdapter.toJson(writer, value_.totalHits)
    writer.name("numberOfPages")
    nullableIntAdapter.toJson(writer, value_.numberOfPages)
    writer.name("page")
    nullableIntAdapter.toJson(writer, value_.page)
    writer.name("hits")
    nullableListOfExposeV3ResponseAdapter.toJson(writer, value_.hits)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PsaPageResponse").append(')') }
}
