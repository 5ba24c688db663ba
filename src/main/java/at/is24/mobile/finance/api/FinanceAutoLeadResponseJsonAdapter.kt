/*
 * Converts FinanceAutoLeadResponse to and from JSON with two optional keys, id and
 * selectedPartners. fromJson records which of the two keys appeared by clearing one bit of a mask
 * per key. If both keys appeared, it calls the ordinary constructor. Otherwise it calls the Kotlin
 * synthetic default-argument constructor, which is found once by reflection and cached in a
 * volatile field, so absent keys receive the class's declared defaults. toJson always writes both
 * keys.
 */
package at.is24.mobile.finance.api

import at.is24.mobile.finance.data.FinancingPartner
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("FunctionName")
class FinanceAutoLeadResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FinanceAutoLeadResponse>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "selectedPartners")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java,
      emptySet(), "id"
  )

  /**
   * The MutableList parameterized type maps to java.util.List at runtime, matching the
   * List<FinancingPartner>? property.
   */
  private val nullableListOfFinancingPartnerAdapter: JsonAdapter<List<FinancingPartner>?> = moshi.adapter(
      Types.newParameterizedType(
          MutableList::class.java,
          FinancingPartner::class.java
      ),
      emptySet(), "selectedPartners"
  )

  @Volatile
  private var constructorRef: Constructor<FinanceAutoLeadResponse>? = null

  override fun fromJson(reader: JsonReader): FinanceAutoLeadResponse {
    var id: String? = null
    var selectedPartners: List<FinancingPartner>? = null
    // Bit 0 tracks id and bit 1 tracks selectedPartners; a set bit means the key was absent.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          // 0x1.inv() clears bit 0: mask -1 becomes -2 (0xFFFFFFFE).
          mask = mask and 0x0000_0001.inv()
        }

        1 -> {
          selectedPartners = nullableListOfFinancingPartnerAdapter.fromJson(reader)
          // Clears bit 1; with both keys present, the mask becomes 0xFFFFFFFC (-4).
          mask = mask and 0x0000_0002.inv()
        }
      }
    }
    reader.endObject()
    @Suppress("NAME_SHADOWING")
    val result = if (mask == 0xFFFFFFFC.toInt()) {
      FinanceAutoLeadResponse(
          id = id,
          selectedPartners = selectedPartners,
      )
    } else {
      val localConstructor = constructorRef
      if (localConstructor == null) {
        // The signature must be String, List, the Int mask, then the marker type, mirroring the
        // two data class parameters plus the synthetic extras.
        constructorRef = FinanceAutoLeadResponse::class.java.getDeclaredConstructor(
            String::class.java,
            MutableList::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
      }
      // Reads the cached field again after filling it; the trailing null fills the marker
      // parameter.
      constructorRef!!.newInstance(
          id,
          selectedPartners,
          mask,
          null
      )
    }
    return result
  }

  override fun toString() = buildString(45) {
    append("GeneratedJsonAdapter(").append("FinanceAutoLeadResponse").append(')')
  }

  /**
   * Null values throw; both fields are written even when null, leaving omission to the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: FinanceAutoLeadResponse?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("selectedPartners")
    nullableListOfFinancingPartnerAdapter.toJson(writer, value.selectedPartners)
    writer.endObject()
  }
}
