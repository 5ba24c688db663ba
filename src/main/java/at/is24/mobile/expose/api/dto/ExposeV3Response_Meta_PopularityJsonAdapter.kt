/*
 * Maps ExposeV3Response.Meta.Popularity to and from a JSON object with one optional "score"
 * number. fromJson notes in a bitmask whether "score" appeared, then builds the object either
 * directly or through a cached constructor that lets the class supply its default for the missing
 * value.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
public class ExposeV3Response_Meta_PopularityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExposeV3Response.Meta.Popularity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("score")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "score")

  @Volatile
  private var constructorRef: Constructor<ExposeV3Response.Meta.Popularity>? = null

  override fun fromJson(reader: JsonReader): ExposeV3Response.Meta.Popularity {
    var score: Double? = null
    // Starts with all 32 bits set; bit 0 stays set until "score" is read.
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
          score = nullableDoubleAdapter.fromJson(reader)
          // Presence is recorded even for a JSON null; a repeated key overwrites score and clears
          // the same bit again.
          mask0 = mask0 and (1 shl 0).inv()
        }
      }
    }
    reader.endObject()
    // Present: -1 and not 1 gives 0xfffffffe, so the plain constructor runs. Absent: mask0 stays
    // -1, and the else branch passes it so the class default for score applies.
    return if (mask0 == 0xfffffffe.toInt()) {
      ExposeV3Response.Meta.Popularity(
        score = score
      )
    } else {
      // The reflective lookup is cached; concurrent first calls may both perform it, which only
      // repeats work.
      val localConstructor: Constructor<ExposeV3Response.Meta.Popularity> = this.constructorRef
          ?: ExposeV3Response.Meta.Popularity::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      localConstructor.newInstance(
        score,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ExposeV3Response.Meta.Popularity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("score")
    nullableDoubleAdapter.toJson(writer, value_.score)
    writer.endObject()
  }

  /**
   * Capacity 54 is the 21-character prefix, plus the 32-character type name, plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(54) {
    append("GeneratedJsonAdapter(").append("ExposeV3Response.Meta.Popularity").append(')')
  }
}
