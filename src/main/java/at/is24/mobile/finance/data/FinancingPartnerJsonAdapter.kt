/*
 * Converts JSON to FinancingPartner and back with Moshi's streaming API. fromJson holds the four
 * required values as nulls until they are seen, and it tracks the two defaulted ones, logoUrl and
 * isChecked, in a bit mask. If both defaulted fields were present, it calls the primary
 * constructor. Otherwise it uses a cached reflective defaults constructor and passes it the mask.
 * In either path, a missing required field raises missingProperty.
 */
package at.is24.mobile.finance.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FinancingPartnerJsonAdapter(moshi: Moshi) : JsonAdapter<FinancingPartner>() {
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "logoUrl",
        "interestRate",
        "type",
        "isChecked",
    )
    /**
     * id, name and type share this adapter, and a null result for any of them throws
     * unexpectedNull; logoUrl has its own adapter, whose null result is kept.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "id",
    )
    @JvmField
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "logoUrl",
    )
    @JvmField
    val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet<Annotation>(),
        "interestRate",
    )
    @JvmField
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet<Annotation>(),
        "isChecked",
    )

    /**
     * Filled on the first object lacking logoUrl or isChecked, then reused.
     */
    @Volatile
    @JvmField
    var constructorRef: Constructor<FinancingPartner>? = null

    override fun fromJson(reader: JsonReader): FinancingPartner {
        // Each set bit marks an optional parameter that was not present in the JSON.
        var mask = -1
        var idArg: String? = null
        var nameArg: String? = null
        var logoUrlArg: String? = null
        var interestRateArg: Double? = null
        var typeArg: String? = null
        // When isChecked is absent, this false is passed through unchanged, and the still-set bit
        // 0x20 lets the defaults constructor apply the declared default.
        var isCheckedArg: Boolean? = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Required fields clear no bit; their presence is checked after the loop by
                // testing for null.
                0 -> idArg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> nameArg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> {
                    // An explicit JSON null is kept as null and still counts as present, clearing
                    // bit 0x4.
                    logoUrlArg = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> interestRateArg = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("interestRate", "interestRate", reader)
                4 -> typeArg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                5 -> {
                    isCheckedArg = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isChecked", "isChecked", reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -37 is the inverse of (0x4 or 0x20), meaning both optional fields were seen. A body
        // without logoUrl leaves -1 and ~0x20 = -33, taking the else branch with bit 2 still set.
        return if (mask == -37) {
            val rId = idArg ?: throw Util.missingProperty("id", "id", reader)
            val rName = nameArg ?: throw Util.missingProperty("name", "name", reader)
            val rInterestRate = interestRateArg ?: throw Util.missingProperty("interestRate", "interestRate", reader)
            val rType = typeArg ?: throw Util.missingProperty("type", "type", reader)
            FinancingPartner(
                id = rId,
                name = rName,
                logoUrl = logoUrlArg,
                interestRate = rInterestRate,
                type = rType,
                isChecked = isCheckedArg ?: false,
            )
        } else {
            // Missing optional values are filled in by the synthetic defaults constructor.
            val localConstructor = constructorRef ?: FinancingPartner::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            val rId = idArg ?: throw Util.missingProperty("id", "id", reader)
            val rName = nameArg ?: throw Util.missingProperty("name", "name", reader)
            val rInterestRate = interestRateArg ?: throw Util.missingProperty("interestRate", "interestRate", reader)
            val rType = typeArg ?: throw Util.missingProperty("type", "type", reader)
            // The mask and a null marker fill the two trailing synthetic parameters after the six
            // property values.
            localConstructor.newInstance(rId, rName, logoUrlArg, rInterestRate, rType, isCheckedArg, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FinancingPartner?) {
        val value = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("logoUrl")
        // A null logoUrl goes through the nullable adapter; the writer's serializeNulls setting
        // decides whether a null is written or the name is dropped.
        nullableStringAdapter.toJson(writer, value.logoUrl)
        writer.name("interestRate")
        doubleAdapter.toJson(writer, value.interestRate)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("isChecked")
        booleanAdapter.toJson(writer, value.isChecked)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 38 matches the length of the fixed text.
        return buildString(38) { append("GeneratedJsonAdapter(FinancingPartner)") }
    }
}
