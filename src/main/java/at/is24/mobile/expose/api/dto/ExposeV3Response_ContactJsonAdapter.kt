/*
 * Maps a JSON object to and from ExposeV3Response.Contact, which has three nullable strings for
 * names and salutation plus nested company, phone and contact picture objects. The nested objects
 * go to adapters obtained from the Moshi instance, so their fields are parsed within this loop
 * before the next contact name is read. Names are tracked in a bitmask. When all six appear the
 * direct constructor is used, and otherwise a cached reflective constructor applies defaults for
 * the missing ones. toJson writes the six properties in a fixed order and passes nested objects to
 * the same adapters.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ExposeV3Response_ContactJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExposeV3Response.Contact>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lastName",
        "firstName",
        "salutation",
        "company",
        "phone",
        "contactPicture",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet<Annotation>(),
        "lastName",
    )

    /**
     * Obtained once when this adapter is created and reused for every contact, as are the phone
     * and picture adapters.
     */
    private val nullableCompanyAdapter: JsonAdapter<ExposeV3Response.Contact.Company?> =
        moshi.adapter<ExposeV3Response.Contact.Company?>(
            ExposeV3Response.Contact.Company::class.java,
            emptySet<Annotation>(),
            "company",
        )

    private val nullablePhoneAdapter: JsonAdapter<ExposeV3Response.Contact.Phone?> =
        moshi.adapter<ExposeV3Response.Contact.Phone?>(
            ExposeV3Response.Contact.Phone::class.java,
            emptySet<Annotation>(),
            "phone",
        )

    private val nullableContactPictureAdapter: JsonAdapter<ExposeV3Response.Contact.ContactPicture?> =
        moshi.adapter<ExposeV3Response.Contact.ContactPicture?>(
            ExposeV3Response.Contact.ContactPicture::class.java,
            emptySet<Annotation>(),
            "contactPicture",
        )

    @Volatile
    private var constructorRef: Constructor<ExposeV3Response.Contact>? = null

    override fun fromJson(reader: JsonReader): ExposeV3Response.Contact {
        // Each cleared bit marks a property that was read; missing ones take the constructor's defaults.
        var mask = -1
        var lastName: String? = null
        var firstName: String? = null
        var salutation: String? = null
        var company: ExposeV3Response.Contact.Company? = null
        var phone: ExposeV3Response.Contact.Phone? = null
        var contactPicture: ExposeV3Response.Contact.ContactPicture? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Each index from selectName clears bit 1 shl index, so 3 clears 8 for company and 5
            // clears 0x20 for contactPicture.
            when (reader.selectName(options)) {
                0 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    salutation = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    // A nested JSON null yields a null company with its bit cleared, so it
                    // overrides any default.
                    company = nullableCompanyAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    phone = nullablePhoneAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    contactPicture = nullableContactPictureAdapter.fromJson(reader)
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
        // -1 and 0x3F.inv() = -64, reached only when all six names were read at least once.
        if (mask == -64) {
            return ExposeV3Response.Contact(
                lastName = lastName,
                firstName = firstName,
                salutation = salutation,
                company = company,
                phone = phone,
                contactPicture = contactPicture,
            )
        }
        // The parameter list must mirror the Contact property order and types, followed by the Int
        // mask and the marker type; any mismatch makes the lookup throw NoSuchMethodException.
        val localConstructor = constructorRef
            ?: ExposeV3Response.Contact::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                ExposeV3Response.Contact.Company::class.java,
                ExposeV3Response.Contact.Phone::class.java,
                ExposeV3Response.Contact.ContactPicture::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // Example: reading only firstName and phone gives mask -1 and 2.inv() and 0x10.inv() =
        // -19. Bits 1, 4, 8 and 0x20 stay set, so lastName, salutation, company and contactPicture
        // take defaults.
        return localConstructor.newInstance(
            lastName,
            firstName,
            salutation,
            company,
            phone,
            contactPicture,
            mask,
            null,
        )
    }

    /**
     * A null Contact throws instead of producing JSON null; the message points to nullSafe for
     * that case.
     */
    override fun toJson(writer: JsonWriter, value: ExposeV3Response.Contact?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)

        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)

        writer.name("salutation")
        nullableStringAdapter.toJson(writer, value.salutation)

        writer.name("company")
        nullableCompanyAdapter.toJson(writer, value.company)

        writer.name("phone")
        nullablePhoneAdapter.toJson(writer, value.phone)

        writer.name("contactPicture")
        nullableContactPictureAdapter.toJson(writer, value.contactPicture)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ExposeV3Response.Contact)"
}
