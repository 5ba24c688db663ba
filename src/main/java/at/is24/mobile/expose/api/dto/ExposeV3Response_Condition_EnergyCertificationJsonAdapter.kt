/*
 * Maps a JSON object to and from ExposeV3Response.Condition.EnergyCertification, which has one
 * nullable Double for energyConsumptionValue and six nullable strings. fromJson reads names
 * through the options table, clears one bitmask bit per name read and skips any name it does not
 * know, so extra fields in the payload are tolerated. Afterwards it uses the direct constructor
 * when all seven names appeared. Otherwise it uses a cached reflective constructor that takes the
 * mask and fills the rest with defaults. toJson writes the seven properties in the options order.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ExposeV3Response_Condition_EnergyCertificationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExposeV3Response.Condition.EnergyCertification>() {
    /**
     * The index selectName returns for each name equals its branch number in fromJson and the
     * exponent of the bit it clears, from 1 for index 0 up to 0x40 for index 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "energyConsumptionValue",
        "heatingDemand",
        "validTo",
        "heatingDemandClass",
        "totalEnergyEfficiencyFactorClass",
        "energyRequirement",
        "totalEnergyEfficiencyFactor",
    )

    /**
     * The boxed Double type is requested so that a JSON null can be held as null rather than
     * requiring a primitive value.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(
        Double::class.javaObjectType,
        emptySet<Annotation>(),
        "energyConsumptionValue",
    )

    /**
     * Shared by all six String properties, despite the name it is requested with.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet<Annotation>(),
        "heatingDemand",
    )

    @Volatile
    private var constructorRef: Constructor<ExposeV3Response.Condition.EnergyCertification>? = null

    override fun fromJson(reader: JsonReader): ExposeV3Response.Condition.EnergyCertification {
        // Each cleared bit marks a property that was read; missing ones take the constructor's defaults.
        var mask = -1
        var energyConsumptionValue: Double? = null
        var heatingDemand: String? = null
        var validTo: String? = null
        var heatingDemandClass: String? = null
        var totalEnergyEfficiencyFactorClass: String? = null
        var energyRequirement: String? = null
        var totalEnergyEfficiencyFactor: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here still clears the bit and stores null, so it overrides the
                    // constructor default.
                    energyConsumptionValue = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    heatingDemand = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    validTo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    heatingDemandClass = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    totalEnergyEfficiencyFactorClass = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    energyRequirement = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    totalEnergyEfficiencyFactor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName has to come before skipValue because selectName leaves an unmatched
                    // name unconsumed.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all seven properties read, mask is -1 and 0x7F.inv() = -128, so this test means
        // none is missing.
        if (mask == -128) {
            return ExposeV3Response.Condition.EnergyCertification(
                energyConsumptionValue = energyConsumptionValue,
                heatingDemand = heatingDemand,
                validTo = validTo,
                heatingDemandClass = heatingDemandClass,
                totalEnergyEfficiencyFactorClass = totalEnergyEfficiencyFactorClass,
                energyRequirement = energyRequirement,
                totalEnergyEfficiencyFactor = totalEnergyEfficiencyFactor,
            )
        }
        // Double::class.javaObjectType matches the boxed Double parameter; a primitive double here
        // would not find the constructor.
        val localConstructor = constructorRef
            ?: ExposeV3Response.Condition.EnergyCertification::class.java.getDeclaredConstructor(
                Double::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // Example: JSON with only validTo and heatingDemandClass gives mask -1 and 4.inv() and
        // 8.inv() = -13. Bits 1, 2, 0x10, 0x20 and 0x40 stay set, so the other five properties
        // take their defaults.
        return localConstructor.newInstance(
            energyConsumptionValue,
            heatingDemand,
            validTo,
            heatingDemandClass,
            totalEnergyEfficiencyFactorClass,
            energyRequirement,
            totalEnergyEfficiencyFactor,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ExposeV3Response.Condition.EnergyCertification?,
    ) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Whether a null property is emitted or dropped together with its name depends on the
        // writer's serializeNulls setting.
        writer.name("energyConsumptionValue")
        nullableDoubleAdapter.toJson(writer, value.energyConsumptionValue)

        writer.name("heatingDemand")
        nullableStringAdapter.toJson(writer, value.heatingDemand)

        writer.name("validTo")
        nullableStringAdapter.toJson(writer, value.validTo)

        writer.name("heatingDemandClass")
        nullableStringAdapter.toJson(writer, value.heatingDemandClass)

        writer.name("totalEnergyEfficiencyFactorClass")
        nullableStringAdapter.toJson(writer, value.totalEnergyEfficiencyFactorClass)

        writer.name("energyRequirement")
        nullableStringAdapter.toJson(writer, value.energyRequirement)

        writer.name("totalEnergyEfficiencyFactor")
        nullableStringAdapter.toJson(writer, value.totalEnergyEfficiencyFactor)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ExposeV3Response.Condition.EnergyCertification)"
}
