/*
 * Reads and writes FinanceAutoLeadRequest.Lead, a JSON object whose personalData, householdData
 * and loanData are required objects, propertyData is an optional nullable object and targetData is
 * an optional string. Each nested object is handed to its own adapter from the Moshi instance, so
 * parsing recurses into the adapters for those types. fromJson tracks in a bit mask only whether
 * targetData was given, and that decides between calling the constructor directly or through the
 * cached defaults constructor. toJson visits the five properties in a fixed order.
 */
package at.is24.mobile.finance.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FinanceAutoLeadRequest_LeadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FinanceAutoLeadRequest.Lead>() {

    /**
     * selectName returns the position in this list, matching the when branches 0 to 4.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("personalData", "householdData", "loanData", "propertyData", "targetData")

    val personalDataAdapter: JsonAdapter<FinanceAutoLeadRequest.PersonalData> =
        moshi.adapter(FinanceAutoLeadRequest.PersonalData::class.java, emptySet(), "personalData")

    val householdDataAdapter: JsonAdapter<FinanceAutoLeadRequest.HouseholdData> =
        moshi.adapter(FinanceAutoLeadRequest.HouseholdData::class.java, emptySet(), "householdData")

    val loanDataAdapter: JsonAdapter<FinanceAutoLeadRequest.LoanData> =
        moshi.adapter(FinanceAutoLeadRequest.LoanData::class.java, emptySet(), "loanData")

    /**
     * propertyData has no default bit, so an absent value and a JSON null both reach the
     * constructor as null.
     */
    val nullablePropertyDataAdapter: JsonAdapter<FinanceAutoLeadRequest.PropertyData?> =
        moshi.adapter(FinanceAutoLeadRequest.PropertyData::class.java, emptySet(), "propertyData")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "targetData")

    @Volatile
    var constructorRef: Constructor<FinanceAutoLeadRequest.Lead>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): FinanceAutoLeadRequest.Lead {
        // Only bit 4, the position of targetData among the constructor parameters, is ever cleared
        // here; every other bit stays set.
        var mask0 = -1

        var personalData: FinanceAutoLeadRequest.PersonalData? = null
        var householdData: FinanceAutoLeadRequest.HouseholdData? = null
        var loanData: FinanceAutoLeadRequest.LoanData? = null
        var propertyData: FinanceAutoLeadRequest.PropertyData? = null
        var targetData: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    personalData = personalDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "personalData",
                        "personalData",
                        reader,
                    )

                1 ->
                    householdData = householdDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "householdData",
                        "householdData",
                        reader,
                    )

                2 ->
                    loanData = loanDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "loanData",
                        "loanData",
                        reader,
                    )

                // Unlike the other keys, a JSON null here is accepted and stored.
                3 -> propertyData = nullablePropertyDataAdapter.fromJson(reader)
                4 -> {
                    // A null targetData is rejected rather than falling back to the default, so
                    // the bit is cleared only after a non-null read.
                    targetData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "targetData",
                        "targetData",
                        reader,
                    )
                    // value of targetData not null - reset default mask
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: when targetData was read, -1 and 0xffffffef leaves exactly 0xffffffef and this
        // branch runs, where targetData is known to be non-null. Without the key, the mask stays
        // -1 and the reflective branch supplies the default.
        if (mask0 == 0xffffffef.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            return FinanceAutoLeadRequest.Lead(
                personalData = personalData ?: throw Util.missingProperty(
                    "personalData",
                    "personalData",
                    reader,
                ),
                householdData = householdData ?: throw Util.missingProperty(
                    "householdData",
                    "householdData",
                    reader,
                ),
                loanData = loanData ?: throw Util.missingProperty("loanData", "loanData", reader),
                propertyData = propertyData,
                targetData = targetData as String,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor = this.constructorRef
                ?: FinanceAutoLeadRequest.Lead::class.java.getDeclaredConstructor(
                    FinanceAutoLeadRequest.PersonalData::class.java,
                    FinanceAutoLeadRequest.HouseholdData::class.java,
                    FinanceAutoLeadRequest.LoanData::class.java,
                    FinanceAutoLeadRequest.PropertyData::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    // Stored after the first lookup, so later objects without targetData skip the
                    // reflective search.
                    this.constructorRef = it
                }
            // The required objects are checked on this path too, so a missing personalData,
            // householdData or loanData throws on either branch. targetData goes in as null with
            // bit 4 still set.
            return localConstructor.newInstance(
                personalData ?: throw Util.missingProperty("personalData", "personalData", reader),
                householdData ?: throw Util.missingProperty("householdData", "householdData", reader),
                loanData ?: throw Util.missingProperty("loanData", "loanData", reader),
                propertyData,
                targetData,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FinanceAutoLeadRequest.Lead?,
    ) {
        // A null Lead is rejected outright; callers holding a nullable value need the nullSafe
        // wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("personalData")
        personalDataAdapter.toJson(writer, value_.personalData)
        writer.name("householdData")
        householdDataAdapter.toJson(writer, value_.householdData)
        writer.name("loanData")
        loanDataAdapter.toJson(writer, value_.loanData)
        writer.name("propertyData")
        // The nullable adapter lets a null propertyData be passed to the writer instead of being
        // rejected.
        nullablePropertyDataAdapter.toJson(writer, value_.propertyData)
        writer.name("targetData")
        stringAdapter.toJson(writer, value_.targetData)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"FinanceAutoLeadRequest.Lead"})"
}
