/*
 * Converts FinanceProfile objects to and from JSON with Moshi, handing each property to a per-type
 * adapter that is resolved once from the Moshi instance when this adapter is built. Reading looks
 * up each key's position in a fixed name list, keeps values in locals and clears one bit per key
 * seen. It then calls the primary constructor when all 17 keys were present, or otherwise a cached
 * reflective constructor that takes the bitmask. Writing always emits all 17 keys in the same
 * order as the name list, with null values written through the nullable adapters.
 */
package at.is24.mobile.finance.data

import at.is24.mobile.user.Gender

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class FinanceProfileJsonAdapter(moshi: Moshi) : JsonAdapter<FinanceProfile>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson and the mask
     * bits (1 shl position) depend on it, so reordering or inserting a name shifts every mapping;
     * note that "location" fills locationLabel, "occupation" fills occupationString and
     * "occupationEnum" fills occupation.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "birthday",
        "email",
        "gender",
        "householdIncome",
        "hasFoundProperty",
        "householdIncomeLong",
        "householdPersons",
        "lastName",
        "location",
        "name",
        "nationality",
        "occupation",
        "occupationEnum",
        "phone",
        "plz",
        "timeframe",
        "workTime"
    )

    /**
     * One non-null String adapter serves every required string property, not just birthday; a JSON
     * null read through it returns null, which the callers turn into an exception.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "birthday")

    private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java, setOf(), "gender")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "householdIncome")

    /**
     * The boxed Boolean type is used so that JSON null can be read as a Kotlin null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, setOf(), "hasFoundProperty")

    /**
     * A primitive long adapter, so an explicit JSON null for householdIncomeLong makes the reader
     * throw rather than fall back to a default.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, setOf(), "householdIncomeLong")

    private val nullableOccupationAdapter: JsonAdapter<Occupation?> = moshi.adapter(Occupation::class.java, setOf(), "occupation")

    private val nullableWorkTimeAdapter: JsonAdapter<WorkTime?> = moshi.adapter(WorkTime::class.java, setOf(), "workTime")

    @Volatile
    private var constructorRef: Constructor<FinanceProfile>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("FinanceProfile").append(')')
    }

    /**
     * Reads one JSON object; for required string and long keys a JSON null throws, an unknown key
     * is skipped, and keys absent from the JSON leave their mask bits set for the defaulting
     * constructor.
     */
    override fun fromJson(reader: JsonReader): FinanceProfile {
        var birthday: String? = null
        var email: String? = null
        var gender: Gender? = null
        var householdIncome: String? = null
        var hasFoundProperty: Boolean? = null
        var householdIncomeLong: Long = 0L
        var householdPersons: String? = null
        var lastName: String? = null
        var locationLabel: String? = null
        var name: String? = null
        var nationality: String? = null
        var occupationString: String? = null
        var occupation: Occupation? = null
        var phone: String? = null
        var plz: String? = null
        var timeframe: String? = null
        var workTime: WorkTime? = null
        // Each cleared bit marks a property that was read; set bits fall back to constructor defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields the key's index in options, or -1 for a name not in the list.
            when (reader.selectName(options)) {
                0 -> {
                    // unexpectedNull receives the Kotlin property name and then the JSON key,
                    // which differ for location and occupation below.
                    birthday = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthday", "birthday", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    // An explicit JSON null is stored and still clears the bit, so it replaces the
                    // property's default, whereas an absent key keeps the default.
                    gender = nullableGenderAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    householdIncome = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    hasFoundProperty = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    householdIncomeLong =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("householdIncomeLong", "householdIncomeLong", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    householdPersons = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    locationLabel =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationLabel", "location", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    nationality =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nationality", "nationality", reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    occupationString =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("occupationString", "occupation", reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    occupation = nullableOccupationAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    plz = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plz", "plz", reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    timeframe = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeframe", "timeframe", reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    workTime = nullableWorkTimeAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffe0000 is -1 with bits 0 to 16 cleared, i.e. every one of the 17 keys was read; for
        // example, a document without "gender" ends with mask 0xfffe0004 and takes the else
        // branch. The casts below hold because each required value was checked non-null before its
        // bit was cleared.
        if (mask == 0xfffe0000.toInt()) {
            return FinanceProfile(
                birthday = birthday as String,
                email = email as String,
                gender = gender,
                householdIncome = householdIncome,
                hasFoundProperty = hasFoundProperty,
                householdIncomeLong = householdIncomeLong,
                householdPersons = householdPersons,
                lastName = lastName as String,
                locationLabel = locationLabel as String,
                name = name as String,
                nationality = nationality as String,
                occupationString = occupationString as String,
                occupation = occupation,
                phone = phone as String,
                plz = plz as String,
                timeframe = timeframe as String,
                workTime = workTime,
            )
        } else {
            // The parameter types mirror the primary constructor in order, followed by an Int
            // bitmask and the Kotlin default-constructor marker; a set bit i tells that
            // constructor to use the declared default for parameter i.
            val localConstructor: Constructor<FinanceProfile> = this.constructorRef
                ?: FinanceProfile::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Gender::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Occupation::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    WorkTime::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask is passed unchanged, so in the missing-gender example only bit 0x4 is set
            // and gender takes its default; the final null fills the marker parameter.
            return localConstructor.newInstance(
                birthday,
                email,
                gender,
                householdIncome,
                hasFoundProperty,
                householdIncomeLong,
                householdPersons,
                lastName,
                locationLabel,
                name,
                nationality,
                occupationString,
                occupation,
                phone,
                plz,
                timeframe,
                workTime,
                mask,
                null
            )
        }
    }

    /**
     * Throws on a null value, so callers writing nullable profiles must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: FinanceProfile?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("birthday")
        stringAdapter.toJson(writer, value.birthday)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("gender")
        nullableGenderAdapter.toJson(writer, value.gender)
        writer.name("householdIncome")
        nullableStringAdapter.toJson(writer, value.householdIncome)
        writer.name("hasFoundProperty")
        nullableBooleanAdapter.toJson(writer, value.hasFoundProperty)
        writer.name("householdIncomeLong")
        longAdapter.toJson(writer, value.householdIncomeLong)
        writer.name("householdPersons")
        nullableStringAdapter.toJson(writer, value.householdPersons)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        // locationLabel is written back under "location", matching what fromJson reads.
        writer.name("location")
        stringAdapter.toJson(writer, value.locationLabel)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("nationality")
        stringAdapter.toJson(writer, value.nationality)
        // occupationString goes under "occupation" and the Occupation value under
        // "occupationEnum", the reverse of what the property names suggest, so output round-trips
        // through fromJson.
        writer.name("occupation")
        stringAdapter.toJson(writer, value.occupationString)
        writer.name("occupationEnum")
        nullableOccupationAdapter.toJson(writer, value.occupation)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("plz")
        stringAdapter.toJson(writer, value.plz)
        writer.name("timeframe")
        stringAdapter.toJson(writer, value.timeframe)
        writer.name("workTime")
        nullableWorkTimeAdapter.toJson(writer, value.workTime)
        writer.endObject()
    }
}
