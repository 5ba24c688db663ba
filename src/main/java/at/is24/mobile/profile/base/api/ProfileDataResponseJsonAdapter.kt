/*
 * Moshi adapter that reads and writes ProfileDataResponse JSON, mapping thirteen JSON names onto
 * the thirteen constructor parameters. fromJson walks the object using the options table and reads
 * each known value through a shared nullable adapter. It records which names it saw in a bitmask.
 * That mask chooses the direct constructor when every name was present, and otherwise the
 * reflective defaults constructor, which is looked up once and cached. toJson writes the same
 * thirteen names back, so both directions share one name mapping.
 */
package at.is24.mobile.profile.base.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileDataResponse>() {
    /**
     * Order matters: selectName returns the position of a name in this list, and each position is
     * matched to one branch in fromJson, so adding or reordering names must change both places
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "billingCity",
        "accountType",
        "billingPostalCode",
        "billingStreet",
        "primaryContactSalutation",
        "primaryContactFirstname",
        "primaryContactLastname",
        "email",
        "phone",
        "oneClickRequestEnabled",
        "isHomeowner",
        "contactMessage",
        "features",
    )

    /**
     * One string adapter serves all nine string fields and one boolean adapter serves both flags;
     * each accepts a JSON null and yields null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "billingCity")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "oneClickRequestEnabled")
    private val nullableFeatureResponseAdapter: JsonAdapter<FeatureResponse?> =
        moshi.adapter(FeatureResponse::class.java, emptySet(), "featureResponse")

    /**
     * Reflective defaults constructor, found on the first response that lacks some name and reused
     * afterwards; it is volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<ProfileDataResponse>? = null

    override fun fromJson(reader: JsonReader): ProfileDataResponse {
        // Presence mask: it starts with all bits set, and reading the name at index n clears bit
        // 2^n. A name that is present with a JSON null still clears its bit, so the null overrides
        // the parameter's default.
        var i: Int = -1
        var billingCity: String? = null
        var accountType: String? = null
        var billingPostalCode: String? = null
        var billingStreet: String? = null
        var salutation: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var phone: String? = null
        var oneClickRequestEnabled: Boolean? = null
        var isHomeowner: Boolean? = null
        var contactMessage: String? = null
        var featureResponse: FeatureResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    billingCity = nullableStringAdapter.fromJson(reader)
                    i = i and 1.inv()
                }

                1 -> {
                    accountType = nullableStringAdapter.fromJson(reader)
                    i = i and 2.inv()
                }

                2 -> {
                    billingPostalCode = nullableStringAdapter.fromJson(reader)
                    i = i and 4.inv()
                }

                3 -> {
                    billingStreet = nullableStringAdapter.fromJson(reader)
                    i = i and 8.inv()
                }

                4 -> {
                    salutation = nullableStringAdapter.fromJson(reader)
                    i = i and 16.inv()
                }

                5 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    i = i and 32.inv()
                }

                6 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    i = i and 64.inv()
                }

                7 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    i = i and 128.inv()
                }

                8 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    i = i and 256.inv()
                }

                9 -> {
                    oneClickRequestEnabled = nullableBooleanAdapter.fromJson(reader)
                    i = i and 512.inv()
                }

                10 -> {
                    isHomeowner = nullableBooleanAdapter.fromJson(reader)
                    i = i and 1024.inv()
                }

                11 -> {
                    contactMessage = nullableStringAdapter.fromJson(reader)
                    i = i and 2048.inv()
                }

                12 -> {
                    featureResponse = nullableFeatureResponseAdapter.fromJson(reader)
                    i = i and 4096.inv()
                }

                else -> {}
            }
        }
        reader.endObject()

        // Clearing all thirteen low bits of -1 gives -8192, so every name was seen and the plain
        // constructor can take the values as read.
        if (i == -8192) {
            return ProfileDataResponse(billingCity, accountType, billingPostalCode, billingStreet, salutation, firstName, lastName, email, phone, oneClickRequestEnabled, isHomeowner, contactMessage, featureResponse)
        } else {
             // Otherwise the bits still set mark the missing names. For example, a body without
             // "phone" and "features" leaves bits 256 and 4096 set, and the defaults constructor
             // uses those parameters' default values. The trailing null fills the marker
             // parameter.
             return (this@ProfileDataResponseJsonAdapter.constructorRef
                 ?: (ProfileDataResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, FeatureResponse::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                         this@ProfileDataResponseJsonAdapter.constructorRef = it })).newInstance(
                     billingCity,
                     accountType,
                     billingPostalCode,
                     billingStreet,
                     salutation,
                     firstName,
                     lastName,
                     email,
                     phone,
                     oneClickRequestEnabled,
                     isHomeowner,
                     contactMessage,
                     featureResponse,
                     i,
                     null
                 )
        }
    }

    /**
     * Writes every property under its JSON name; salutation, firstName and lastName go out as
     * primaryContact… names and featureResponse as "features". Whether a null property appears in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ProfileDataResponse?) {
        // A null response object is rejected; a nullSafe wrapper is needed to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("billingCity")
        nullableStringAdapter.toJson(writer, value.billingCity)

        writer.name("accountType")
        nullableStringAdapter.toJson(writer, value.accountType)

        writer.name("billingPostalCode")
        nullableStringAdapter.toJson(writer, value.billingPostalCode)

        writer.name("billingStreet")
        nullableStringAdapter.toJson(writer, value.billingStreet)

        writer.name("primaryContactSalutation")
        nullableStringAdapter.toJson(writer, value.salutation)

        writer.name("primaryContactFirstname")
        nullableStringAdapter.toJson(writer, value.firstName)

        writer.name("primaryContactLastname")
        nullableStringAdapter.toJson(writer, value.lastName)

        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)

        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)

        writer.name("oneClickRequestEnabled")
        nullableBooleanAdapter.toJson(writer, value.oneClickRequestEnabled)

        writer.name("isHomeowner")
        nullableBooleanAdapter.toJson(writer, value.isHomeowner)

        writer.name("contactMessage")
        nullableStringAdapter.toJson(writer, value.contactMessage)

        writer.name("features")
        nullableFeatureResponseAdapter.toJson(writer, value.featureResponse)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfileDataResponse)"
    }
}
