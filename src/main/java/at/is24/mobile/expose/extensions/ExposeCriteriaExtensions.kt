/*
 * Turns an expose's area, price and room criteria into display strings through a
 * StringResourceLoader. Each function uses a range criterion first when one applies, and a range
 * whose ends are equal is shown as a single value. Missing values become 0.0 for area and "-" for
 * price, and rooms return null when neither room criterion is present.
 */
package at.is24.mobile.expose.extensions

import at.is24.android.R
import at.is24.mobile.common.domain.DoubleRange
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria

import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * The area range is used only for developer projects; every other expose shows a single area.
 */
internal fun BaseExpose.getFormattedArea(
    resources: StringResourceLoader,
): String = if (isDeveloperProject() && has(ExposeCriteria.AREA_RANGE)) {
    val rangeValue: DoubleRange = require(ExposeCriteria.AREA_RANGE)

    if (rangeValue.hasDistinctValues()) {
        resources.getString(R.string.format_range_square_meters, rangeValue.start, rangeValue.endInclusive)
    } else {
        getFormattedSingleArea(resources, rangeValue.start)
    }
} else {
    // LIVING_SPACE wins when both are set; when neither is set, getFormattedSingleArea formats
    // 0.0.
    val value =
        get<Double>(ExposeCriteria.LIVING_SPACE) ?: get<Double>(ExposeCriteria.TOTAL_AREA)

    getFormattedSingleArea(resources, value)
}

/**
 * The checks run in a fixed order: price range, then price on request, then price per square
 * metre, then plain price.
 */
internal fun BaseExpose.getFormattedPrice(
    resources: StringResourceLoader,
    isFromRange: Boolean,
): String = if (isPriceRange()) {
    val rangeValue: DoubleRange = require(ExposeCriteria.PRICE_RANGE)

    if (rangeValue.hasDistinctValues()) {
        // With isFromRange set, a range of 200000 to 250000 shows only the 200000 start in the
        // "from" format, and the end is dropped.
        if (isFromRange) {
            resources.getString(
                R.string.expose_attribute_price_format_euro_from,
                resources.formatCurrency(rangeValue.start)
            )
        } else {
            resources.getString(
                R.string.expose_attribute_price_format_euro_range,
                resources.formatCurrency(rangeValue.start),
                resources.formatCurrency(rangeValue.endInclusive)
            )
        }
    } else {
        resources.getString(
            R.string.expose_attribute_price_format_euro,
            resources.formatCurrency(rangeValue.start)
        )
    }
} else if (isPriceOnRequest()) {
    resources.getString(R.string.expose_attribute_price_format_on_request)
} else {
    val isPricePerSqm = isPricePerSqm()
    val price = get<Double>(if (isPricePerSqm) ExposeCriteria.PRICE_PER_SQM else ExposeCriteria.PRICE)

    val resId = when (isPricePerSqm) {
        true  -> R.string.expose_attribute_price_format_euro_persqm
        false -> R.string.expose_attribute_price_format_euro
    }

    // A missing price still fills the chosen format, with "-" in place of the amount.
    resources.getString(resId, price?.let { resources.formatCurrency(it) } ?: "-")
}

private fun getFormattedSingleArea(resources: StringResourceLoader, value: Double?) = resources.getString(
    R.string.format_square_meters,
    value ?: 0.0
)

/**
 * The room range takes priority over the single room count, and the result is null only when
 * neither criterion exists.
 */
internal fun BaseExpose.getFormattedRooms(
    resources: StringResourceLoader,
    showNumberOfRoomsLabelCondensed: Boolean,
): String? = if (has(ExposeCriteria.NUMBER_OF_ROOMS_RANGE)) {
    val value: DoubleRange = require(ExposeCriteria.NUMBER_OF_ROOMS_RANGE)

    if (value.hasDistinctValues()) {
        buildString {
            // roundToInt rounds halves up, so a range of 2.5 to 4.5 is shown as 3 to 5.
            append(resources.getString(R.string.expose_keyfact_room_range, value.start.roundToInt(), value.endInclusive.roundToInt()))

            if (showNumberOfRoomsLabelCondensed) {
                // A non-breaking space keeps the number and its label on the same line.
                append("\u00A0")
                append(resources.getString(R.string.expose_keyfact_room_range_label))
            }
        }
    } else {
        getFormattedSingleRoom(resources, value.start, showNumberOfRoomsLabelCondensed)
    }
} else if (has(ExposeCriteria.NUMBER_OF_ROOMS)) {
    getFormattedSingleRoom(resources, require<Double>(ExposeCriteria.NUMBER_OF_ROOMS), showNumberOfRoomsLabelCondensed)
} else {
    null
}

private fun getFormattedSingleRoom(
    resources: StringResourceLoader,
    value: Double,
    showNumberOfRoomsLabelCondensed: Boolean,
) = resources.formatDecimal(value).let { numberRepresentation ->
    if (showNumberOfRoomsLabelCondensed) {
        // The plural quantity is the value rounded up, so 1.5 rooms selects the plural form for 2
        // while the text still shows the formatted 1.5.
        resources.getQuantityString(R.plurals.rooms_uncut_with_number, arrayOf(numberRepresentation), ceil(value).toInt())
    } else {
        numberRepresentation
    }
}
