/*
 * Converts a Type to and from JSON. It holds four nullable string keys and one nested
 * propertyTypeAttribute object, which it passes to the adapter Moshi supplies for that class.
 * fromJson clears one mask bit per key it reads. With all five bits cleared it builds the object
 * directly; otherwise it calls the cached defaults constructor with the mask. toJson writes all
 * five keys in declaration order.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExposeV3Response_TypeJsonAdapter(moshi: Moshi) : JsonAdapter<ExposeV3Response.Type>() {
    /**
     * Indices 0 to 4 follow this key order and match the bits 1, 2, 4, 8 and 16 that fromJson
     * clears. Reordering the keys means reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("estateType", "transferType", "estateDetailType",
        "useType", "propertyTypeAttribute")

    /**
     * The four string keys share this one adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "estateType")

    /**
     * Reads and writes the nested propertyTypeAttribute object through the adapter Moshi provides
     * for that class.
     */
    private val nullablePropertyTypeAttributeAdapter: JsonAdapter<ExposeV3Response.Type.PropertyTypeAttribute?> =
        moshi.adapter(ExposeV3Response.Type.PropertyTypeAttribute::class.java, emptySet(), "propertyTypeAttribute")

    @Volatile
    private var constructorRef: Constructor<ExposeV3Response.Type>? = null

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(ExposeV3Response.Type)") }

    override fun fromJson(reader: JsonReader): ExposeV3Response.Type? {
        var estateType: String? = null
        var transferType: String? = null
        var estateDetailType: String? = null
        var useType: String? = null
        var propertyTypeAttribute: ExposeV3Response.Type.PropertyTypeAttribute? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // For unknown keys both the name and the value are skipped, so extra fields do not
            // stop parsing. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    estateType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    transferType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    estateDetailType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    useType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    propertyTypeAttribute = nullablePropertyTypeAttributeAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with its low five bits cleared, which happens only when all five keys
        // appeared. Example: estateType and useType alone give 0xfffffff6, which leaves the bits
        // of the other three fields set, so those fields take their defaults.
        if (mask0 == 0xffffffe0.toInt()) {
            return ExposeV3Response.Type(
                estateType = estateType,
                transferType = transferType,
                estateDetailType = estateDetailType,
                useType = useType,
                propertyTypeAttribute = propertyTypeAttribute,
            )
        } else {
            val localConstructor = constructorRef
            val constructor = localConstructor ?: ExposeV3Response.Type::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                ExposeV3Response.Type.PropertyTypeAttribute::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // The trailing null fills the marker parameter. mask0 tells the constructor which of
            // the five passed values to replace with defaults.
            return constructor.newInstance(
                estateType,
                transferType,
                estateDetailType,
                useType,
                propertyTypeAttribute,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ExposeV3Response.Type?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, in declaration order. For a null field, the writer's
        // serializeNulls setting decides whether the key appears in the output.
        writer.beginObject()
        writer.name("estateType")
        nullableStringAdapter.toJson(writer, value.estateType)

        writer.name("transferType")
        nullableStringAdapter.toJson(writer, value.transferType)

        writer.name("estateDetailType")
        nullableStringAdapter.toJson(writer, value.estateDetailType)

        writer.name("useType")
        nullableStringAdapter.toJson(writer, value.useType)

        writer.name("propertyTypeAttribute")
        nullablePropertyTypeAttributeAdapter.toJson(writer, value.propertyTypeAttribute)

        writer.endObject()
    }
}
