/*
 * Turns an expose held in a state flow into the content of a features section: area rows,
 * equipment rows, cost rows, energy data, a fitting note and financing partner links. Writing a
 * value to expose makes featureSectionData recompute through getFeatureSectionData. mapLatest
 * cancels an unfinished computation when a newer expose arrives. getFeatureSectionData keeps the
 * attributes that fit the expose's real estate and marketing type, sorts them by group, turns them
 * into label/value rows through the criteria mapper and adds hand-built rows for price per square
 * metre, commission note and price. Link clicks are reported with the current expose's parameters
 * before the link opens.
 */
package at.is24.mobile.expose.section.features

import android.text.SpannableString
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.common.format.ExposeFormatter
import at.is24.mobile.common.navigation.coordinators.ExposeCoordinator
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeAttribute
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.expose.attribute.getAttributes
import at.is24.mobile.domain.expose.type.EnergyEfficiencyClass
import at.is24.mobile.domain.expose.type.MarketingType
import at.is24.mobile.domain.search.SearchWorld
import at.is24.mobile.expose.api.AdPartnerLinkRepository
import at.is24.mobile.expose.api.ExposeAdPartnerLink
import at.is24.mobile.expose.reporting.ExposeReportingData
import at.is24.mobile.expose.reporting.ExposeReporter
import at.is24.mobile.expose.ui.ExposeCriteriaMapper
import at.is24.mobile.nav.NavigatingActivity
import at.is24.mobile.nav.NoNavControllerNavigator
import at.is24.mobile.reporting.appendExposeParametersToEvent
import at.is24.mobile.util.IntentHelper
import at.is24.mobile.util.StringUtils
import java.time.LocalDateTime
import java.time.Month
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext

/**
 * All collaborators are injected, and the only mutable state is the expose flow.
 * onAdPartnerLinkClicked casts navigator to NavigatingActivity to open links.
 */
class FeaturesSectionLogic(
    private val criteriaMapper: ExposeCriteriaMapper,
    private val navigator: NoNavControllerNavigator,
    private val exposeReporter: ExposeReporter,
    private val translateNavigation: ExposeCoordinator,
    private val adPartnerLinkRepository: AdPartnerLinkRepository,
    private val resources: StringResourceLoader,
    private val backgroundDispatcherProvider: BackgroundDispatcherProvider,
) {

    /**
     * Input of the section. It starts as null, so featureSectionData emits nothing until a
     * non-null expose is set.
     */
    val expose = MutableStateFlow<BaseExpose?>(null)

    /**
     * getFeatureSectionData returns null only for a null expose. Because filterNotNull drops that
     * null, setting expose back to null emits nothing and leaves collectors with the last data.
     */
    val featureSectionData: Flow<FeatureSectionData?> = expose.mapLatest { getFeatureSectionData(it) }.filterNotNull()

    /**
     * The label comes from the attribute's string resource. A null formatted value becomes an
     * empty string, and every caller then drops it as a blank row. This builder never sets
     * subLabel.
     */
    fun createFeatureSectionRowData(attr: ExposeAttribute, expose: BaseExpose): FeatureSectionRowData {
        val title = criteriaMapper.resources.getString(attr.resId)
        val value = criteriaMapper.getFormattedValue(attr, expose) ?: ""
        return FeatureSectionRowData(
            label = title,
            value = value,
            subLabel = null,
        )
    }

    // Keeps only rows that have a non-blank value
    private fun notEmptyValue(data: FeatureSectionRowData): Boolean = !data.value.isBlank()

    /**
     * Suspends only while ad partner links load on the background dispatcher; everything else runs
     * in the caller's context.
     */
    suspend fun getFeatureSectionData(expose: BaseExpose?): FeatureSectionData? {
        if (expose == null) return null

        // The fitting note is HTML with lists. A missing note becomes an empty string, which turns
        // into a null fittingNote in the result.
        val fittingNote = StringUtils.fromHtmlWithUnorderedList(
            expose.opt(ExposeCriteria.FITTING_NOTE, ""),
            true,
        )
        val marketingType = expose.get<MarketingType>(ExposeCriteria.MARKETING_TYPE)
        val realEstateType = expose.realEstateType
        // Only attributes whose criteria the expose actually holds survive, so each group built
        // below starts from present values.
        val allAttrs = getAttributes(realEstateType, marketingType)
            .filter {
                expose.has(it.criteria)
            }

        // Group 3 attributes make up the equipment list.
        val equipmentAttrs = allAttrs.filter { it.group == 3 }
        // Both areas default to 0.0 when missing. If they are equal, the total area attribute is
        // dropped so the same figure is not shown twice. Example: total 80.0 and living 80.0 give
        // only the living space row; total 95.0 and living 80.0 keep both.
        val areaAttrs = if (expose.opt(ExposeCriteria.TOTAL_AREA, 0.0) == expose.opt(ExposeCriteria.LIVING_SPACE, 0.0)) {
            allAttrs.filterNot { it.criteria.name == "TOTAL_AREA" }
        } else {
            allAttrs
        }.filter { it.group == 2 }

        // Group 2 rows form the features list; rows whose formatted value is blank are removed.
        val areaValues = areaAttrs.map { createFeatureSectionRowData(it, expose) }.filterNot { it.value.isBlank() }
        val equipmentValues = equipmentAttrs
            .filter { attr ->
                when (attr.criteria.valueType) {
                    // The boxed and the primitive Boolean class are both matched. A boolean
                    // equipment attribute stays only when the expose holds true for it, so a false
                    // flag gives no row. Attributes of any other type stay and are filtered on
                    // their formatted value.
                    Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType -> {
                        expose.get<Boolean>(attr.criteria) == true
                    }

                    else -> true
                }
            }
            .map { createFeatureSectionRowData(it, expose) }
            .filterNot { it.value.isBlank() }

        // Group 1 rows become the costs, minus commission note and price, which get custom rows
        // below. The list is mutable so those rows can be appended or inserted.
        val costsValues = allAttrs.asSequence()
            .filter { it.group == 1 }
            .filterNot { it.criteria == ExposeCriteria.COMMISSION_NOTE }
            .filterNot { it.criteria == ExposeCriteria.PRICE }
            .map { attr -> createFeatureSectionRowData(attr, expose) }
            .filter(::notEmptyValue)
            .toMutableList()

        // Added only for residential real estate types. When the value was calculated rather than
        // supplied, a sub-label notes that.
        expose.getPricePerSqm()?.takeIf { realEstateType.world == SearchWorld.RESIDENTIAL }?.let { pricePerSqm ->
            FeatureSectionRowData(
                label = resources.getString(R.string.expose_lbl_price_per_sqm),
                value = criteriaMapper.formatPricePerSqm(pricePerSqm, false),
                subLabel = if (pricePerSqm.calculated) AnnotatedString(resources.getString(R.string.expose_section_features_calculated_by_scout24)) else null,
            )
        }?.also {
            costsValues.add(it)
        }

        // The commission row's value is the raw criteria value's toString.
        expose.takeIf {
            expose.has(ExposeCriteria.COMMISSION_NOTE)
        }?.let { e ->
            val after = LocalDateTime.now().isAfter(LocalDateTime.of(2023, Month.JULY, 1, 0, 0))
            val consistsOfRentTypes = realEstateType.equalsOne(RealEstateType.HOUSE, RealEstateType.APARTMENT) && e.isMarketingTypeRent
            val bottomTitle = if (after && consistsOfRentTypes) {
                AnnotatedString(resources.getString(R.string.expose_section_features_commission_hint))
            } else {
                null
            }
            FeatureSectionRowData(
                label = resources.getString(R.string.expose_lbl_courtage_note),
                value = expose.get<Any>(ExposeCriteria.COMMISSION_NOTE).toString(),
                subLabel = bottomTitle,
            )
        }?.also {
            costsValues.add(it)
        }
        // A null or NaN price gives no price row. Developer projects always use the generic price
        // label. Otherwise the price label criteria picks the label, and unknown or missing values
        // fall back to the buy or rent label by marketing type.
        expose.price?.takeIf { !it.isNaN() }?.let {
            FeatureSectionRowData(
                label = if (expose.isDeveloperProject()) {
                    criteriaMapper.resources.getString(at.is24.android.R.string.expose_attribute_price_label)
                } else {
                    when (expose.get<String>(ExposeCriteria.PRICE_LABEL)) {
                        "turnoverTax" -> criteriaMapper.resources.getString(at.is24.android.R.string.expose_attribute_price_label_turnover_tax)
                        "rentGross" -> criteriaMapper.resources.getString(at.is24.android.R.string.expose_attribute_price_label_rent_gross)
                        "allInclusiveRent" -> criteriaMapper.resources.getString(at.is24.android.R.string.expose_attribute_price_label_total_costs)
                        "rentPerSquareMeter" -> criteriaMapper.resources.getString(at.is24.android.R.string.expose_attribute_price_label_price_per_sqm)
                        "heatingCosts" -> criteriaMapper.resources.getString(at.is24.android.R.string.expose_attribute_price_label_heating_costs)
                        "operationalCosts" -> criteriaMapper.resources.getString(at.is24.android.R.string.expose_attribute_price_label_operational_costs)
                        "totalCosts" -> criteriaMapper.resources.getString(at.is24.android.R.string.expose_attribute_price_label_total_costs)
                        "totalRent" -> criteriaMapper.resources.getString(at.is24.android.R.string.expose_attribute_price_label_total_costs)
                        "pricePerSquareMeter" -> criteriaMapper.resources.getString(at.is24.android.R.string.expose_attribute_price_label_price_per_sqm)
                        "compensation" -> criteriaMapper.resources.getString(at.is24.android.R.string.expose_attribute_price_label_compensation)
                        "mainRent" -> criteriaMapper.resources.getString(at.is24.android.R.string.expose_attribute_price_label_rent)
                        "buy" -> criteriaMapper.resources.getString(at.is24.android.R.string.expose_attribute_price_label_buy)
                        "evb" -> criteriaMapper.resources.getString(at.is24.android.R.string.expose_attribute_price_label_misc_costs)
                        "lease" -> criteriaMapper.resources.getString(at.is24.android.R.string.expose_attribute_price_label_lease)
                        "buyPerSquareMeter" -> criteriaMapper.resources.getString(at.is24.android.R.string.expose_attribute_price_label_price_per_sqm)
                        "miscCosts" -> criteriaMapper.resources.getString(at.is24.android.R.string.expose_attribute_price_label_misc_costs)
                        "commissionValue" -> criteriaMapper.resources.getString(at.is24.android.R.string.expose_attribute_price_label_commission_value)
                        "rentNet" -> criteriaMapper.resources.getString(at.is24.android.R.string.expose_attribute_price_label_rent_net)
                        "monthlyCosts" -> criteriaMapper.resources.getString(at.is24.android.R.string.expose_attribute_price_label_monthly_rent)
                        "deposit" -> criteriaMapper.resources.getString(at.is24.android.R.string.expose_attribute_price_label_deposit)
                        "leaseHold" -> criteriaMapper.resources.getString(at.is24.android.R.string.expose_attribute_price_label_leasehold)
                        "purchase" -> criteriaMapper.resources.getString(at.is24.android.R.string.expose_attribute_price_label_purchase)
                        else -> if (expose.isMarketingTypeBuy) {
                            criteriaMapper.resources.getString(at.is24.android.R.string.expose_attribute_price_label_buy)
                        } else {
                            criteriaMapper.resources.getString(at.is24.android.R.string.expose_attribute_price_label_rent)
                        }
                    }
                },
                value = ExposeFormatter.getFormattedPrice(criteriaMapper.resources, expose, false),
                subLabel = if (expose.has(ExposeCriteria.PRICE_REDUCTION_PERCENT) && expose.has(ExposeCriteria.PRICE_REDUCTION_ORIGINAL)) {
                    // Built only when both reduction criteria are present. It shows the original
                    // price struck through and then the reduction percentage followed by a percent
                    // sign in the error color.
                    buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                textDecoration = TextDecoration.LineThrough,
                            ),
                        ) {
                            append(resources.formatCurrencyWithSign(expose[ExposeCriteria.PRICE_REDUCTION_ORIGINAL]!!))
                        }
                        // A non-breaking space keeps the old price and the percentage together
                        // when the line wraps.
                        append("\u00A0")
                        withStyle(
                            SpanStyle(
                                color = CosmaColors.Error,
                            ),
                        ) {
                            append("${resources.formatDecimal(expose[ExposeCriteria.PRICE_REDUCTION_PERCENT]!!)}%")
                        }
                    }
                } else {
                    null
                },
            )
        }?.also {
            // Inserted at index 0 so the price leads the costs. Example: [group rows, price per
            // sqm, commission] becomes [price, group rows, price per sqm, commission].
            costsValues.add(0, it)
        }

        val energyValues = allAttrs.filter { it.group == 4 }

        var heatingTypes: String? = null
        var firingTypes: String? = null

        var heatingDemand: String? = null
        var heatingDemandClass: EnergyEfficiencyClass? = null
        var energyEfficiencyFactor: String? = null
        var energyEfficiencyClass: EnergyEfficiencyClass? = null

        val remainingEnergyValues = mutableListOf<ExposeAttribute>()
        // The six heating and efficiency criteria are pulled out into dedicated variables. Every
        // other group 4 attribute becomes an ordinary row in otherData.
        for (attr in energyValues) {
            when (attr.criteria) {
                ExposeCriteria.HEATING_TYPES -> heatingTypes = criteriaMapper.getFormattedValue(attr, expose)
                ExposeCriteria.FIRING_TYPES -> firingTypes = criteriaMapper.getFormattedValue(attr, expose)
                ExposeCriteria.HEATING_DEMAND -> heatingDemand = criteriaMapper.getFormattedValue(attr, expose)
                // The class criteria are read raw rather than formatted, because EnergyEfficiency
                // takes the enum value itself.
                ExposeCriteria.HEATING_DEMAND_CLASS -> heatingDemandClass = expose[attr.criteria]
                ExposeCriteria.ENERGY_EFFICIENCY_FACTOR -> energyEfficiencyFactor = criteriaMapper.getFormattedValue(attr, expose)
                ExposeCriteria.ENERGY_EFFICIENCY_CLASS -> energyEfficiencyClass = expose[attr.criteria]
                else -> remainingEnergyValues.add(attr)
            }
        }
        val remainingValues = remainingEnergyValues
            .map { createFeatureSectionRowData(it, expose) }
            .filterNot { it.value.isBlank() }

        // Heating and firing types are joined with a comma. With both present the result is
        // "heating, firing"; with one present it is that text alone; with neither it is null.
        val heatingTypesText = listOfNotNull(heatingTypes, firingTypes).takeIf { it.isNotEmpty() }?.joinToString(", ")
        // A demand value without its class, or a class without its value, is dropped, since
        // EnergyEfficiency needs both halves. The same holds for the efficiency factor and class
        // below.
        val heatingDemandEfficiency = if (heatingDemand != null && heatingDemandClass != null) {
            EnergyEfficiency(heatingDemand, heatingDemandClass)
        } else {
            null
        }
        val energyEfficiency = if (energyEfficiencyFactor != null && energyEfficiencyClass != null) {
            EnergyEfficiency(energyEfficiencyFactor, energyEfficiencyClass)
        } else {
            null
        }

        // Energy is null only when none of the four parts has content, so the energy block can be
        // left out entirely.
        val energy = if (heatingTypesText == null && heatingDemandEfficiency == null && energyEfficiency == null && remainingValues.isEmpty()) {
            null
        } else {
            EnergyData(
                heatingAndFiringType = heatingTypesText,
                heatingDemand = heatingDemandEfficiency,
                totalEnergyEfficiencyFactor = energyEfficiency,
                otherData = remainingValues,
            )
        }

        // financing data: ad partner links for this expose
        val exposeId = ExposeId(expose.id)
        // The repository call runs on the background dispatcher. An exception from it propagates
        // out of this function and, through mapLatest, to the flow's collectors.
        val adPartners = withContext(backgroundDispatcherProvider.backgroundDispatcher) {
            adPartnerLinkRepository.loadAdPartnerLinks(exposeId)
        }

        // A blank fitting note becomes null. The translate button shows whenever the device
        // language is not German.
        return FeatureSectionData(
            fittingNote = SpannableString.valueOf(fittingNote).ifBlank { null },
            showTranslateButton = Locale.GERMAN.language != Locale.getDefault().language,
            features = areaValues,
            equipment = equipmentValues,
            costs = costsValues,
            energy = energy,
            financingAdPartners = adPartners,
        )
    }

    /** A financing partner's link: its tracking, where it has one, is reported; the link opens either way. */
    fun onAdPartnerLinkClicked(partnerLink: ExposeAdPartnerLink) {
        // Each tracking field overrides the default of EXPOSE_FINANCE_LINK_CLICKED on its own, and
        // a null field keeps the default. Expose parameters are appended only when an expose is
        // set. The Firebase event carries an empty label when the tracking has none.
        partnerLink.tracking?.let { tracking ->
            val data = ExposeReportingData.EXPOSE_FINANCE_LINK_CLICKED
            val event = ReportingEvent(data.pageTitle, tracking.category ?: data.category, tracking.action ?: data.action, tracking.label ?: data.label)
            expose.value?.let { event.appendExposeParametersToEvent(it) }
            exposeReporter.report(event)
            exposeReporter.report(FirebaseReportingEvent("expose_finance_clicked").addParam("evt_ga_label", tracking.label ?: ""))
        }
        // The link opens whether or not tracking was reported.
        IntentHelper.openUrl(navigator as NavigatingActivity, partnerLink.url)
    }
}
