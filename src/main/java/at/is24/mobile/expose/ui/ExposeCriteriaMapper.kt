/*
 * Turns expose attribute values into localized display strings and builds the summary for a child
 * expose. getFormattedValue picks a path from the criteria's declared value type: enums go to
 * getValueEnumText, lists to getValueTypeListText, and numbers, booleans and ranges to
 * ExposeHelper. Any failure is logged and gives null. mapToChildExpose gathers floor, rooms, area,
 * price, outdoor spaces and the investment flag into a ChildExpose. getValueEnumText and
 * getOrdinalNumber cast the loader to StringResourceLoaderImpl to reach Android resources, so they
 * need that implementation.
 */
package at.is24.mobile.expose.ui

import at.is24.android.R
import androidx.core.os.ConfigurationCompat

import at.is24.mobile.common.domain.DoubleRange
import at.is24.mobile.common.format.ExposeFormatter.getFormattedPrice
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.common.resources.StringResourceLoaderImpl
import at.is24.mobile.domain.ValueEnum
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeAttribute
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.ExposeCriteria.BALCONY_AREA
import at.is24.mobile.domain.expose.ExposeCriteria.FLOOR
import at.is24.mobile.domain.expose.ExposeCriteria.GARDEN_AREA
import at.is24.mobile.domain.expose.ExposeCriteria.IS_INVESTMENT_PROPERTY
import at.is24.mobile.domain.expose.ExposeCriteria.LIVING_SPACE
import at.is24.mobile.domain.expose.ExposeCriteria.NUMBER_OF_BALCONIES
import at.is24.mobile.domain.expose.ExposeCriteria.NUMBER_OF_LOGGIAS
import at.is24.mobile.domain.expose.ExposeCriteria.NUMBER_OF_ROOMS
import at.is24.mobile.domain.expose.ExposeCriteria.NUMBER_OF_TERRACES
import at.is24.mobile.domain.expose.ExposeCriteria.TERRACE_AREA
import at.is24.mobile.domain.expose.ExposeHelper
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.expose.KeyValueEnum
import at.is24.mobile.domain.expose.type.PricePerSqm
import at.is24.mobile.domain.expose.type.YesNoNotApplicableType
import at.is24.mobile.domain.expose.type.YesNoNotApplicableType.NOT_APPLICABLE
import at.is24.mobile.expose.section.children.ChildExpose
import at.is24.mobile.log.Logger

import java.util.ArrayList

import kotlin.math.round
import kotlin.math.roundToInt

class ExposeCriteriaMapper(val resources: StringResourceLoader) {

    /**
     * Rounds the price, formats it as currency, then puts it into the per-sqm "from" format when
     * isRent is true or the plain euro format otherwise.
     */
    fun formatPricePerSqm(pricePerSqm: PricePerSqm, isRent: Boolean): String {
        // round rounds to the nearest whole number, with halves going to the even one: 12.5 gives
        // 12 and 13.5 gives 14.
        val pps = resources.formatCurrency(round(pricePerSqm.pricePerSqm))

        val format = if (isRent) {
            R.string.expose_attribute_price_format_euro_persqm_from
        } else {
            R.string.expose_attribute_price_format_euro
        }

        return resources.getString(format, pps)
    }

    /**
     * Returns null when the value has no text or when lookup throws. The cast to ExposeCriteria
     * sits outside the try, so its failure reaches the caller.
     */
    fun getFormattedValue(attribute: ExposeAttribute, expose: BaseExpose): String? {
        val criteria = attribute.criteria as ExposeCriteria
        try {
            // Enum types are checked first, so any ValueEnum subtype, including KeyValueEnum,
            // never reaches the when below.
            return if (ValueEnum::class.java.isAssignableFrom(criteria.valueType)) {
                getValueEnumText(expose, criteria)
            } else {
                when (criteria.valueType) {
                    String::class.java -> expose.get(attribute.criteria) as String?

                    YesNoNotApplicableType::class.java -> {
                        // A missing value defaults to NOT_APPLICABLE, and a type whose resId is
                        // no_information gives null instead of that text.
                        val type = expose.opt(criteria, NOT_APPLICABLE)

                        if (type.resId != R.string.no_information) {
                            resources.getString(type.resId)
                        } else {
                            null
                        }
                    }

                    // Boxed and primitive class objects are both listed because valueType may hold
                    // either form.
                    Double::class.javaObjectType,
                    Double::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    DoubleRange::class.java,
                    -> {
                        ExposeHelper.getDisplayString(
                            expose,
                            resources,
                            criteria,
                            attribute.format,
                        )
                    }

                    ArrayList::class.java -> getValueTypeListText(expose, criteria)
                    else -> throw IllegalArgumentException("Can not get value text for ${criteria.name} (type ${criteria.valueType})")
                }
            }
        } catch (e: Exception) {
            // This catches the IllegalArgumentException above as well as cast and lookup errors,
            // so an unsupported type ends as a logged null.
            Logger.facade.e(e, "could not getFormattedValue for $attribute ($criteria)")
        }

        return null
    }

    @Suppress("UNCHECKED_CAST")
    private fun getValueEnumText(expose: BaseExpose, criteria: ExposeCriteria): String? {
        val valueEnum = expose.require(criteria) as ValueEnum

        return if (KeyValueEnum::class.java.isAssignableFrom(criteria.valueType)) {
            // A KeyValueEnum takes its count from the criteria named by valueCriteria, and only a
            // Double count gives text.
            val amount = expose.get<Any>((expose.require<Any>(criteria) as KeyValueEnum).valueCriteria)

            when (amount) {
                is Double -> {
                    // The resource type of resId picks the lookup. For plurals the quantity is the
                    // amount rounded to the nearest Int, while the Double is still passed as the
                    // format argument. So 2.5 picks the quantity form for 3 but shows 2.5.
                    when ((resources as StringResourceLoaderImpl).resources.getResourceTypeName(valueEnum.resId)) {
                        "plurals" -> {
                            val quantity = amount.roundToInt()
                            resources.getQuantityString(valueEnum.resId, arrayOf(amount), quantity)
                        }
                        "string" -> resources.getString(valueEnum.resId, amount)
                        else -> {
                            Logger.facade.w("unknown criteria value type for $criteria")
                            null
                        }
                    }
                }
                else -> null
            }
        } else if (valueEnum.resId != R.string.no_information) {
            resources.getString(valueEnum.resId)
        } else {
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun getValueTypeListText(expose: BaseExpose, criteria: ExposeCriteria): String? {
        // A criteria with no value gives an empty list, which ends as null below.
        val valueEnums: List<ValueEnum> = if (expose.has(criteria)) {
            expose.attributes[criteria] as List<ValueEnum>
        } else {
            arrayListOf()
        }

        val iterator = valueEnums.iterator()
        val stringBuilder = StringBuilder()

        while (iterator.hasNext()) {
            val resId = iterator.next().resId

            // Entries that map to no_information are skipped, and a separator is added only after
            // some text exists, so a list of A, no_information and B gives "A, B".
            if (resId != R.string.no_information) {
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append(", ")
                }

                stringBuilder.append(resources.getString(resId))
            }
        }

        return stringBuilder.toString().takeIf { stringBuilder.isNotEmpty() }
    }

    internal fun mapToChildExpose(expose: Expose): ChildExpose {
        val exposeId = ExposeId(expose.id)
        // The floor is truncated to an Int. Floor 0 and a missing floor both fall back to the
        // unknown-floor text, while 3.0 becomes the floor text with the ordinal "3rd" in English.
        val floorNumber = (expose.get(FLOOR) as Double?)?.toInt()
            ?.takeUnless { it == 0 }
            ?.let { floorInt ->
                resources.getString(R.string.expose_floor_nr, getOrdinalNumber(floorInt))
            } ?: resources.getString(R.string.expose_unknown_floor)

        // Rooms are truncated, so 2.5 shows as 2 with the plural for 2. Missing rooms or area give
        // an empty string.
        val roomsText = (expose.get(NUMBER_OF_ROOMS) as Double?)?.toInt()
            ?.let { rooms ->
                "$rooms ${resources.getQuantityString(R.plurals.expose_keyfact_rooms, arrayOf(), rooms)}"
            }.orEmpty()

        val areaText = (expose.get(LIVING_SPACE) as Double?)?.let { area ->
            "${resources.formatDecimal(area)} ${resources.getString(R.string.expose_keyfact_area)}"
        }.orEmpty()

        val price = getFormattedPrice(resources, expose, true)
        // A label is added when either its area or its count is present. The labels are joined
        // with ", ", so a balcony and a garden give the two labels separated by a comma.
        val outdoorSpaces = buildList {
            if (expose.has(BALCONY_AREA) || expose.has(NUMBER_OF_BALCONIES)) {
                add(resources.getString(R.string.expose_lbl_balcony))
            }
            if (expose.has(TERRACE_AREA) || expose.has(NUMBER_OF_TERRACES)) {
                add(resources.getString(R.string.expose_lbl_terrace))
            }
            if (expose.has(GARDEN_AREA)) {
                add(resources.getString(R.string.expose_lbl_garden))
            }
            if (expose.has(NUMBER_OF_LOGGIAS)) {
                add(resources.getString(R.string.expose_lbl_loggia))
            }
        }.filterNotNull().joinToString()

        // Only whether IS_INVESTMENT_PROPERTY is present is checked, not its value.
        val isInvestmentProperty = expose.has(IS_INVESTMENT_PROPERTY)

        return ChildExpose(exposeId, floorNumber, areaText, roomsText, price, outdoorSpaces, isInvestmentProperty)
    }

    // Ordinal for the current locale: English suffixes (1st, 2nd, 3rd, 11th), otherwise a trailing dot (1.)
    private fun getOrdinalNumber(number: Int): String {
        // Uses the first locale of the resource configuration, and !! throws if that list is
        // empty.
        val locale = ConfigurationCompat.getLocales((resources as StringResourceLoaderImpl).resources.configuration)[0]!!
        // English checks 11 to 13 first, because their last digit would otherwise give 11st, 12nd
        // and 13rd.
        return if (!locale.language.startsWith("en")) {
            "$number."
        } else if (number in 11..13) {
            "${number}th"
        } else {
            // The last digit picks the suffix, so 22 gives 22nd and 104 gives 104th.
            when (number % 10) {
                1 -> "${number}st"
                2 -> "${number}nd"
                3 -> "${number}rd"
                else -> "${number}th"
            }
        }
    }
}
