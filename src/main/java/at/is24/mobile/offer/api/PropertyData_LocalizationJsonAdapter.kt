/*
 * Maps PropertyData.Localization to and from a JSON object holding one optional address object, as
 * a Moshi JsonAdapter. Parsing of the nested object goes to whatever adapter the Moshi instance
 * returns for PropertyData.Localization.Address, so this class only tracks whether the address
 * name appeared. That presence, kept in mask0, decides between the direct constructor and the
 * reflective default-argument constructor cached in constructorRef.
 */
package at.is24.mobile.offer.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RedundantVisibilityModifier")
class PropertyData_LocalizationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PropertyData.Localization>() {
  @Volatile
  private var constructorRef: Constructor<PropertyData.Localization>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("address")

  /**
   * Looked up once at construction. A JSON null for address comes back as null and still counts as
   * present.
   */
  private val nullableAddressAdapter: JsonAdapter<PropertyData.Localization.Address?> =
      moshi.adapter(PropertyData.Localization.Address::class.java, emptySet(), "address")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): PropertyData.Localization {
    var address: PropertyData.Localization.Address? = null
    // A cleared bit marks a value read from JSON; set bits fall back to the constructor defaults.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          address = nullableAddressAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next name, even when
          // the unknown value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return PropertyData.Localization(
          address = address
      )
    } else {
      // Reached only when address was absent. newInstance gets null for address with bit 0 still
      // set, so the constructor's default for address is used.
      val localConstructor: Constructor<PropertyData.Localization> = this.constructorRef
          ?: PropertyData.Localization::class.java.getDeclaredConstructor(
              PropertyData.Localization.Address::class.java, Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(address, mask0, null)
    }
  }

  @Suppress("DEPRECATION")
  override fun toJson(writer: JsonWriter, value: PropertyData.Localization?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    nullableAddressAdapter.toJson(writer, value.address)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PropertyData.Localization").append(')') }
}
