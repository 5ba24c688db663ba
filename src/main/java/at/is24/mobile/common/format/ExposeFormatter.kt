/*
 * Turns a listing's figures into display text: prices, areas, room counts and price drops. Each
 * number goes through the loader's decimal or currency formatting and then into a string resource
 * that wraps it. The range methods check hasDistinctValues first; when both ends are equal they
 * fall back to the single-value formatter with the start, so the range reads as one value. The
 * BaseExpose price overload reads the price, range, price per square metre and three flags off the
 * listing and passes them to the full overload. getPriceDrop reads the raw values, which
 * getPriceDropFormatted then turns into strings.
 */
package at.is24.mobile.common.format

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.common.domain.DoubleRange
import at.is24.mobile.common.extensions.roundHalfUp
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.common.resources.StringResourceLoaderImpl
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.type.PricePerSqm
import at.is24.mobile.expose.data.PriceDropFormatted
import at.is24.mobile.expose.data.PriceDropValues
import at.is24.mobile.util.StringUtils
import kotlin.math.roundToInt

object ExposeFormatter {
        @JvmStatic
        fun appendSeparator(builder: AnnotatedString.Builder) {
            // The brown-gray style covers only the separator. Popping with the index returned here
            // closes the style even if append throws, so text appended later isn't tinted.
            val styleIndex = builder.pushStyle(SpanStyle(color = CosmaColors.BrownGray))
            try {
                // Two non-breaking spaces on each side of the bullet keep the separator attached
                // to its neighbours, so a line break can't leave a bullet alone at the start or
                // end of a line.
                builder.append("\u00a0\u00a0\u2022\u00a0\u00a0")
            } finally {
                builder.pop(styleIndex)
            }
        }

        @JvmStatic
        fun appendStrings(builder: AnnotatedString.Builder, loader: StringResourceLoader, value: String?, resId: Int) {
            // The value comes first, then a non-breaking space, then the resource text, so the
            // number and its text stay on one line.
            builder.append(value + "\u00a0" + (loader as StringResourceLoaderImpl).getString(resId))
        }

        @JvmStatic
        fun getFormattedAreaRange(resources: StringResourceLoader, areaRange: DoubleRange): String {
            // Distinct ends fill suffix_area_range with both formatted ends; equal ends go to the
            // single-area formatter with the start.
            val hasDistinctValues = areaRange.hasDistinctValues()
            val start = areaRange.start
            val formatted: String
            if (hasDistinctValues) {
                val impl = resources as StringResourceLoaderImpl
                formatted = impl.getString(
                    R.string.suffix_area_range, impl.formatDecimal(start),
                    impl.formatDecimal(areaRange.endInclusive),
                )
            } else {
                formatted = getFormattedAreaWithDecimals(resources, start)
            }
            return formatted
        }

        @JvmStatic
        fun getFormattedAreaWithDecimals(resources: StringResourceLoader, area: Double?): String {
            // A null area is shown as 0 rather than left out, so the suffix string always receives
            // a number.
            val value = area ?: 0.0
            val impl = resources as StringResourceLoaderImpl
            return impl.getString(R.string.suffix_area, impl.formatDecimal(value))
        }

        @JvmStatic
        fun getFormattedPrice(resources: StringResourceLoader, expose: BaseExpose, roundHalfUp: Boolean): String {
            return getFormattedPrice(
                resources, expose.price, expose.priceRange, expose.getPricePerSqm(),
                expose.isPriceOnRequest(), expose.isPricePerSqm(), expose.isDeveloperProject(), roundHalfUp,
            )
        }

        @JvmStatic
        fun getFormattedRooms(resources: StringResourceLoader, rooms: Double, withLabel: Boolean): String {
            val impl = resources as StringResourceLoaderImpl
            var formatted = impl.formatDecimal(rooms)
            if (withLabel) {
                // The plural form is chosen from the count rounded up, while the shown number
                // keeps its decimals: 2.5 rooms is printed as formatDecimal renders 2.5, under the
                // plural form for 3.
                val quantity = Math.ceil(rooms).toInt()
                formatted = impl.getQuantityString(R.plurals.rooms_uncut_with_number, arrayOf<Any?>(formatted), quantity)
            }
            return formatted
        }

        @JvmStatic
        fun getFormattedRoomsRange(
            resources: StringResourceLoader,
            numberOfRoomsRange: DoubleRange,
            withLabel: Boolean,
        ): String {
            val hasDistinctValues = numberOfRoomsRange.hasDistinctValues()
            val start = numberOfRoomsRange.start
            val formattedRooms: String
            // Equal ends reuse the single-value path, so its label comes from the plural resource
            // rather than the range label below.
            if (!hasDistinctValues) {
                formattedRooms = getFormattedRooms(resources, start, withLabel)
            } else {
                val impl = resources as StringResourceLoaderImpl
                val range = impl.getString(
                    R.string.range_from_to_with_word_separator, impl.formatDecimal(start),
                    impl.formatDecimal(numberOfRoomsRange.endInclusive),
                )
                // A real range gets a separate label resource after a non-breaking space, in place
                // of the plural used for single values.
                formattedRooms = if (withLabel) {
                    range + "\u00a0" + impl.getString(R.string.expose_keyfact_room_range_label)
                } else {
                    range
                }
            }
            return formattedRooms
        }

        @JvmStatic
        fun getPriceDrop(expose: BaseExpose): PriceDropValues? {
            val originalCriteria = ExposeCriteria.PRICE_REDUCTION_ORIGINAL
            // The !! relies on has() having confirmed the criterion; reading only after that check
            // keeps a missing value as null instead of throwing.
            val oldPrice: Double? = if (expose.has(originalCriteria)) {
                expose.get<Double>(originalCriteria)!!
            } else {
                null
            }
            val percentCriteria = ExposeCriteria.PRICE_REDUCTION_PERCENT
            val percent: Int? = if (expose.has(percentCriteria)) {
                // The percent can arrive as any Number. Converting it to Double and then calling
                // roundToInt rounds halves upward, so 12.5 becomes 13 and 12.4 becomes 12.
                expose.get<Number>(percentCriteria)!!.toDouble().roundToInt()
            } else {
                null
            }
            // Null is returned only when both values are missing; if one is present, the other
            // stays null inside the result.
            if (oldPrice == null && percent == null) {
                return null
            }
            return PriceDropValues(oldPrice, percent)
        }

        @JvmStatic
        fun getPriceDropFormatted(stringResourceLoader: StringResourceLoader, values: PriceDropValues): PriceDropFormatted {
            val oldPrice: Number? = values.oldPrice
            val formattedOldPrice: String? = if (oldPrice != null) {
                (stringResourceLoader as StringResourceLoaderImpl).formatCurrencyWithSign(oldPrice.toDouble())
            } else {
                null
            }
            val priceReductionPercent: Number? = values.priceReductionPercent
            // toInt drops any fraction, so 12.7 would read "12%"; percents from getPriceDrop are
            // already whole numbers.
            val formattedPercent: String? = if (priceReductionPercent != null) {
                "${priceReductionPercent.toInt()}%"
            } else {
                null
            }
            return PriceDropFormatted(formattedOldPrice, formattedPercent)
        }

        @JvmStatic
        fun isNumbersOnly(value: String?): Boolean {
            // An empty string counts as numbers-only through the explicit length check, whatever
            // isNumeric returns for it.
            return StringUtils.isNumeric(value) || (value != null && value.length == 0)
        }

        @JvmStatic
        fun getFormattedPrice(
            resources: StringResourceLoader,
            price: Double?,
            range: DoubleRange?,
            sqm: PricePerSqm?,
            isPriceOnRequest: Boolean,
            isPricePerSqm: Boolean,
            isDeveloperProject: Boolean,
            roundHalfUp: Boolean,
        ): String {
            // resId stays the plain euro format unless the per-sqm branch changes it, and only the
            // last branch reads it.
            var resId = R.string.expose_attribute_price_format_euro
            val formatted: String
            // A range takes precedence over price-on-request, which takes precedence over the
            // single price, so a listing with a range never shows the on-request text.
            if (range != null) {
                var start = range.start
                // Rounding changes only these copies; the hasDistinctValues check below reads the
                // original range.
                if (roundHalfUp) {
                    start = start.roundHalfUp()
                }
                var endInclusive = range.endInclusive
                if (roundHalfUp) {
                    endInclusive = endInclusive.roundHalfUp()
                }
                if (range.hasDistinctValues()) {
                    // A developer project shows only the lower end as a "from" price; other
                    // listings show both ends.
                    if (isDeveloperProject) {
                        val impl = resources as StringResourceLoaderImpl
                        formatted = impl.getString(
                            R.string.expose_attribute_price_format_euro_from,
                            impl.formatCurrency(start),
                        )
                    } else {
                        val impl = resources as StringResourceLoaderImpl
                        formatted = impl.getString(
                            R.string.expose_attribute_price_format_euro_range,
                            impl.formatCurrency(start), impl.formatCurrency(endInclusive),
                        )
                    }
                } else {
                    val impl = resources as StringResourceLoaderImpl
                    formatted = impl.getString(R.string.expose_attribute_price_format_euro, impl.formatCurrency(start))
                }
            } else if (isPriceOnRequest) {
                formatted = (resources as StringResourceLoaderImpl)
                    .getString(R.string.expose_attribute_price_format_on_request)
            } else {
                var value: Double? = price
                // When the listing is priced per square metre and that value exists, it replaces
                // the price and is not rounded; roundHalfUp applies only to the plain price.
                if (isPricePerSqm && sqm != null) {
                    value = sqm.pricePerSqm
                } else if (roundHalfUp) {
                    value = if (value != null) value.roundHalfUp() else null
                }
                if (isPricePerSqm) {
                    resId = R.string.expose_attribute_price_format_euro_persqm
                }
                // A missing value shows "-" inside the chosen format instead of a number.
                val text = if (value != null) {
                    (resources as StringResourceLoaderImpl).formatCurrency(value)
                } else {
                    "-"
                }
                formatted = (resources as StringResourceLoaderImpl).getString(resId, text)
            }
            return formatted
        }
}
