/*
 * Converts Subscription to and from a JSON object with six keys, passing each value to a nullable
 * adapter from the Moshi instance. fromJson reads keys in any order, skips unknown keys, and
 * clears one bit of mask0 for each known key it sees. If all six were seen it calls the primary
 * constructor; otherwise it calls a reflective defaults constructor with the mask, so missing
 * properties take their declared defaults. toJson writes all six keys in a fixed order, using
 * "status" for the state property.
 */
package at.is24.mobile.offer.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class SubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Subscription>() {
  /**
   * Looked up once on the first incomplete object and reused. Volatile makes the stored value
   * visible across threads; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Subscription>? = null

  /**
   * The position of each name is the index selectName returns and the bit cleared in mask0, from
   * "date" at bit 0 to "status" at bit 5.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
        "date",
        "subscriptionDate",
        "expiryDate",
        "chargedPrice",
        "durationInDays",
        "status"
      )

  /**
   * One String adapter serves date, subscriptionDate and expiryDate.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "date")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "chargedPrice")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "durationInDays")

  /**
   * The JSON key is "status", but the property is named state.
   */
  private val nullableSubscriptionStateAdapter: JsonAdapter<Subscription.SubscriptionState?> =
      moshi.adapter(Subscription.SubscriptionState::class.java, emptySet(), "state")

  override fun fromJson(reader: JsonReader): Subscription {
    var date: String? = null
    var subscriptionDate: String? = null
    var expiryDate: String? = null
    var chargedPrice: Double? = null
    var durationInDays: Int? = null
    var state: Subscription.SubscriptionState? = null
    // Each bit that is cleared marks a property that was present in the JSON.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          date = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A repeated key overwrites the earlier value; its bit is already cleared.
          subscriptionDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          expiryDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          chargedPrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          durationInDays = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          state = nullableSubscriptionStateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has the low six bits cleared, so every key was present. If only "status" arrives,
    // mask0 is 0xffffffdf: bits 0 to 4 stay set, and the defaults constructor gives those five
    // properties their default of null.
    if (mask0 == 0xffffffc0.toInt()) {
      return Subscription(
        date = date,
        subscriptionDate = subscriptionDate,
        expiryDate = expiryDate,
        chargedPrice = chargedPrice,
        durationInDays = durationInDays,
        state = state,
      )
    } else {
      // Missing properties are filled in by the synthetic defaults constructor.
      val localConstructor: Constructor<Subscription> = this.constructorRef
          ?: Subscription::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Double::class.javaObjectType,
            Int::class.javaObjectType,
            Subscription.SubscriptionState::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The Int argument is the mask of properties to default, and the trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(
        date,
        subscriptionDate,
        expiryDate,
        chargedPrice,
        durationInDays,
        state,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Subscription?) {
    if (value_ == null) {
      // A null value throws here; nullable values need the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.name("subscriptionDate")
    nullableStringAdapter.toJson(writer, value_.subscriptionDate)
    writer.name("expiryDate")
    nullableStringAdapter.toJson(writer, value_.expiryDate)
    writer.name("chargedPrice")
    nullableDoubleAdapter.toJson(writer, value_.chargedPrice)
    writer.name("durationInDays")
    nullableIntAdapter.toJson(writer, value_.durationInDays)
    writer.name("status")
    nullableSubscriptionStateAdapter.toJson(writer, value_.state)
    writer.endObject()
  }

  /**
   * The capacity of 34 is the exact length of the resulting string.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Subscription").append(')')
  }
}
