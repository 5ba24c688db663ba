/*
 * Builds the Keyfacts model for the header of an expose: formatted price, price drop, a subline of
 * area, rooms and outdoor spaces, up to three quick-info title/value pairs, provider data, a
 * timestamp and the editorial flag. getKeyfacts is the only public entry point. It reads the
 * expose and produces every text and number through the StringResourceLoader. The private
 * ExposeKeyFact enum supplies a title and a value lambda for each quick-info slot, and those
 * lambdas run against a criteria mapper built from the same loader. Apart from the loader and the
 * mapper, no state is kept between calls, so calls need no particular order.
 */
package at.is24.mobile.expose.section.keyfacts

import androidx.annotation.StringRes
import androidx.compose.ui.text.AnnotatedString

import at.is24.android.R
import at.is24.mobile.common.format.ExposeFormatter
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.contact.realtor.PropertyProviderGeneralData
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.type.OutdoorSpace
import at.is24.mobile.domain.expose.type.ProjectStateType
import at.is24.mobile.domain.expose.type.RentalPeriodType
import at.is24.mobile.domain.search.SearchWorld
import at.is24.mobile.expose.ui.ExposeCriteriaMapper
import at.is24.mobile.finance.data.UserFinanceDataWithForecast

import kotlin.math.roundToInt

class KeyfactsSectionLogic(private val stringResourceLoader: StringResourceLoader) {
    /**
     * Built once from the same loader. Only the ExposeKeyFact value lambdas use it.
     */
    private val criteriaMapper: ExposeCriteriaMapper = ExposeCriteriaMapper(stringResourceLoader)

    /**
     * Each part of the result is computed on its own from the expose and then put into one
     * Keyfacts. The forecast is not read here and goes into financingForecast as given.
     */
    fun getKeyfacts(expose: BaseExpose, forecast: UserFinanceDataWithForecast?): Keyfacts {
        val formattedPrice = ExposeFormatter.getFormattedPrice(stringResourceLoader, expose, false)
        val realEstateType = expose.realEstateType
        val propertySubline: AnnotatedString? =
            run {
                // Living space is dropped for a developer project that has an area range, so the
                // range is shown instead.
                val livingSpace = expose.livingSpace
                    .takeIf { it != null && (expose.areaRange == null || !expose.isDeveloperProject()) }
                // Area becomes null when it equals living space, so the same value cannot appear
                // twice.
                val area = expose.area.takeIf { it != null && it != livingSpace }
                // Plot area counts only for houses and residential or commercial land. require is
                // used because has() has already confirmed that the criterion is present.
                val plot =
                    if (expose.has(ExposeCriteria.PLOT_AREA) &&
                        realEstateType.equalsOne(
                            RealEstateType.HOUSE,
                            RealEstateType.LAND_RESIDENTIAL,
                            RealEstateType.LAND_COMMERCIAL
                        )
                    ) {
                        expose.require<Double>(ExposeCriteria.PLOT_AREA)
                    } else {
                        null
                    }
                // Both ranges are used only for developer projects. Single rooms are the fallback
                // whenever no rooms range applies.
                val areaRange = expose.areaRange.takeIf { it != null && expose.isDeveloperProject() }
                val roomsRange = expose.roomsRange.takeIf { it != null && expose.isDeveloperProject() }
                val rooms = expose.rooms.takeIf { roomsRange == null }
                // Each outdoor space is turned into its localized label. A missing criterion stays
                // null, and the step below skips it.
                val outdoorSpaces = expose.get<List<OutdoorSpace>?>(ExposeCriteria.OUTDOOR_SPACES)?.map {
                    stringResourceLoader.getString(it.resId)
                }

                val builder = AnnotatedString.Builder()
                // Only the most specific area value is shown
                when {
                    // The first matching branch wins, so the priority is area range, then living
                    // space, then area, then plot. When none matches, nothing is appended for
                    // area.
                    areaRange != null ->
                        if (areaRange.hasDistinctValues()) {
                            ExposeFormatter.appendStrings(
                                builder,
                                stringResourceLoader,
                                stringResourceLoader.getString(
                                    R.string.expose_keyfact_area_range,
                                    stringResourceLoader.formatDecimal(areaRange.start),
                                    stringResourceLoader.formatDecimal(areaRange.endInclusive)
                                ),
                                R.string.expose_keyfact_area_range_label
                            )
                        } else {
                            ExposeFormatter.appendStrings(
                                builder,
                                stringResourceLoader,
                                stringResourceLoader.formatDecimal(areaRange.start),
                                R.string.expose_keyfact_total_area
                            )
                        }

                    livingSpace != null -> ExposeFormatter.appendStrings(
                        builder,
                        stringResourceLoader,
                        stringResourceLoader.formatDecimal(livingSpace),
                        R.string.expose_keyfact_livingspace
                    )

                    area != null -> ExposeFormatter.appendStrings(
                        builder,
                        stringResourceLoader,
                        stringResourceLoader.formatDecimal(area),
                        R.string.expose_keyfact_total_area
                    )

                    plot != null -> ExposeFormatter.appendStrings(
                        builder,
                        stringResourceLoader,
                        stringResourceLoader.formatDecimal(plot),
                        R.string.expose_keyfact_plotarea
                    )
                }

                if (roomsRange != null) {
                    // A separator goes in only when something is already in the builder, so the
                    // subline never starts with one.
                    if (builder.length != 0) {
                        ExposeFormatter.appendSeparator(builder)
                    }
                    if (roomsRange.hasDistinctValues()) {
                        // Both ends of a room range are rounded to whole numbers. In the
                        // single-value branch the number keeps its decimals, but the plural is
                        // picked from the rounded value. For example, 2.5 is shown as 2.5 and
                        // selects the plural form for 3.
                        ExposeFormatter.appendStrings(
                            builder,
                            stringResourceLoader,
                            stringResourceLoader.getString(
                                R.string.expose_keyfact_room_range,
                                roomsRange.start.roundToInt(),
                                roomsRange.endInclusive.roundToInt()
                            ),
                            R.string.expose_keyfact_room_range_label
                        )
                    } else {
                        builder.append(stringResourceLoader.formatDecimal(roomsRange.start))
                        // The non-breaking space keeps the number and its unit on the same line.
                        builder.append("\u00a0")
                        builder.append(
                            stringResourceLoader.getQuantityString(
                                R.plurals.expose_keyfact_rooms,
                                emptyArray(),
                                roomsRange.start.roundToInt()
                            )
                        )
                    }
                } else if (rooms != null) {
                    if (builder.length != 0) {
                        ExposeFormatter.appendSeparator(builder)
                    }
                    builder.append(stringResourceLoader.formatDecimal(rooms))
                    builder.append("\u00a0")
                    builder.append(
                        stringResourceLoader.getQuantityString(R.plurals.expose_keyfact_rooms, emptyArray(), rooms.roundToInt())
                    )
                }

                if (!outdoorSpaces.isNullOrEmpty()) {
                    if (builder.length != 0) {
                        ExposeFormatter.appendSeparator(builder)
                    }
                    // Labels are joined with a comma and a non-breaking space, so each label stays
                    // next to the comma before it.
                    builder.append(outdoorSpaces.joinToString(",\u00a0"))
                }
                // With no area, rooms or outdoor spaces, this is an empty string rather than null.
                builder.toAnnotatedString()
            }

        val propertyProvider = PropertyProviderGeneralData.from(expose)

        // The formatted price drop is null whenever getPriceDrop returns null.
        val priceDropFormatted = ExposeFormatter.getPriceDrop(expose)?.let { ExposeFormatter.getPriceDropFormatted(stringResourceLoader, it) }

        // Developer projects get no quick infos at all.
        val quickInfos: KeyfactsQuickInfos? =
            if (!expose.isDeveloperProject()) {
                val marketingType = expose.marketingType
                // Buy listings take the first branch. Every other marketing type, including a null
                // one, falls to the second branch.
                val keyfactsList = when {
                    marketingType != null && marketingType.isBuy -> when (expose.realEstateType) {
                        RealEstateType.HOUSE -> listOf(
                            ExposeKeyFact.PRICE_PER_SQM,
                            ExposeKeyFact.PLOT_AREA,
                            ExposeKeyFact.YEAR
                        )

                        // Apartments that are developer-project children show the project status
                        // instead of the construction year.
                        RealEstateType.APARTMENT -> when {
                            expose.isDeveloperProjectChild() -> listOf(
                                ExposeKeyFact.PRICE_PER_SQM,
                                ExposeKeyFact.FLOOR,
                                ExposeKeyFact.STATUS
                            )

                            else -> listOf(
                                ExposeKeyFact.PRICE_PER_SQM,
                                ExposeKeyFact.FLOOR,
                                ExposeKeyFact.YEAR,
                            )
                        }

                        else -> emptyList()
                    }

                    else -> when (expose.realEstateType) {
                        RealEstateType.HOUSE -> listOf(
                            ExposeKeyFact.PRICE_PER_SQM,
                            ExposeKeyFact.PLOT_AREA,
                            ExposeKeyFact.YEAR
                        )
                        RealEstateType.APARTMENT ->
                            when {
                                // Rental apartments with a down payment show contribution,
                                // redemption and time limit. All other rental apartments show
                                // floor, time limit and deposit.
                                expose.has(ExposeCriteria.DOWNPAYMENT) -> listOf(
                                    ExposeKeyFact.CONTRIBUTION,
                                    ExposeKeyFact.REDEMPTION,
                                    ExposeKeyFact.TIMELIMIT
                                )
                                else ->
                                    listOf(
                                        ExposeKeyFact.FLOOR,
                                        ExposeKeyFact.TIMELIMIT,
                                        ExposeKeyFact.DEPOSIT
                                    )
                            }
                        else -> emptyList()
                    }
                }

                // At most three facts; hidden entirely when none of them has a value
                keyfactsList
                    .map { fact ->
                        val expectedValue = fact.value(expose, criteriaMapper)
                        // Each fact becomes a pair of its localized title and its value, which may
                        // be null.
                        stringResourceLoader.getString(resourceId = fact.titleResId) to expectedValue
                    }
                    .take(3)
                    .takeIf { data -> data.any { !it.second.isNullOrEmpty() } }
                    ?.map {
                        // Once at least one value is present, missing or empty values become a
                        // dash. For example, FLOOR "3", TIMELIMIT null and DEPOSIT "" give the
                        // values "3", "–", "–".
                        it.first to it.second.orEmpty().ifEmpty { "–" }
                    }
                    ?.let { KeyfactsQuickInfos(pairs = it) }
            } else {
                null
            }

        // True for editorial properties. It is passed as isEditorialProperty.
        val displayRecommendation = expose.isEditorialProperty()

        // The updated timestamp is used when present. Otherwise the creation date's time value is
        // used, converted to Double.
        val updatedTimestamp = expose.updatedTimestamp?.toDouble() ?: expose.createdDate.time.toDouble()

        return Keyfacts(
            priceFormatted = formattedPrice,
            priceDrop = priceDropFormatted,
            keyFacts = propertySubline,
            quickInfos = quickInfos,
            propertyProviderInformation = propertyProvider,
            updatedTimestamp = updatedTimestamp,
            isEditorialProperty = displayRecommendation,
            financingForecast = forecast
        )
    }

    /**
     * Each entry pairs a title resource with a lambda that returns the formatted value, or null
     * when the expose lacks the data.
     */
    private enum class ExposeKeyFact(
        @StringRes val titleResId: Int,
        val value: (BaseExpose, ExposeCriteriaMapper) -> String?
    ) {
        /**
         * Price per square metre is given only for the residential search world. Its formatting
         * depends on whether the expose is a developer-project child.
         */
        PRICE_PER_SQM(R.string.expose_keyfact_square_meter_prize, { expose, criteriaMapper ->
            expose.getPricePerSqm()
                .takeIf { expose.realEstateType.world == SearchWorld.RESIDENTIAL }
                ?.let { criteriaMapper.formatPricePerSqm(it, expose.isDeveloperProjectChild()) }
        }),
        CONTRIBUTION(R.string.expose_keyfact_contribution, { expose, criteriaMapper ->
            expose.get<Double?>(ExposeCriteria.DOWNPAYMENT)?.let { criteriaMapper.resources.formatCurrencyWithSign(it) }
        }),
        REDEMPTION(R.string.expose_keyfact_redemption, { expose, criteriaMapper ->
            expose.get<Double?>(ExposeCriteria.COMPENSATION)?.let { criteriaMapper.resources.formatCurrencyWithSign(it) }
        }),
        /**
         * Duration and period type must both be present. The plural count truncates the duration,
         * so 1.5 selects the form for 1, while the full 1.5 is passed as the format argument.
         */
        TIMELIMIT(R.string.expose_keyfact_timelimet, { expose, criteriaMapper ->
            val duration = expose.get<Double?>(ExposeCriteria.RENTAL_PERIOD_DURATION)
            val periodType = expose.get<RentalPeriodType?>(ExposeCriteria.RENTAL_PERIOD_TYPE)
            if (duration != null && periodType != null) {
                criteriaMapper.resources.getQuantityString(periodType.resId, arrayOf(duration), duration.toInt())
            } else {
                null
            }
        }),
        DEPOSIT(R.string.expose_keyfact_deposit, { expose, _ ->
            expose.get<String?>(ExposeCriteria.DEPOSIT_NOTE)
        }),
        /**
         * The floor number is rounded to a whole number, so 2.0 becomes "2".
         */
        FLOOR(R.string.expose_keyfact_storey, { expose, _ ->
            expose.get<Double?>(ExposeCriteria.FLOOR)?.roundToInt()?.toString()
        }),
        STATUS(R.string.expose_keyfact_project_state, { expose, criteriaMapper ->
            expose.get<ProjectStateType?>(ExposeCriteria.PROJECT_STATE)?.resId?.let { criteriaMapper.resources.getString(it) }
        }),
        /**
         * This reads expose.plot, not the PLOT_AREA criterion that the subline uses, and formats
         * it with the square-metre string.
         */
        PLOT_AREA(R.string.expose_keyfact_plotarea, { expose, criteriaMapper ->
            expose.plot?.let { criteriaMapper.resources.getString(R.string.format_square_meters, it) }
        }),
        /**
         * The construction year is shown exactly as stored, without any formatting.
         */
        YEAR(R.string.expose_keyfact_year, { expose, _ ->
            expose.get<String?>(ExposeCriteria.CONSTRUCTION_YEAR)
        }),
    }
}
