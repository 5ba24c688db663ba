/*
 * Converts between JSON objects and PropertyData for Moshi, passing each of the seven keys to the
 * adapter Moshi supplies for that nested type. Reading walks the object once and matches keys by
 * their index in options. It skips unknown keys and records each key it saw by clearing one bit in
 * a mask. If all seven keys appeared, the constructor is called directly; otherwise a cached
 * reflective default-arguments constructor fills in the missing ones. Writing emits every key in a
 * fixed order.
 */
package at.is24.mobile.offer.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PropertyDataJsonAdapter(moshi: Moshi) : JsonAdapter<PropertyData>() {

    /**
     * The order here fixes the indices that selectName returns, and both the when branches in
     * fromJson and the bits 1 to 0x40 rely on them, so reordering keys means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "area",
        "description",
        "localization",
        "object",
        "pictures",
        "priceInformation",
        "type"
    )

    private val nullableAreaAdapter: JsonAdapter<PropertyData.Area?> =
        moshi.adapter(PropertyData.Area::class.java, emptySet(), "area")
    private val nullableDescriptionAdapter: JsonAdapter<PropertyData.Description?> =
        moshi.adapter(PropertyData.Description::class.java, emptySet(), "description")
    private val nullableLocalizationAdapter: JsonAdapter<PropertyData.Localization?> =
        moshi.adapter(PropertyData.Localization::class.java, emptySet(), "localization")
    /**
     * The third argument is the Kotlin property name obj, which names the field in Moshi's
     * diagnostics, while the JSON key stays "object".
     */
    private val nullableObjectAdapter: JsonAdapter<PropertyData.Object?> =
        moshi.adapter(PropertyData.Object::class.java, emptySet(), "obj")
    private val nullableListOfPictureAdapter: JsonAdapter<List<PropertyData.Picture>?> =
        moshi.adapter<List<PropertyData.Picture>?>(
            Types.newParameterizedType(List::class.java, PropertyData.Picture::class.java),
            emptySet(),
            "pictures"
        )
    private val nullablePriceInformationAdapter: JsonAdapter<PropertyData.PriceInformation?> =
        moshi.adapter(PropertyData.PriceInformation::class.java, emptySet(), "priceInformation")
    private val nullableTypeAdapter: JsonAdapter<PropertyData.Type?> =
        moshi.adapter(PropertyData.Type::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<PropertyData>? = null

    override fun fromJson(reader: JsonReader): PropertyData? {
        reader.beginObject()
        // All bits start set, and a set bit means "use the default"; each key that is read clears
        // its bit, so JSON holding only area and type leaves -1 & ~1 & ~0x40 = -66.
        var mask = -1
        var area: PropertyData.Area? = null
        var description: PropertyData.Description? = null
        var localization: PropertyData.Localization? = null
        var obj: PropertyData.Object? = null
        var pictures: List<PropertyData.Picture>? = null
        var priceInformation: PropertyData.PriceInformation? = null
        var type: PropertyData.Type? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    area = nullableAreaAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    description = nullableDescriptionAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    localization = nullableLocalizationAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    obj = nullableObjectAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    pictures = nullableListOfPictureAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    priceInformation = nullablePriceInformationAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    type = nullableTypeAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                -1 -> {
                    // selectName returned -1 without consuming the name, so both the name and the
                    // value must be skipped to keep the reader aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All seven properties were present: no defaults needed
        return if (mask == -128) {
            PropertyData(
                area = area,
                description = description,
                localization = localization,
                obj = obj,
                pictures = pictures,
                priceInformation = priceInformation,
                type = type
            )
        } else {
            // Kotlin's default-arguments constructor takes the seven values, the mask and a
            // trailing marker argument passed as null. For each set bit it ignores the passed
            // value and uses that parameter's declared default, so with mask -66 it keeps area and
            // type and defaults the other five.
            val localConstructor: Constructor<PropertyData> = this.constructorRef
                ?: PropertyData::class.java.getDeclaredConstructor(
                    PropertyData.Area::class.java,
                    PropertyData.Description::class.java,
                    PropertyData.Localization::class.java,
                    PropertyData.Object::class.java,
                    List::class.java,
                    PropertyData.PriceInformation::class.java,
                    PropertyData.Type::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                area,
                description,
                localization,
                obj,
                pictures,
                priceInformation,
                type,
                mask,
                null
            )
        }
    }

    /**
     * Every property name is written, and a null property is handed to its nested adapter as is
     * rather than skipped here.
     */
    override fun toJson(writer: JsonWriter, value: PropertyData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("area")
        nullableAreaAdapter.toJson(writer, value.area)
        writer.name("description")
        nullableDescriptionAdapter.toJson(writer, value.description)
        writer.name("localization")
        nullableLocalizationAdapter.toJson(writer, value.localization)
        writer.name("object")
        nullableObjectAdapter.toJson(writer, value.obj)
        writer.name("pictures")
        nullableListOfPictureAdapter.toJson(writer, value.pictures)
        writer.name("priceInformation")
        nullablePriceInformationAdapter.toJson(writer, value.priceInformation)
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact length of "GeneratedJsonAdapter(PropertyData)": 20 + 1 + 12 + 1
     * characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PropertyData").append(')')
    }
}
