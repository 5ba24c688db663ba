/*
 * Reads and writes AggregationApi.RangeAggregationsDto, whose aggregations list has a default
 * value. fromJson records in a bitmask whether "aggregations" appeared. If it did, the plain
 * constructor is called. Otherwise a reflective constructor that fills in the default is looked up
 * once, cached and used. toJson always writes both fields.
 */
package at.is24.mobile.search.aggregation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AggregationApi_RangeAggregationsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AggregationApi.RangeAggregationsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("totalHits", "aggregations")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "totalHits")

  private val listOfEntryAdapter: JsonAdapter<List<AggregationApi.Entry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AggregationApi.Entry::class.java),
      emptySet(), "aggregations")

  /**
   * Caches the reflective constructor; volatile makes a lookup on one thread visible to the
   * others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AggregationApi.RangeAggregationsDto>? = null

  override fun fromJson(reader: JsonReader): AggregationApi.RangeAggregationsDto {
    var totalHits: Long? = null
    var aggregations: List<AggregationApi.Entry>? = null
    // All bits set means every defaulted parameter still needs its default; bit 1 stands for
    // aggregations.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> totalHits = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalHits",
            "totalHits", reader)
        1 -> {
          aggregations = listOfEntryAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "aggregations", "aggregations", reader)
          // "aggregations" was present, so its default value is not needed
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // The mask equals this value only when aggregations was read, so the non-null assertion below
    // holds.
    if (mask0 == 0xfffffffd.toInt()) {
      return AggregationApi.RangeAggregationsDto(
          totalHits = totalHits ?: throw Util.missingProperty("totalHits", "totalHits", reader),
          aggregations = aggregations!!
      )
    } else {
      // This constructor takes the arguments, the mask and a marker; each set bit makes it use the
      // declared default, here the empty list.
      val localConstructor: Constructor<AggregationApi.RangeAggregationsDto> =
          this.constructorRef ?:
          AggregationApi.RangeAggregationsDto::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // With aggregations absent, as in {"totalHits":5}, mask0 stays -1 and the result holds 5
      // hits and an empty list. totalHits has no default and must be present on both paths.
      return localConstructor.newInstance(
          totalHits ?: throw Util.missingProperty("totalHits", "totalHits", reader),
          aggregations,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AggregationApi.RangeAggregationsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalHits")
    longAdapter.toJson(writer, value_.totalHits)
    writer.name("aggregations")
    listOfEntryAdapter.toJson(writer, value_.aggregations)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AggregationApi.RangeAggregationsDto)"
}
