/*
 * Converts SearchFilterDto to and from a flat JSON object with 47 names, handing each value to one
 * of four shared adapters for boxed Double, Int, String and Boolean. fromJson looks up each
 * incoming name in options by index, stores the value in a local variable and clears that index's
 * bit in one of two Int masks. It then builds the DTO in one of two ways: it calls the primary
 * constructor directly when every name was seen, and otherwise uses the reflective defaults
 * constructor cached in constructorRef. toJson writes every property back under the same names and
 * in the same order. Because of this, options, the when branches, the mask bits and the write
 * calls must stay aligned index for index.
 */
package at.is24.mobile.savedsearch.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [SearchFilterDto].
 *
 * Every property is nullable and has a default value, so two bit masks track which JSON names were
 * present; when any is missing the synthetic defaults constructor is invoked reflectively.
 */
class SearchFilterDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SearchFilterDto>() {

    /**
     * The position of each name here is the value selectName returns and the case that fromJson's
     * when matches. Inserting or reordering a name therefore shifts every later branch and mask
     * bit. Names 0 to 31 map to bits 0 to 31 of mask0, and names 32 to 46 map to bits 0 to 14 of
     * mask1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "areaLivingArea",
            "areaNumberOfBalconies",
            "areaNumberOfRoomsFrom",
            "areaNumberOfRoomsTo",
            "areaNumberOfTerrace",
            "areaOutdoorSpaces",
            "areaPlotAreaFrom",
            "areaPlotAreaTo",
            "areaPrimaryAreaFrom",
            "areaPrimaryAreaTo",
            "badges",
            "conditionAge",
            "conditionType",
            "countryCode",
            "fittingAccessibility",
            "fittingBathroom",
            "fittingCategory",
            "fittingConstructionMethod",
            "fittingFacilities",
            "fittingFurnishing",
            "fittingKitchen",
            "fittingLift",
            "fittingNumberOfParkingSpaces",
            "isDeveloperProject",
            "isForcedSale",
            "isInvestmentProperty",
            "isPrivateInsertion",
            "isSocialHousing",
            "isSuitableAsHolidayHome",
            "keywords",
            "label",
            "localizationGeoHierarchy",
            "priceInformationHasCommission",
            "priceInformationHasPriceOnRequest",
            "priceInformationPrimaryPriceFrom",
            "priceInformationPrimaryPriceTo",
            "priceSqm",
            "priceSqmFrom",
            "priceSqmTo",
            "requiresFinancialContribution",
            "shapeId",
            "tourOptionsType",
            "typeEstateDetailType",
            "typeEstateType",
            "typeTransferType",
            "typeUseType",
            "zipCode",
    )

    /**
     * One adapter serves every Double property. Asking for the boxed class gives an adapter that
     * reads and writes JSON null as Kotlin null. The last argument is not a JSON key that gets
     * read, because matching is done through options.
     */
    private val nullableDoubleAdapter = moshi.adapter<Double>(
            Double::class.javaObjectType,
            emptySet(),
            "areaLivingArea"
    )

    /**
     * Shared by the three Int properties: balconies, terraces and parking spaces. As with the
     * Double adapter, the boxed type lets a JSON null arrive as null.
     */
    private val nullableIntAdapter = moshi.adapter<Int>(
            Int::class.javaObjectType,
            emptySet(),
            "numberOfBalconies"
    )

    /**
     * Shared by every String property. String is already a reference type, so the plain Java class
     * is enough to get an adapter that accepts null.
     */
    private val nullableStringAdapter = moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "areaOutdoorSpaces"
    )

    /**
     * Shared by the nine Boolean properties, from isDeveloperProject through
     * requiresFinancialContribution.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean>(
            Boolean::class.javaObjectType,
            emptySet(),
            "isDeveloperProject"
    )


    /**
     * Reads one JSON object into a SearchFilterDto. Each property starts as null with its mask bit
     * set, and a name found in options overwrites the variable and clears the bit. After the loop,
     * a set bit means the name was absent and a clear bit means it was present, even when its JSON
     * value was null. Example: {"zipCode":"1010"} leaves mask0 at -1 and mask1 at 0xFFFFBFFF, so
     * the defaults constructor runs and every property except zipCode takes its default.
     */
    override fun fromJson(reader: JsonReader): SearchFilterDto {
        // These locals hold parsed values until construction. The initial null is only a
        // placeholder: an absent name keeps its bit set, and the defaults constructor then
        // replaces that argument with the property's default.
        var areaLivingArea: Double? = null
        var numberOfBalconies: Int? = null
        var numberOfRoomsFrom: Double? = null
        var numberOfRoomsTo: Double? = null
        var numberOfTerrace: Int? = null
        var areaOutdoorSpaces: String? = null
        var areaPlotAreaFrom: Double? = null
        var areaPlotAreaTo: Double? = null
        var primaryAreaFrom: Double? = null
        var primaryAreaTo: Double? = null
        var badges: String? = null
        var conditionAge: String? = null
        var conditionType: String? = null
        var countryCode: String? = null
        var accessibility: String? = null
        var fittingBathroom: String? = null
        var fittingCategory: String? = null
        var fittingConstructionMethod: String? = null
        var fittingFacilities: String? = null
        var fittingFurnishing: String? = null
        var fittingKitchen: String? = null
        var fittingLift: String? = null
        var numberOfParkingSpaces: Int? = null
        var isDeveloperProject: Boolean? = null
        var isForcedSale: Boolean? = null
        var isInvestmentProperty: Boolean? = null
        var isPrivateInsertion: Boolean? = null
        var isSocialHousing: Boolean? = null
        var isSuitableAsHolidayHome: Boolean? = null
        var keywords: String? = null
        var label: String? = null
        var localizationGeoHierarchy: String? = null
        // Read from priceInformationHasCommission at index 32, this is the first property tracked
        // in mask1 rather than mask0.
        var hasCommission: Boolean? = null
        var priceInformationHasPriceOnRequest: Boolean? = null
        var priceInformationPrimaryPriceFrom: Double? = null
        var priceInformationPrimaryPriceTo: Double? = null
        var priceSqm: Double? = null
        var priceSqmFrom: Double? = null
        var priceSqmTo: Double? = null
        var requiresFinancialContribution: Boolean? = null
        var shapeId: String? = null
        var tourOptionsType: String? = null
        var typeEstateDetailType: String? = null
        var typeEstateType: String? = null
        var typeTransferType: String? = null
        var typeUseType: String? = null
        var zipCode: String? = null
        // -1 has all 32 bits set, so every property of this word starts out marked absent, and
        // clearing a bit records that its name appeared.
        var mask0 = -1
        // Covers indices 32 to 46 in bits 0 to 14. Bits 15 to 31 belong to no property and stay
        // set for the whole parse, which the comparison after the loop accounts for.
        var mask1 = -1

        // Requires the next token to be the start of an object. Any other token makes the reader
        // throw JsonDataException before any property is read.
        reader.beginObject()
        // Names are handled in whatever order the JSON uses. A name that appears twice is read
        // twice: the later value wins and its bit is simply cleared again.
        while (reader.hasNext()) {
            // selectName consumes a matching name and returns its index in options. For an unknown
            // name it returns -1 and leaves the name unconsumed, which is why the -1 branch has to
            // skip it.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader positioned on the next name, and
                    // skipValue discards a nested object or array in full. If the reader was set
                    // to fail on unknown names, skipName throws instead.
                    reader.skipValue()
                }

                // Each case number matches a position in options, and the bit cleared is 1 shifted
                // left by that number, taken modulo 32. For example, case 5 (areaOutdoorSpaces)
                // clears 1 shl 5 = 0x20 in mask0.
                0 -> {
                    // A JSON null clears the bit just like a real value does. An explicit null
                    // therefore overrides the property's default instead of falling back to it.
                    areaLivingArea = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv() // areaLivingArea
                }

                1 -> {
                    numberOfBalconies = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv() // numberOfBalconies
                }

                2 -> {
                    // Room counts go through the Double adapter, so a fractional value such as 2.5
                    // is kept as read.
                    numberOfRoomsFrom = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv() // numberOfRoomsFrom
                }

                3 -> {
                    numberOfRoomsTo = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv() // numberOfRoomsTo
                }

                4 -> {
                    numberOfTerrace = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv() // numberOfTerrace
                }

                5 -> {
                    areaOutdoorSpaces = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv() // areaOutdoorSpaces
                }

                6 -> {
                    areaPlotAreaFrom = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv() // areaPlotAreaFrom
                }

                7 -> {
                    areaPlotAreaTo = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv() // areaPlotAreaTo
                }

                8 -> {
                    primaryAreaFrom = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv() // primaryAreaFrom
                }

                9 -> {
                    primaryAreaTo = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv() // primaryAreaTo
                }

                10 -> {
                    badges = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv() // badges
                }

                11 -> {
                    conditionAge = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv() // conditionAge
                }

                12 -> {
                    conditionType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv() // conditionType
                }

                13 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv() // countryCode
                }

                // The JSON name fittingAccessibility is stored in the local accessibility. Locals,
                // JSON names and DTO property names differ in several places, so the case index
                // alone ties them together.
                14 -> {
                    accessibility = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv() // accessibility
                }

                15 -> {
                    fittingBathroom = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv() // fittingBathroom
                }

                16 -> {
                    fittingCategory = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv() // fittingCategory
                }

                17 -> {
                    fittingConstructionMethod = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv() // fittingConstructionMethod
                }

                18 -> {
                    fittingFacilities = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040000.inv() // fittingFacilities
                }

                19 -> {
                    fittingFurnishing = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv() // fittingFurnishing
                }

                20 -> {
                    fittingKitchen = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00100000.inv() // fittingKitchen
                }

                21 -> {
                    fittingLift = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv() // fittingLift
                }

                // The value comes from fittingNumberOfParkingSpaces and is an Int like balconies
                // and terraces; its bit 0x00400000 is 1 shl 22.
                22 -> {
                    numberOfParkingSpaces = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv() // numberOfParkingSpaces
                }

                23 -> {
                    isDeveloperProject = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00800000.inv() // isDeveloperProject
                }

                24 -> {
                    isForcedSale = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01000000.inv() // isForcedSale
                }

                25 -> {
                    isInvestmentProperty = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02000000.inv() // isInvestmentProperty
                }

                26 -> {
                    isPrivateInsertion = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04000000.inv() // isPrivateInsertion
                }

                27 -> {
                    isSocialHousing = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08000000.inv() // isSocialHousing
                }

                28 -> {
                    isSuitableAsHolidayHome = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv() // isSuitableAsHolidayHome
                }

                29 -> {
                    keywords = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv() // keywords
                }

                30 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv() // label
                }

                31 -> {
                    localizationGeoHierarchy = nullableStringAdapter.fromJson(reader)
                    // 0x80000000 exceeds Int.MAX_VALUE, so Kotlin types the literal as Long.
                    // toInt() turns it into Int.MIN_VALUE, the sign bit, whose inverse 0x7FFFFFFF
                    // clears bit 31. This is the last free bit of mask0.
                    mask0 = mask0 and 0x80000000.toInt().inv() // localizationGeoHierarchy
                }

                // From index 32 on, bits go into mask1 and start again at bit 0, so index n uses
                // bit n - 32; here 32 - 32 = 0 gives 0x00000001.
                32 -> {
                    hasCommission = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000001.inv() // hasCommission
                }

                33 -> {
                    priceInformationHasPriceOnRequest = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000002.inv() // priceInformationHasPriceOnRequest
                }

                34 -> {
                    priceInformationPrimaryPriceFrom = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000004.inv() // priceInformationPrimaryPriceFrom
                }

                35 -> {
                    priceInformationPrimaryPriceTo = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000008.inv() // priceInformationPrimaryPriceTo
                }

                // priceSqm, priceSqmFrom and priceSqmTo are three independent properties, each
                // with its own bit in mask1: 0x10, 0x20 and 0x40.
                36 -> {
                    priceSqm = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000010.inv() // priceSqm
                }

                37 -> {
                    priceSqmFrom = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000020.inv() // priceSqmFrom
                }

                38 -> {
                    priceSqmTo = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000040.inv() // priceSqmTo
                }

                39 -> {
                    requiresFinancialContribution = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000080.inv() // requiresFinancialContribution
                }

                40 -> {
                    shapeId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000100.inv() // shapeId
                }

                41 -> {
                    tourOptionsType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000200.inv() // tourOptionsType
                }

                42 -> {
                    typeEstateDetailType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000400.inv() // typeEstateDetailType
                }

                43 -> {
                    typeEstateType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000800.inv() // typeEstateType
                }

                44 -> {
                    typeTransferType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00001000.inv() // typeTransferType
                }

                45 -> {
                    typeUseType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00002000.inv() // typeUseType
                }

                46 -> {
                    zipCode = nullableStringAdapter.fromJson(reader)
                    // The last bit in use is 0x4000, bit 14. One more property would take bit 15,
                    // which is part of the 0xffff8000 pattern in the all-present test below.
                    mask1 = mask1 and 0x00004000.inv() // zipCode
                }
            }
        }
        // Consumes the closing brace. It is reached only after hasNext returns false, so every
        // value has by then been read or skipped.
        reader.endObject()

        // When all 47 names were seen, mask0 has no bits left and mask1 keeps only its 17 unused
        // high bits, 0xFFFF8000 as an Int. Every argument is then known, and the primary
        // constructor is called without reflection. If a single name is missing, say label at bit
        // 30, mask0 is 0x40000000 and the reflective path runs instead.
        return if (mask0 == 0 && mask1 == 0xffff8000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            SearchFilterDto(
                    areaLivingArea,
                    numberOfBalconies,
                    numberOfRoomsFrom,
                    numberOfRoomsTo,
                    numberOfTerrace,
                    areaOutdoorSpaces,
                    areaPlotAreaFrom,
                    areaPlotAreaTo,
                    primaryAreaFrom,
                    primaryAreaTo,
                    badges,
                    conditionAge,
                    conditionType,
                    countryCode,
                    accessibility,
                    fittingBathroom,
                    fittingCategory,
                    fittingConstructionMethod,
                    fittingFacilities,
                    fittingFurnishing,
                    fittingKitchen,
                    fittingLift,
                    numberOfParkingSpaces,
                    isDeveloperProject,
                    isForcedSale,
                    isInvestmentProperty,
                    isPrivateInsertion,
                    isSocialHousing,
                    isSuitableAsHolidayHome,
                    keywords,
                    label,
                    localizationGeoHierarchy,
                    hasCommission,
                    priceInformationHasPriceOnRequest,
                    priceInformationPrimaryPriceFrom,
                    priceInformationPrimaryPriceTo,
                    priceSqm,
                    priceSqmFrom,
                    priceSqmTo,
                    requiresFinancialContribution,
                    shapeId,
                    tourOptionsType,
                    typeEstateDetailType,
                    typeEstateType,
                    typeTransferType,
                    typeUseType,
                    zipCode,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, resolving it once
            val localConstructor: Constructor<SearchFilterDto> = this.constructorRef
                    ?: SearchFilterDto::class.java.getDeclaredConstructor(
                            Double::class.javaObjectType,
                            Int::class.javaObjectType,
                            Double::class.javaObjectType,
                            Double::class.javaObjectType,
                            Int::class.javaObjectType,
                            String::class.java,
                            Double::class.javaObjectType,
                            Double::class.javaObjectType,
                            Double::class.javaObjectType,
                            Double::class.javaObjectType,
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
                            Int::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            Double::class.javaObjectType,
                            Double::class.javaObjectType,
                            Double::class.javaObjectType,
                            Double::class.javaObjectType,
                            Double::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The looked-up signature is the 47 boxed property types, then two primitive Int
            // masks, then the marker class. Its count and order must match SearchFilterDto's
            // constructor, or getDeclaredConstructor throws NoSuchMethodException. A set mask bit
            // makes the constructor use that property's default, and the trailing null fills the
            // marker slot. The lookup runs once and is stored in constructorRef. Two threads
            // racing on first use may both look it up, which only repeats the work. An exception
            // thrown inside the constructor arrives wrapped in InvocationTargetException.
            localConstructor.newInstance(
                    areaLivingArea,
                    numberOfBalconies,
                    numberOfRoomsFrom,
                    numberOfRoomsTo,
                    numberOfTerrace,
                    areaOutdoorSpaces,
                    areaPlotAreaFrom,
                    areaPlotAreaTo,
                    primaryAreaFrom,
                    primaryAreaTo,
                    badges,
                    conditionAge,
                    conditionType,
                    countryCode,
                    accessibility,
                    fittingBathroom,
                    fittingCategory,
                    fittingConstructionMethod,
                    fittingFacilities,
                    fittingFurnishing,
                    fittingKitchen,
                    fittingLift,
                    numberOfParkingSpaces,
                    isDeveloperProject,
                    isForcedSale,
                    isInvestmentProperty,
                    isPrivateInsertion,
                    isSocialHousing,
                    isSuitableAsHolidayHome,
                    keywords,
                    label,
                    localizationGeoHierarchy,
                    hasCommission,
                    priceInformationHasPriceOnRequest,
                    priceInformationPrimaryPriceFrom,
                    priceInformationPrimaryPriceTo,
                    priceSqm,
                    priceSqmFrom,
                    priceSqmTo,
                    requiresFinancialContribution,
                    shapeId,
                    tourOptionsType,
                    typeEstateDetailType,
                    typeEstateType,
                    typeTransferType,
                    typeUseType,
                    zipCode,
                    mask0,
                    mask1,
                    null,
            )
        }
    }

    /**
     * Writes all 47 properties as one JSON object, using the same names and order as options. Its
     * output, read back by fromJson, therefore reaches every case. Values are read from
     * SearchFilterDto under the DTO's own property names, several of which differ from the JSON
     * names.
     */
    override fun toJson(writer: JsonWriter, value: SearchFilterDto?) {
        // A null DTO is rejected rather than written as JSON null. Wrapping this adapter with
        // nullSafe() handles null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each property is written as a name followed by its value, and a null value becomes a
        // JSON null. Whether that name and null appear in the output depends on the writer's
        // serializeNulls setting. When nulls are dropped, reading the result back leaves their
        // bits set, so fromJson takes the defaults path and those properties get their defaults
        // rather than null.
        writer.beginObject()
        writer.name("areaLivingArea")
        nullableDoubleAdapter.toJson(writer, value.areaLivingArea)

        writer.name("areaNumberOfBalconies")
        nullableIntAdapter.toJson(writer, value.numberOfBalconies)

        writer.name("areaNumberOfRoomsFrom")
        nullableDoubleAdapter.toJson(writer, value.numberOfRoomsFrom)

        writer.name("areaNumberOfRoomsTo")
        nullableDoubleAdapter.toJson(writer, value.numberOfRoomsTo)

        writer.name("areaNumberOfTerrace")
        nullableIntAdapter.toJson(writer, value.numberOfTerrace)

        writer.name("areaOutdoorSpaces")
        nullableStringAdapter.toJson(writer, value.areaOutdoorSpaces)

        writer.name("areaPlotAreaFrom")
        nullableDoubleAdapter.toJson(writer, value.areaPlotAreaFrom)

        writer.name("areaPlotAreaTo")
        nullableDoubleAdapter.toJson(writer, value.areaPlotAreaTo)

        writer.name("areaPrimaryAreaFrom")
        nullableDoubleAdapter.toJson(writer, value.primaryAreaFrom)

        writer.name("areaPrimaryAreaTo")
        nullableDoubleAdapter.toJson(writer, value.primaryAreaTo)

        writer.name("badges")
        nullableStringAdapter.toJson(writer, value.badges)

        writer.name("conditionAge")
        nullableStringAdapter.toJson(writer, value.conditionAge)

        writer.name("conditionType")
        nullableStringAdapter.toJson(writer, value.conditionType)

        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value.countryCode)

        writer.name("fittingAccessibility")
        nullableStringAdapter.toJson(writer, value.accessibility)

        writer.name("fittingBathroom")
        nullableStringAdapter.toJson(writer, value.fittingBathroom)

        writer.name("fittingCategory")
        nullableStringAdapter.toJson(writer, value.fittingCategory)

        writer.name("fittingConstructionMethod")
        nullableStringAdapter.toJson(writer, value.fittingConstructionMethod)

        // The property facilities is written under fittingFacilities, matching index 18 in
        // options.
        writer.name("fittingFacilities")
        nullableStringAdapter.toJson(writer, value.facilities)

        writer.name("fittingFurnishing")
        nullableStringAdapter.toJson(writer, value.fittingFurnishing)

        writer.name("fittingKitchen")
        nullableStringAdapter.toJson(writer, value.fittingKitchen)

        writer.name("fittingLift")
        nullableStringAdapter.toJson(writer, value.fittingLift)

        writer.name("fittingNumberOfParkingSpaces")
        nullableIntAdapter.toJson(writer, value.numberOfParkingSpaces)

        writer.name("isDeveloperProject")
        nullableBooleanAdapter.toJson(writer, value.isDeveloperProject)

        writer.name("isForcedSale")
        nullableBooleanAdapter.toJson(writer, value.isForcedSale)

        writer.name("isInvestmentProperty")
        nullableBooleanAdapter.toJson(writer, value.isInvestmentProperty)

        writer.name("isPrivateInsertion")
        nullableBooleanAdapter.toJson(writer, value.isPrivateInsertion)

        writer.name("isSocialHousing")
        nullableBooleanAdapter.toJson(writer, value.isSocialHousing)

        writer.name("isSuitableAsHolidayHome")
        nullableBooleanAdapter.toJson(writer, value.isSuitableAsHolidayHome)

        writer.name("keywords")
        nullableStringAdapter.toJson(writer, value.keywords)

        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)

        writer.name("localizationGeoHierarchy")
        nullableStringAdapter.toJson(writer, value.localizationGeoHierarchy)

        // hasCommission goes out as priceInformationHasCommission, the name at index 32 that
        // fromJson maps back through mask1 bit 0.
        writer.name("priceInformationHasCommission")
        nullableBooleanAdapter.toJson(writer, value.hasCommission)

        writer.name("priceInformationHasPriceOnRequest")
        nullableBooleanAdapter.toJson(writer, value.priceInformationHasPriceOnRequest)

        // priceFrom and priceTo on the DTO are written as priceInformationPrimaryPriceFrom and
        // priceInformationPrimaryPriceTo, indices 34 and 35.
        writer.name("priceInformationPrimaryPriceFrom")
        nullableDoubleAdapter.toJson(writer, value.priceFrom)

        writer.name("priceInformationPrimaryPriceTo")
        nullableDoubleAdapter.toJson(writer, value.priceTo)

        writer.name("priceSqm")
        nullableDoubleAdapter.toJson(writer, value.priceSqm)

        writer.name("priceSqmFrom")
        nullableDoubleAdapter.toJson(writer, value.priceSqmFrom)

        writer.name("priceSqmTo")
        nullableDoubleAdapter.toJson(writer, value.priceSqmTo)

        writer.name("requiresFinancialContribution")
        nullableBooleanAdapter.toJson(writer, value.requiresFinancialContribution)

        writer.name("shapeId")
        nullableStringAdapter.toJson(writer, value.shapeId)

        // tourOptions is written under tourOptionsType, index 41.
        writer.name("tourOptionsType")
        nullableStringAdapter.toJson(writer, value.tourOptions)

        writer.name("typeEstateDetailType")
        nullableStringAdapter.toJson(writer, value.typeEstateDetailType)

        // estateType and transferType are written as typeEstateType and typeTransferType, indices
        // 43 and 44.
        writer.name("typeEstateType")
        nullableStringAdapter.toJson(writer, value.estateType)

        writer.name("typeTransferType")
        nullableStringAdapter.toJson(writer, value.transferType)

        writer.name("typeUseType")
        nullableStringAdapter.toJson(writer, value.typeUseType)

        writer.name("zipCode")
        nullableStringAdapter.toJson(writer, value.zipCode)

        // Closes the object opened by beginObject. A DTO whose properties are all null still
        // produces a complete object: either {} or 47 null entries, depending on serializeNulls.
        writer.endObject()
    }

    /**
     * Used wherever the adapter is printed, such as logs or debugging. It has no effect on reading
     * or writing.
     */
    override fun toString(): String =
            "GeneratedJsonAdapter(SearchFilterDto)"

    /**
     * Synthetic defaults constructor of [SearchFilterDto], looked up on first use.
     */
    @Volatile
    private var constructorRef: Constructor<SearchFilterDto>? = null
}
