/*
 * Maps a JSON object to and from ExposeV3Response.Condition, whose six properties are four
 * nullable strings, a nested energy certification and a list of strings. Each property type gets
 * its own adapter from the Moshi instance, so the nested certification and the list elements are
 * parsed by those adapters inside this one's loop. fromJson marks every name it reads in a
 * bitmask. When all six appeared it uses the direct constructor, and otherwise a cached reflective
 * constructor that supplies defaults. toJson writes the six names in the same order as the options
 * table.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ExposeV3Response_ConditionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExposeV3Response.Condition>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lastModification",
        "yearOfConstruction",
        "type",
        "energyCertification",
        "age",
        "buildingCertificates",
    )

    /**
     * One adapter serves all four String properties, even though it is requested under the first
     * property's name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet<Annotation>(),
        "lastModification",
    )

    private val nullableEnergyCertificationAdapter:
        JsonAdapter<ExposeV3Response.Condition.EnergyCertification?> =
            moshi.adapter<ExposeV3Response.Condition.EnergyCertification?>(
                ExposeV3Response.Condition.EnergyCertification::class.java,
                emptySet<Annotation>(),
                "energyCertification",
            )

    /**
     * The parameterized type asks Moshi for a List<String> adapter, so a JSON array is read
     * element by element with String elements.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet<Annotation>(),
        "buildingCertificates",
    )

    @Volatile
    private var constructorRef: Constructor<ExposeV3Response.Condition>? = null

    override fun fromJson(reader: JsonReader): ExposeV3Response.Condition {
        // Each cleared bit marks a property that was read; missing ones take the constructor's defaults.
        var mask = -1
        var lastModification: String? = null
        var yearOfConstruction: String? = null
        var type: String? = null
        var energyCertification: ExposeV3Response.Condition.EnergyCertification? = null
        var age: String? = null
        var buildingCertificates: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name is read again and overwrites the earlier value; clearing an already
            // cleared bit changes nothing.
            when (reader.selectName(options)) {
                0 -> {
                    lastModification = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    yearOfConstruction = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    energyCertification = nullableEnergyCertificationAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    age = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    buildingCertificates = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Six cleared bits give -1 and 0x3F.inv() = -64, meaning every name appeared at least
        // once.
        if (mask == -64) {
            return ExposeV3Response.Condition(
                lastModification = lastModification,
                yearOfConstruction = yearOfConstruction,
                type = type,
                energyCertification = energyCertification,
                age = age,
                buildingCertificates = buildingCertificates,
            )
        }
        // Parameter types must follow the property order exactly, ending with the Int mask and the
        // marker type; List is passed without its type argument because reflection sees the erased
        // type.
        val localConstructor = constructorRef
            ?: ExposeV3Response.Condition::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                ExposeV3Response.Condition.EnergyCertification::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // Set bits pick defaults. If only type and energyCertification arrived, mask is -1 and
        // 4.inv() and 8.inv() = -13. The other four properties then take their defaults, while
        // those two keep what was read, null included.
        return localConstructor.newInstance(
            lastModification,
            yearOfConstruction,
            type,
            energyCertification,
            age,
            buildingCertificates,
            mask,
            null,
        )
    }

    /**
     * Null input is rejected here; callers that write an absent Condition need the nullSafe
     * wrapper the message names.
     */
    override fun toJson(writer: JsonWriter, value: ExposeV3Response.Condition?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lastModification")
        nullableStringAdapter.toJson(writer, value.lastModification)

        writer.name("yearOfConstruction")
        nullableStringAdapter.toJson(writer, value.yearOfConstruction)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)

        writer.name("energyCertification")
        nullableEnergyCertificationAdapter.toJson(writer, value.energyCertification)

        writer.name("age")
        nullableStringAdapter.toJson(writer, value.age)

        writer.name("buildingCertificates")
        nullableListOfStringAdapter.toJson(writer, value.buildingCertificates)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ExposeV3Response.Condition)"
}
