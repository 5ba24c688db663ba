/*
 * Converts ProfileDataRequest to and from JSON without reflection on fields, using one shared
 * adapter for nullable strings and one for nullable Booleans. fromJson walks the object key by
 * key, mapping each recognised name through the options table to a slot index. It records which of
 * the ten constructor parameters actually appeared in a bitmask. That mask decides whether the
 * normal constructor can be called or whether the Kotlin synthetic defaults constructor must fill
 * the missing ones. toJson writes every property back under its wire name in a fixed order.
 */
package at.is24.mobile.profile.base.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only during construction to obtain the two delegate adapters.
 */
class ProfileDataRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileDataRequest>() {
    /**
     * The order here defines the indices returned by selectName, so it must stay aligned with the
     * when branches in fromJson and with the bit assigned to each branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "billingCity",
        "billingPostalCode",
        "billingStreet",
        "primaryContactSalutation",
        "primaryContactFirstname",
        "primaryContactLastname",
        "phone",
        "oneClickRequestEnabled",
        "isHomeowner",
        "contactMessage",
    )

    /**
     * The one string adapter is reused for all eight string properties; the last argument names a
     * property only for Moshi's error reporting.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "billingCity",
    )

    /**
     * javaObjectType gives java.lang.Boolean, so a JSON null can be read into the nullable Boolean
     * properties.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "oneClickRequestEnabled",
    )

    /**
     * Cached reflective constructor, filled on first need; concurrent callers may each look it up,
     * and any of the identical results may end up stored.
     */
    @Volatile
    private var constructorRef: Constructor<ProfileDataRequest>? = null

    /**
     * Unknown keys are skipped. An explicit JSON null still counts as present and clears its bit,
     * which here has the same effect as the null default.
     */
    override fun fromJson(reader: JsonReader): ProfileDataRequest {
        var billingCity: String? = null
        var billingPostalCode: String? = null
        var billingStreet: String? = null
        var salutation: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phone: String? = null
        var oneClickRequestEnabled: Boolean? = null
        var isHomeowner: Boolean? = null
        var contactMessage: String? = null
        // Starts with all bits set; bit i is cleared when option i is read, so a set bit means the
        // parameter was absent from the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                0 -> {
                    billingCity = nullableStringAdapter.fromJson(reader)
                    // Each branch clears its own bit: 0x1, 0x2, 0x4 … up to 0x200 for the tenth
                    // field, covering bits 0 to 9.
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    billingPostalCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    billingStreet = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    salutation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    oneClickRequestEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    isHomeowner = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    contactMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // Both the name and its value must be consumed to keep the reader positioned
                    // at the next key.
                    reader.skipValue()
                }
            }
        }
        // Throws if the object is not properly closed, so truncated input fails here rather than
        // yielding a partial object.
        reader.endObject()
        // With all ten bits cleared the mask is ~0x3FF = 0xFFFFFC00. For example, if only
        // billingCity and phone arrive, mask0 = -1 & ~0x1 & ~0x40 = 0xFFFFFFBE, so the synthetic
        // constructor path is taken instead.
        if (mask0 == 0xfffffc00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ProfileDataRequest(
                billingCity = billingCity,
                billingPostalCode = billingPostalCode,
                billingStreet = billingStreet,
                salutation = salutation,
                firstName = firstName,
                lastName = lastName,
                phone = phone,
                oneClickRequestEnabled = oneClickRequestEnabled,
                isHomeowner = isHomeowner,
                contactMessage = contactMessage,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (includes the DefaultConstructorMarker)
            val localConstructor: Constructor<ProfileDataRequest> = this.constructorRef ?: ProfileDataRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // The mask tells the synthetic constructor which arguments to ignore and replace with
            // their declared defaults; the trailing null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                billingCity,
                billingPostalCode,
                billingStreet,
                salutation,
                firstName,
                lastName,
                phone,
                oneClickRequestEnabled,
                isHomeowner,
                contactMessage,
                mask0,
                null,
            )
        }
    }

    /**
     * Every property is written under its wire name; whether null values appear in the output is
     * left to the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ProfileDataRequest?,
    ) {
        // A null object itself is rejected; callers that need it must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table.
        writer.beginObject()
        writer.name("billingCity")
        nullableStringAdapter.toJson(writer, value_.billingCity)
        writer.name("billingPostalCode")
        nullableStringAdapter.toJson(writer, value_.billingPostalCode)
        writer.name("billingStreet")
        nullableStringAdapter.toJson(writer, value_.billingStreet)
        writer.name("primaryContactSalutation")
        nullableStringAdapter.toJson(writer, value_.salutation)
        writer.name("primaryContactFirstname")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("primaryContactLastname")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("oneClickRequestEnabled")
        nullableBooleanAdapter.toJson(writer, value_.oneClickRequestEnabled)
        writer.name("isHomeowner")
        nullableBooleanAdapter.toJson(writer, value_.isHomeowner)
        writer.name("contactMessage")
        nullableStringAdapter.toJson(writer, value_.contactMessage)
        writer.endObject()
    }

    /**
     * Identifies the adapter in logs and debugging output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ProfileDataRequest)"
}
