/*
 * Converts PropertyData.Localization.Address to and from a JSON object with four optional string
 * names: city, street, streetNumber and zip. fromJson reads each one through a shared nullable
 * String adapter and clears one bit of mask0 per name, so any subset of the four may appear. If
 * all four appear, the constructor is called directly. Otherwise the cached reflective
 * default-argument constructor receives the mask and fills the missing fields with their declared
 * defaults. toJson writes the four names in the same order.
 */
package at.is24.mobile.offer.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RedundantVisibilityModifier")
class PropertyData_Localization_AddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PropertyData.Localization.Address>() {
  @Volatile
  private var constructorRef: Constructor<PropertyData.Localization.Address>? = null

  /**
   * The index selectName returns for each name matches a bit position in mask0: city is bit 0,
   * street bit 1, streetNumber bit 2 and zip bit 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("city", "street", "streetNumber",
      "zip")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "city")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): PropertyData.Localization.Address {
    var city: String? = null
    var street: String? = null
    var streetNumber: String? = null
    var zip: String? = null
    // A cleared bit marks a value read from JSON; set bits fall back to the constructor defaults.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value. Its bit is already cleared, so the mask does
      // not change.
      when (reader.selectName(options)) {
        0 -> {
          city = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          street = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          streetNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          zip = nullableStringAdapter.fromJson(reader)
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
    // Example: a body with only city and zip clears bits 0 and 3, giving 0xfffffff6 rather than
    // 0xfffffff0. street and streetNumber then take their defaults through the reflective path.
    if (mask0 == 0xfffffff0.toInt()) {
      return PropertyData.Localization.Address(
          city = city,
          street = street,
          streetNumber = streetNumber,
          zip = zip
      )
    } else {
      // The parameter order (four strings, then the mask and the marker) must match the declared
      // constructor exactly, or the lookup fails.
      val localConstructor: Constructor<PropertyData.Localization.Address> = this.constructorRef
          ?: PropertyData.Localization.Address::class.java.getDeclaredConstructor(
              String::class.java, String::class.java, String::class.java, String::class.java,
              Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(city, street, streetNumber, zip, mask0, null)
    }
  }

  @Suppress("DEPRECATION")
  override fun toJson(writer: JsonWriter, value: PropertyData.Localization.Address?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("street")
    nullableStringAdapter.toJson(writer, value.street)
    writer.name("streetNumber")
    nullableStringAdapter.toJson(writer, value.streetNumber)
    writer.name("zip")
    nullableStringAdapter.toJson(writer, value.zip)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("PropertyData.Localization.Address").append(')') }
}
