/*
 * Converts PropertyData.Type to and from a JSON object with "estateType" and "transferType" keys,
 * handing each value to an adapter taken from the Moshi instance. fromJson accepts the keys in any
 * order, skips unknown keys, and records in a bit mask which known keys appeared. If both appeared
 * it calls the normal constructor; otherwise it calls a defaults constructor found by reflection
 * and cached in constructorRef, so absent keys get the class's default values. toJson always
 * writes both keys.
 */
package at.is24.mobile.offer.api

import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.type.MarketingType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class PropertyData_TypeJsonAdapter(moshi: Moshi) : JsonAdapter<PropertyData.Type>() {
  /**
   * Filled lazily on the first object that lacks a key. Volatile lets other threads see the stored
   * value; if two threads race, each just looks the constructor up once.
   */
  @Volatile
  private var constructorRef: Constructor<PropertyData.Type>? = null

  /**
   * Index 0 and 1 from selectName match the when branches below and bits 0 and 1 of mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("estateType", "transferType")

  private val nullableRealEstateTypeAdapter: JsonAdapter<RealEstateType?> =
      moshi.adapter(RealEstateType::class.java, emptySet(), "estateType")

  private val nullableMarketingTypeAdapter: JsonAdapter<MarketingType?> =
      moshi.adapter(MarketingType::class.java, emptySet(), "transferType")

  override fun fromJson(reader: JsonReader): PropertyData.Type {
    var estateType: RealEstateType? = null
    var transferType: MarketingType? = null
    // Each bit that is cleared marks a property that was present in the JSON.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          estateType = nullableRealEstateTypeAdapter.fromJson(reader)
          // Clears bit 0, even for an explicit JSON null, so the null is kept instead of the
          // default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          transferType = nullableMarketingTypeAdapter.fromJson(reader)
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
    // Both low bits cleared means both keys were seen. With only "estateType" present, mask0 is
    // 0xfffffffe, so bit 1 stays set and the defaults constructor fills transferType.
    if (mask0 == 0xfffffffc.toInt()) {
      return PropertyData.Type(
        estateType = estateType,
        transferType = transferType,
      )
    } else {
      // Missing properties are filled in by the synthetic defaults constructor.
      val localConstructor: Constructor<PropertyData.Type> = this.constructorRef
          ?: PropertyData.Type::class.java.getDeclaredConstructor(
            RealEstateType::class.java,
            MarketingType::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // mask0 is passed as the flags argument and null fills the marker parameter.
      return localConstructor.newInstance(
        estateType,
        transferType,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PropertyData.Type?) {
    if (value_ == null) {
      // Throws on a null value; nullable values need the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("estateType")
    nullableRealEstateTypeAdapter.toJson(writer, value_.estateType)
    writer.name("transferType")
    nullableMarketingTypeAdapter.toJson(writer, value_.transferType)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PropertyData.Type").append(')')
  }
}
