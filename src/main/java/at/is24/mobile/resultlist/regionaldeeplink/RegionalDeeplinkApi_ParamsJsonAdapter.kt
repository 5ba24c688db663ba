/*
 * Converts a RegionalDeeplinkApi.Params to and from a JSON object with Moshi, reading and writing
 * fifty keys through five delegate adapters that are fetched once from the Moshi instance.
 * fromJson walks the object key by key and matches each name by index against a fixed options
 * table. For each match it stores the value in a local and clears that key's bit in one of two
 * 32-bit masks. After the object closes, the masks decide whether Params is built by its ordinary
 * constructor or by the reflective default-filling constructor, which is looked up once and
 * cached. toJson writes the same fifty keys in the same order, so the JSON names that differ from
 * property names map the same way in both directions.
 */
package at.is24.mobile.resultlist.regionaldeeplink

import at.is24.mobile.android.data.api.adapter.ForceStringToBoolean
import at.is24.mobile.domain.search.criteria.Sorting
import at.is24.mobile.resultlist.regionaldeeplink.RegionalDeeplinkApi.Params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Each instance holds its own delegate adapters and its own constructor cache; all adapter lookups
 * run once, when this object is built from the given Moshi.
 */
class RegionalDeeplinkApi_ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<RegionalDeeplinkApi.Params>() {

    /**
     * The position of each name in this list is the index selectName returns, and everything else
     * keys off that index: index n from 0 to 31 owns bit n of mask0, and index n from 32 to 49
     * owns bit n-32 of mask1. Inserting, removing or reordering a name shifts every later branch,
     * bit and constructor argument. Some names fill differently named properties: totalArea fills
     * totalAreaFrom, price fills priceTo, numberOfRooms fills numberOfRoomsFromOld, furnishing
     * fills furnished and accountCwid fills realtorId.
     */
    @JvmField
    val options = JsonReader.Options.of(
            "sort",
            "transferType",
            "useType",
            "estateType",
            "countryCode",
            "estateDetailType",
            "totalArea",
            "totalAreaTo",
            "plotAreaFrom",
            "plotAreaTo",
            "primaryAreaFrom",
            "primaryAreaTo",
            "priceFrom",
            "price",
            "primaryPriceFrom",
            "primaryPriceTo",
            "pricePerSquareMeterFrom",
            "pricePerSquareMeterTo",
            "numberOfRooms",
            "numberOfRoomsFrom",
            "numberOfRoomsTo",
            "conditionAge",
            "hasCommission",
            "isInvestmentProperty",
            "isPrivateInsertion",
            "isDeveloperProject",
            "isSuitableAsHolidayHome",
            "isVacationProperty",
            "isShorttermRentable",
            "isSocialHousing",
            "requiresFinancialContribution",
            "constructionMethod",
            "isForcedSale",
            "outdoorSpaces",
            "tourOptions",
            "numberOfBalconies",
            "numberOfTerrace",
            "fittingKitchen",
            "fittingBathroom",
            "bathroom",
            "numberOfParkingSpaces",
            "facilities",
            "fittingFacilities",
            "cellar",
            "furnishing",
            "lift",
            "keywords",
            "accessibility",
            "accountCwid",
            "conditionType"
    )

    /**
     * Only sort uses this adapter, and it is the one key whose JSON null fromJson rejects instead
     * of storing.
     */
    @JvmField
    val sortingAdapter = moshi.adapter<Sorting>(Sorting::class.java, emptySet(), "sort")

    /**
     * A single instance serves all 24 String keys; the transferType argument only labels the
     * lookup.
     */
    @JvmField
    val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "transferType")

    /**
     * Serves the 15 numeric keys from totalArea to numberOfRoomsTo; it asks for the boxed Double
     * type so that absent or null values can be held as null.
     */
    @JvmField
    val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "totalAreaFrom")

    /**
     * The Boolean adapter Moshi resolves for the ForceStringToBoolean qualifier. Eight keys use it
     * in both directions: hasCommission, isInvestmentProperty, isSuitableAsHolidayHome,
     * isVacationProperty, isShorttermRentable, isSocialHousing, requiresFinancialContribution and
     * isForcedSale. What JSON those keys accept and produce is therefore decided by whatever
     * adapter is registered for that qualifier.
     */
    @JvmField
    val nullableBooleanAtForceStringToBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            setOf(ForceStringToBoolean()), "hasCommission")

    /**
     * The plain boxed Boolean adapter, used only for isPrivateInsertion and isDeveloperProject;
     * moving a key between this adapter and the qualified one changes which JSON that key accepts.
     */
    @JvmField
    val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isPrivateInsertion")

    /**
     * Caches the reflective default-filling constructor of Params after its first lookup, and
     * Volatile makes a write from one thread visible to others. The field stays null until
     * fromJson first meets an object with at least one key missing.
     */
    @Volatile
    @JvmField
    var constructorRef: Constructor<Params>? = null
    /**
     * Returns a Params or throws, and unknown keys are skipped. A key that is absent gets the
     * Params constructor default, while a key present with JSON null sets its property to null,
     * because the mask bit is cleared in both the null and non-null cases. If a key repeats, the
     * later value overwrites the earlier one and the bit simply stays cleared.
     */
    override fun fromJson(reader: JsonReader): Params {
        // Stays null only when the sort key never appears, and in that case bit 0 of mask0 also
        // stays set.
        var sort: Sorting? = null
        // A JSON null or any non-object value at this position makes beginObject throw.
        reader.beginObject()
        // Each bit cleared in mask0/mask1 marks a field that was present; set bits make the
        // synthetic constructor fall back to the default value.
        var mask0 = -1
        // Only the low 18 bits are used, one per key from isForcedSale (index 32) to conditionType
        // (index 49); bits 18 to 31 are never cleared.
        var mask1 = -1
        var transferType: String? = null
        var useType: String? = null
        var estateType: String? = null
        var countryCode: String? = null
        var estateDetailType: String? = null
        // Filled from the JSON key totalArea and passed on as the totalAreaFrom property.
        var totalArea: Double? = null
        var totalAreaTo: Double? = null
        var plotAreaFrom: Double? = null
        var plotAreaTo: Double? = null
        var primaryAreaFrom: Double? = null
        var primaryAreaTo: Double? = null
        var priceFrom: Double? = null
        // Filled from the JSON key price and passed on as priceTo.
        var price: Double? = null
        var primaryPriceFrom: Double? = null
        var primaryPriceTo: Double? = null
        var pricePerSquareMeterFrom: Double? = null
        var pricePerSquareMeterTo: Double? = null
        // Holds the JSON key numberOfRooms and becomes numberOfRoomsFromOld, kept apart from the
        // numberOfRoomsFrom key.
        var numberOfRooms: Double? = null
        var numberOfRoomsFrom: Double? = null
        var numberOfRoomsTo: Double? = null
        // Holds the JSON key conditionAge and becomes the conditionAge property.
        var condition: String? = null
        var hasCommission: Boolean? = null
        var isInvestmentProperty: Boolean? = null
        var isPrivateInsertion: Boolean? = null
        var isDeveloperProject: Boolean? = null
        var isSuitableAsHolidayHome: Boolean? = null
        var isVacationProperty: Boolean? = null
        var isShorttermRentable: Boolean? = null
        var isSocialHousing: Boolean? = null
        var requiresFinancialContribution: Boolean? = null
        var constructionMethod: String? = null
        var isForcedSale: Boolean? = null
        var outdoorSpaces: String? = null
        var tourOptions: String? = null
        var numberOfBalconies: String? = null
        var numberOfTerrace: String? = null
        var fittingKitchen: String? = null
        var fittingBathroom: String? = null
        var bathroom: String? = null
        var numberOfParkingSpaces: String? = null
        var facilities: String? = null
        var fittingFacilities: String? = null
        var cellar: String? = null
        // Holds the JSON key furnishing and becomes the furnished property.
        var furnishing: String? = null
        var lift: String? = null
        var keywords: String? = null
        var accessibility: String? = null
        // Holds the JSON key accountCwid and becomes realtorId.
        var accountCwid: String? = null
        var conditionType: String? = null
        // Runs until the closing brace, and each pass consumes exactly one name together with its
        // value.
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 when the name is
            // not in the table.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for sort throws the JsonDataException built by
                    // Util.unexpectedNull, so sort is never stored as null.
                    sort = sortingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort",
                            "sort",
                            reader
                    )
                    // Clears bit 0, and only after a non-null sort has been stored, so a cleared
                    // bit 0 proves that sort is non-null.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    // A JSON null is stored as null and still clears the bit, so it replaces the
                    // constructor default for transferType.
                    transferType = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1; every later branch clears bit n for index n, for example index
                    // 13 (price) clears 0x2000 through 0xFFFFDFFF.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    useType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    estateType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    estateDetailType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    totalArea = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    totalAreaTo = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    plotAreaFrom = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    plotAreaTo = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    primaryAreaFrom = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }

                11 -> {
                    primaryAreaTo = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }

                12 -> {
                    priceFrom = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }

                13 -> {
                    price = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }

                14 -> {
                    primaryPriceFrom = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }

                15 -> {
                    primaryPriceTo = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }

                16 -> {
                    pricePerSquareMeterFrom = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }

                17 -> {
                    pricePerSquareMeterTo = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFDFFFF.toInt()
                }

                18 -> {
                    numberOfRooms = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFBFFFF.toInt()
                }

                19 -> {
                    numberOfRoomsFrom = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFF7FFFF.toInt()
                }

                20 -> {
                    numberOfRoomsTo = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFEFFFFF.toInt()
                }

                21 -> {
                    condition = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFDFFFFF.toInt()
                }

                22 -> {
                    // Uses the qualified Boolean adapter, which decides how the value is parsed.
                    hasCommission = nullableBooleanAtForceStringToBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFBFFFFF.toInt()
                }

                23 -> {
                    isInvestmentProperty = nullableBooleanAtForceStringToBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFF7FFFFF.toInt()
                }

                24 -> {
                    // Uses the plain Boolean adapter, unlike the qualified keys on either side of
                    // it.
                    isPrivateInsertion = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFEFFFFFF.toInt()
                }

                25 -> {
                    isDeveloperProject = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFDFFFFFF.toInt()
                }

                26 -> {
                    isSuitableAsHolidayHome = nullableBooleanAtForceStringToBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFBFFFFFF.toInt()
                }

                27 -> {
                    isVacationProperty = nullableBooleanAtForceStringToBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xF7FFFFFF.toInt()
                }

                28 -> {
                    isShorttermRentable = nullableBooleanAtForceStringToBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xEFFFFFFF.toInt()
                }

                29 -> {
                    isSocialHousing = nullableBooleanAtForceStringToBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xDFFFFFFF.toInt()
                }

                30 -> {
                    requiresFinancialContribution = nullableBooleanAtForceStringToBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xBFFFFFFF.toInt()
                }

                31 -> {
                    constructionMethod = nullableStringAdapter.fromJson(reader)
                    // Index 31 clears the sign bit, and 0x7FFFFFFF already fits in an Int, so no
                    // toInt() is needed here.
                    mask0 = mask0 and 0x7FFFFFFF
                }

                32 -> {
                    isForcedSale = nullableBooleanAtForceStringToBooleanAdapter.fromJson(reader)
                    // From index 32 on, the bits move to mask1 and start again at bit 0.
                    mask1 = mask1 and 0xFFFFFFFE.toInt()
                }

                33 -> {
                    outdoorSpaces = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFFD.toInt()
                }

                34 -> {
                    tourOptions = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFFB.toInt()
                }

                35 -> {
                    numberOfBalconies = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFF7.toInt()
                }

                36 -> {
                    numberOfTerrace = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFEF.toInt()
                }

                37 -> {
                    fittingKitchen = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFDF.toInt()
                }

                38 -> {
                    fittingBathroom = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFBF.toInt()
                }

                39 -> {
                    bathroom = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFF7F.toInt()
                }

                40 -> {
                    numberOfParkingSpaces = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFEFF.toInt()
                }

                41 -> {
                    facilities = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFDFF.toInt()
                }

                42 -> {
                    fittingFacilities = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFBFF.toInt()
                }

                43 -> {
                    cellar = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFF7FF.toInt()
                }

                44 -> {
                    furnishing = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFEFFF.toInt()
                }

                45 -> {
                    lift = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFDFFF.toInt()
                }

                46 -> {
                    keywords = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFBFFF.toInt()
                }

                47 -> {
                    accessibility = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFF7FFF.toInt()
                }

                48 -> {
                    accountCwid = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFEFFFF.toInt()
                }

                49 -> {
                    conditionType = nullableStringAdapter.fromJson(reader)
                    // Clears bit 17 of mask1, the last bit in use; a key added after conditionType
                    // would take bit 18, and the 0xFFFC0000 check below would have to change with
                    // it.
                    mask1 = mask1 and 0xFFFDFFFF.toInt()
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // first; without this step, skipValue would consume the name instead of the
                    // value.
                    reader.skipName()
                    // Discards the whole value of the unknown key, including any nested object or
                    // array.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, which leaves the reader just past this object for the
        // caller.
        reader.endObject()
        // True only when all 50 keys appeared. mask0 == 0 means bits 0 to 31 were all cleared, and
        // 0xFFFC0000 is mask1 with exactly its low 18 bits cleared and its 14 unused high bits
        // still set. For example, an object containing only sort and price leaves mask0 at
        // 0xFFFFDFFE, so it takes the reflective path and every other property gets its default.
        return if (mask0 == 0 && mask1 == 0xFFFC0000.toInt()) {
            // Every property is passed explicitly, so no defaults apply, and sort!! cannot throw
            // because bit 0 of mask0 is clear.
            Params(
                    sort = sort!!,
                    transferType = transferType,
                    useType = useType,
                    estateType = estateType,
                    countryCode = countryCode,
                    estateDetailType = estateDetailType,
                    totalAreaFrom = totalArea,
                    totalAreaTo = totalAreaTo,
                    plotAreaFrom = plotAreaFrom,
                    plotAreaTo = plotAreaTo,
                    primaryAreaFrom = primaryAreaFrom,
                    primaryAreaTo = primaryAreaTo,
                    priceFrom = priceFrom,
                    priceTo = price,
                    primaryPriceFrom = primaryPriceFrom,
                    primaryPriceTo = primaryPriceTo,
                    pricePerSquareMeterFrom = pricePerSquareMeterFrom,
                    pricePerSquareMeterTo = pricePerSquareMeterTo,
                    numberOfRoomsFromOld = numberOfRooms,
                    numberOfRoomsFrom = numberOfRoomsFrom,
                    numberOfRoomsTo = numberOfRoomsTo,
                    conditionAge = condition,
                    hasCommission = hasCommission,
                    isInvestmentProperty = isInvestmentProperty,
                    isPrivateInsertion = isPrivateInsertion,
                    isDeveloperProject = isDeveloperProject,
                    isSuitableAsHolidayHome = isSuitableAsHolidayHome,
                    isVacationProperty = isVacationProperty,
                    isShorttermRentable = isShorttermRentable,
                    isSocialHousing = isSocialHousing,
                    requiresFinancialContribution = requiresFinancialContribution,
                    constructionMethod = constructionMethod,
                    isForcedSale = isForcedSale,
                    outdoorSpaces = outdoorSpaces,
                    tourOptions = tourOptions,
                    numberOfBalconies = numberOfBalconies,
                    numberOfTerrace = numberOfTerrace,
                    fittingKitchen = fittingKitchen,
                    fittingBathroom = fittingBathroom,
                    bathroom = bathroom,
                    numberOfParkingSpaces = numberOfParkingSpaces,
                    facilities = facilities,
                    fittingFacilities = fittingFacilities,
                    cellar = cellar,
                    furnished = furnishing,
                    lift = lift,
                    keywords = keywords,
                    accessibility = accessibility,
                    realtorId = accountCwid,
                    conditionType = conditionType
            )
        }
        else {
            // Reads the volatile field once, so the null check and the later use see the same
            // value.
            val localConstructorRef = constructorRef
            val assignedConstructor: Constructor<Params>
            // If two threads find the cache empty at the same time, each looks the constructor up
            // itself and writes it to the field.
            if (localConstructorRef == null) {
                // Asks for the extra constructor Kotlin emits for default arguments: the 50
                // parameter types in Params declaration order, then two Int masks and a
                // DefaultConstructorMarker. This list must match the count, order and types of the
                // Params constructor parameters exactly, or getDeclaredConstructor throws
                // NoSuchMethodException.
                assignedConstructor = Params::class.java.getDeclaredConstructor(
                        Sorting::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Stores the constructor that was found, so later calls skip the reflective
                    // lookup.
                    constructorRef = it
                }
            }
            else {
                // Reuses the cached constructor from an earlier call.
                assignedConstructor = localConstructorRef
            }
            // Arguments must follow the Params constructor order, which here coincides with the
            // options order. In mask0 and mask1, a set bit makes the constructor replace that
            // parameter with its default, and the trailing null fills the marker parameter.
            assignedConstructor.newInstance(sort, transferType, useType, estateType, countryCode, estateDetailType, totalArea, totalAreaTo, plotAreaFrom, plotAreaTo, primaryAreaFrom, primaryAreaTo, priceFrom, price, primaryPriceFrom, primaryPriceTo, pricePerSquareMeterFrom, pricePerSquareMeterTo, numberOfRooms, numberOfRoomsFrom, numberOfRoomsTo, condition, hasCommission, isInvestmentProperty, isPrivateInsertion, isDeveloperProject, isSuitableAsHolidayHome, isVacationProperty, isShorttermRentable, isSocialHousing, requiresFinancialContribution, constructionMethod, isForcedSale, outdoorSpaces, tourOptions, numberOfBalconies, numberOfTerrace, fittingKitchen, fittingBathroom, bathroom, numberOfParkingSpaces, facilities, fittingFacilities, cellar, furnishing, lift, keywords, accessibility, accountCwid, conditionType, mask0,
                mask1,
                null)
        }
    }

    /**
     * Writes every property, null ones included, into one JSON object; whether a null entry
     * actually appears in the output follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Params?) {
        // A null Params throws instead of producing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in options order, each under the JSON name fromJson reads, so every key
        // written here matches a fromJson branch.
        writer.name("sort")
        sortingAdapter.toJson(writer, value_.sort)
        writer.name("transferType")
        nullableStringAdapter.toJson(writer, value_.transferType)
        writer.name("useType")
        nullableStringAdapter.toJson(writer, value_.useType)
        writer.name("estateType")
        nullableStringAdapter.toJson(writer, value_.estateType)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("estateDetailType")
        nullableStringAdapter.toJson(writer, value_.estateDetailType)
        writer.name("totalArea")
        // The totalAreaFrom property goes out under totalArea, the name fromJson expects.
        nullableDoubleAdapter.toJson(writer, value_.totalAreaFrom)
        writer.name("totalAreaTo")
        nullableDoubleAdapter.toJson(writer, value_.totalAreaTo)
        writer.name("plotAreaFrom")
        nullableDoubleAdapter.toJson(writer, value_.plotAreaFrom)
        writer.name("plotAreaTo")
        nullableDoubleAdapter.toJson(writer, value_.plotAreaTo)
        writer.name("primaryAreaFrom")
        nullableDoubleAdapter.toJson(writer, value_.primaryAreaFrom)
        writer.name("primaryAreaTo")
        nullableDoubleAdapter.toJson(writer, value_.primaryAreaTo)
        writer.name("priceFrom")
        nullableDoubleAdapter.toJson(writer, value_.priceFrom)
        writer.name("price")
        // priceTo is written under price.
        nullableDoubleAdapter.toJson(writer, value_.priceTo)
        writer.name("primaryPriceFrom")
        nullableDoubleAdapter.toJson(writer, value_.primaryPriceFrom)
        writer.name("primaryPriceTo")
        nullableDoubleAdapter.toJson(writer, value_.primaryPriceTo)
        writer.name("pricePerSquareMeterFrom")
        nullableDoubleAdapter.toJson(writer, value_.pricePerSquareMeterFrom)
        writer.name("pricePerSquareMeterTo")
        nullableDoubleAdapter.toJson(writer, value_.pricePerSquareMeterTo)
        writer.name("numberOfRooms")
        // numberOfRoomsFromOld is written under numberOfRooms, next to the separate
        // numberOfRoomsFrom key.
        nullableDoubleAdapter.toJson(writer, value_.numberOfRoomsFromOld)
        writer.name("numberOfRoomsFrom")
        nullableDoubleAdapter.toJson(writer, value_.numberOfRoomsFrom)
        writer.name("numberOfRoomsTo")
        nullableDoubleAdapter.toJson(writer, value_.numberOfRoomsTo)
        writer.name("conditionAge")
        nullableStringAdapter.toJson(writer, value_.conditionAge)
        writer.name("hasCommission")
        // Uses the same qualified Boolean adapter that fromJson uses for this key, so both
        // directions share its format.
        nullableBooleanAtForceStringToBooleanAdapter.toJson(writer, value_.hasCommission)
        writer.name("isInvestmentProperty")
        nullableBooleanAtForceStringToBooleanAdapter.toJson(writer, value_.isInvestmentProperty)
        writer.name("isPrivateInsertion")
        // Uses the plain Boolean adapter, matching fromJson.
        nullableBooleanAdapter.toJson(writer, value_.isPrivateInsertion)
        writer.name("isDeveloperProject")
        nullableBooleanAdapter.toJson(writer, value_.isDeveloperProject)
        writer.name("isSuitableAsHolidayHome")
        nullableBooleanAtForceStringToBooleanAdapter.toJson(writer, value_.isSuitableAsHolidayHome)
        writer.name("isVacationProperty")
        nullableBooleanAtForceStringToBooleanAdapter.toJson(writer, value_.isVacationProperty)
        writer.name("isShorttermRentable")
        nullableBooleanAtForceStringToBooleanAdapter.toJson(writer, value_.isShorttermRentable)
        writer.name("isSocialHousing")
        nullableBooleanAtForceStringToBooleanAdapter.toJson(writer, value_.isSocialHousing)
        writer.name("requiresFinancialContribution")
        nullableBooleanAtForceStringToBooleanAdapter.toJson(writer, value_.requiresFinancialContribution)
        writer.name("constructionMethod")
        nullableStringAdapter.toJson(writer, value_.constructionMethod)
        writer.name("isForcedSale")
        nullableBooleanAtForceStringToBooleanAdapter.toJson(writer, value_.isForcedSale)
        writer.name("outdoorSpaces")
        nullableStringAdapter.toJson(writer, value_.outdoorSpaces)
        writer.name("tourOptions")
        nullableStringAdapter.toJson(writer, value_.tourOptions)
        writer.name("numberOfBalconies")
        nullableStringAdapter.toJson(writer, value_.numberOfBalconies)
        writer.name("numberOfTerrace")
        nullableStringAdapter.toJson(writer, value_.numberOfTerrace)
        writer.name("fittingKitchen")
        nullableStringAdapter.toJson(writer, value_.fittingKitchen)
        writer.name("fittingBathroom")
        nullableStringAdapter.toJson(writer, value_.fittingBathroom)
        writer.name("bathroom")
        nullableStringAdapter.toJson(writer, value_.bathroom)
        writer.name("numberOfParkingSpaces")
        nullableStringAdapter.toJson(writer, value_.numberOfParkingSpaces)
        writer.name("facilities")
        nullableStringAdapter.toJson(writer, value_.facilities)
        writer.name("fittingFacilities")
        nullableStringAdapter.toJson(writer, value_.fittingFacilities)
        writer.name("cellar")
        nullableStringAdapter.toJson(writer, value_.cellar)
        writer.name("furnishing")
        // furnished goes out under furnishing.
        nullableStringAdapter.toJson(writer, value_.furnished)
        writer.name("lift")
        nullableStringAdapter.toJson(writer, value_.lift)
        writer.name("keywords")
        nullableStringAdapter.toJson(writer, value_.keywords)
        writer.name("accessibility")
        nullableStringAdapter.toJson(writer, value_.accessibility)
        writer.name("accountCwid")
        // realtorId goes out under accountCwid.
        nullableStringAdapter.toJson(writer, value_.realtorId)
        writer.name("conditionType")
        nullableStringAdapter.toJson(writer, value_.conditionType)
        // Closes the object; sort is always the first key written.
        writer.endObject()
    }

    /**
     * Returns a fixed label naming RegionalDeeplinkApi.Params that does not depend on the Moshi
     * instance or on any cached state; the 48 is only the initial buffer capacity.
     */
    override fun toString(): String =
            buildString(48) {
                append("GeneratedJsonAdapter(").append("RegionalDeeplinkApi.Params").append(')')
            }
}
