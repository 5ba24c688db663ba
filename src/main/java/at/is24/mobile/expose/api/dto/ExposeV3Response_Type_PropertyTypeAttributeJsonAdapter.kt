/*
 * Converts PropertyTypeAttribute, which holds three nullable Boolean flags, to and from a JSON
 * object, using one shared Boolean adapter. Reading clears a mask bit for each flag key found and
 * ignores other keys. If all three were found, the constructor is called directly. Otherwise the
 * reflective defaults constructor fills the missing flags. toJson writes the three flags back in a
 * fixed order.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExposeV3Response_Type_PropertyTypeAttributeJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExposeV3Response.Type.PropertyTypeAttribute>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isDeveloperProject", "isInvestmentProperty", "isEditorialProperty")

    /**
     * One boxed Boolean adapter serves all three flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isDeveloperProject")

    @Volatile
    private var constructorRef: Constructor<ExposeV3Response.Type.PropertyTypeAttribute>? = null

    override fun toString(): String =
        buildString(65) { append("GeneratedJsonAdapter(ExposeV3Response.Type.PropertyTypeAttribute)") }

    override fun fromJson(reader: JsonReader): ExposeV3Response.Type.PropertyTypeAttribute? {
        var isDeveloperProject: Boolean? = null
        var isInvestmentProperty: Boolean? = null
        var isEditorialProperty: Boolean? = null
        // Bits 0, 1 and 2 stand for isDeveloperProject, isInvestmentProperty and
        // isEditorialProperty. A bit is cleared when its key is read, whatever the value, null
        // included.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    isDeveloperProject = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    isInvestmentProperty = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    isEditorialProperty = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // Example: if only isDeveloperProject and isEditorialProperty are present, the mask is -1
        // and not 1 and not 4 = 0xfffffffa. Bit 1 stays set, so isInvestmentProperty takes its
        // declared default through the constructor below.
        if (mask0 == 0xfffffff8.toInt()) {
            return ExposeV3Response.Type.PropertyTypeAttribute(
                isDeveloperProject = isDeveloperProject,
                isInvestmentProperty = isInvestmentProperty,
                isEditorialProperty = isEditorialProperty,
            )
        } else {
            // The volatile field is copied into a local so that the null check and the later use
            // see the same value.
            val localConstructor = constructorRef
            val constructor = localConstructor ?: ExposeV3Response.Type.PropertyTypeAttribute::class.java
                .getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            return constructor.newInstance(
                isDeveloperProject,
                isInvestmentProperty,
                isEditorialProperty,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes the three flags under their JSON names in a fixed order. A null value throws instead
     * of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ExposeV3Response.Type.PropertyTypeAttribute?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isDeveloperProject")
        nullableBooleanAdapter.toJson(writer, value.isDeveloperProject)

        writer.name("isInvestmentProperty")
        nullableBooleanAdapter.toJson(writer, value.isInvestmentProperty)

        writer.name("isEditorialProperty")
        nullableBooleanAdapter.toJson(writer, value.isEditorialProperty)

        writer.endObject()
    }
}
