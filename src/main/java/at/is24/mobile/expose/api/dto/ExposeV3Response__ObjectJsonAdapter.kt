/*
 * Converts an _Object listing to and from JSON. It has nine keys: four strings, four Boolean flags
 * and a list of TourOption entries. Each kind of value goes to its own adapter, taken once from
 * the given Moshi and shared between fields of the same type. fromJson tracks the keys it found in
 * a nine-bit mask. When any key is missing, it switches from the plain constructor to a cached
 * reflective constructor so that defaults apply. toJson writes every key in declaration order.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.Types

class ExposeV3Response__ObjectJsonAdapter(moshi: Moshi) : JsonAdapter<ExposeV3Response._Object>() {
    /**
     * There are nine keys, with indices 0 to 8 in this order. The branch for index n clears bit 1
     * shl n in the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "availableFrom",
        "realtorObjectID",
        "monumentProtection",
        "petsAllowed",
        "isRented",
        "suitableAsHolidayHome",
        "rentalPeriod",
        "rentalPeriodType",
        "tourOptions",
    )

    /**
     * The four string fields share this adapter: availableFrom, realtorObjectID, rentalPeriod and
     * rentalPeriodType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "availableFrom")

    /**
     * The four Boolean flags, monumentProtection to suitableAsHolidayHome, share this adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "monumentProtection")

    /**
     * Reads a JSON array into a List of TourOption, and Moshi's adapter for TourOption handles
     * each element.
     */
    private val nullableListOfTourOptionAdapter: JsonAdapter<List<ExposeV3Response._Object.TourOption>?> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, ExposeV3Response._Object.TourOption::class.java),
        emptySet(),
        "tourOptions"
    )

    /**
     * Stays null until a payload without some key arrives. The lookup is then stored and reused by
     * later calls, from any thread.
     */
    @Volatile
    private var constructorRef: Constructor<ExposeV3Response._Object>? = null

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(ExposeV3Response._Object)") }

    override fun fromJson(reader: JsonReader): ExposeV3Response._Object? {
        var availableFrom: String? = null
        var realtorObjectID: String? = null
        var monumentProtection: Boolean? = null
        var petsAllowed: Boolean? = null
        var isRented: Boolean? = null
        var suitableAsHolidayHome: Boolean? = null
        var rentalPeriod: String? = null
        var rentalPeriodType: String? = null
        var tourOptions: List<ExposeV3Response._Object.TourOption>? = null
        // The mask starts with all bits set. When every key has been read, bits 0 through 8 are
        // cleared and the higher bits stay set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key has its name and value skipped. A key seen twice keeps the later
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    availableFrom = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    realtorObjectID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    monumentProtection = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    petsAllowed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    isRented = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    suitableAsHolidayHome = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    rentalPeriod = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    rentalPeriodType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    tourOptions = nullableListOfTourOptionAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with bits 0 to 8 cleared, the state after every key appeared. Example:
        // a payload with only availableFrom and tourOptions gives -1 and not 1 and not 256 =
        // 0xfffffefe, so the other seven fields take their defaults.
        if (mask0 == 0xfffffe00.toInt()) {
            return ExposeV3Response._Object(
                availableFrom = availableFrom,
                realtorObjectID = realtorObjectID,
                monumentProtection = monumentProtection,
                petsAllowed = petsAllowed,
                isRented = isRented,
                suitableAsHolidayHome = suitableAsHolidayHome,
                rentalPeriod = rentalPeriod,
                rentalPeriodType = rentalPeriodType,
                tourOptions = tourOptions,
            )
        } else {
            val localConstructor = constructorRef
            // The list parameter is looked up by its erased type, MutableList::class.java, which
            // is java.util.List. These types must stay in step with the constructor's parameter
            // order.
            val constructor = localConstructor ?: ExposeV3Response._Object::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                MutableList::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // The positional arguments must follow the same order as the lookup above, with mask0
            // before the null marker.
            return constructor.newInstance(
                availableFrom,
                realtorObjectID,
                monumentProtection,
                petsAllowed,
                isRented,
                suitableAsHolidayHome,
                rentalPeriod,
                rentalPeriodType,
                tourOptions,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ExposeV3Response._Object?) {
        // A null value throws here. Wrap the adapter with nullSafe() to emit JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("availableFrom")
        nullableStringAdapter.toJson(writer, value.availableFrom)

        writer.name("realtorObjectID")
        nullableStringAdapter.toJson(writer, value.realtorObjectID)

        writer.name("monumentProtection")
        nullableBooleanAdapter.toJson(writer, value.monumentProtection)

        writer.name("petsAllowed")
        nullableBooleanAdapter.toJson(writer, value.petsAllowed)

        writer.name("isRented")
        nullableBooleanAdapter.toJson(writer, value.isRented)

        writer.name("suitableAsHolidayHome")
        nullableBooleanAdapter.toJson(writer, value.suitableAsHolidayHome)

        writer.name("rentalPeriod")
        nullableStringAdapter.toJson(writer, value.rentalPeriod)

        writer.name("rentalPeriodType")
        nullableStringAdapter.toJson(writer, value.rentalPeriodType)

        // The list adapter writes tourOptions as a JSON array of TourOption objects, and a null
        // list is passed to it unchanged.
        writer.name("tourOptions")
        nullableListOfTourOptionAdapter.toJson(writer, value.tourOptions)

        writer.endObject()
    }
}
