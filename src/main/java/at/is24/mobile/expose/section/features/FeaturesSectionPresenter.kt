/*
 * Presents an expose's features section. It loads financing partner links in the background and
 * passes a non-empty result to the view on the main dispatcher. It turns expose attributes into
 * pairs of label and value text by checking the value type of each criteria. It also handles view
 * clicks: translating the fitting note, and opening partner links with tracking. Each inner class
 * holds one expose and uses the presenter's mapper, navigation and repository dependencies.
 */
package at.is24.mobile.expose.section.features

import at.is24.android.R
import at.is24.mobile.common.domain.DoubleRange
import at.is24.mobile.common.extensions.withErrorLogger
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.ValueEnum
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeAttribute
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.ExposeHelper
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.expose.type.YesNoNotApplicableType
import at.is24.mobile.expose.api.AdPartnerLinkRepository
import at.is24.mobile.expose.api.ExposeAdPartnerLink
import at.is24.mobile.expose.reporting.ExposeReportingData
import at.is24.mobile.expose.reporting.appendExposeParametersToEvent
import at.is24.mobile.expose.section.AdPartnerLinkNavigation
import at.is24.mobile.expose.section.TranslateNavigation
import at.is24.mobile.expose.ui.ExposeCriteriaMapper
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.commands.WebPageCommand
import at.is24.mobile.reporting.ReportingEventWithEstateType
import at.is24.mobile.util.StringUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class FeaturesSectionPresenter(
    private val criteriaMapper: ExposeCriteriaMapper,
    private val requestFinanceNavigation: AdPartnerLinkNavigation,
    private val translateNavigation: TranslateNavigation,
    private val adPartnerLinkRepository: AdPartnerLinkRepository,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) {

    /**
     * A scope on the background dispatcher, set up so that failures inside it are logged under
     * this message.
     */
    val coroutineScope = CoroutineScope(backgroundDispatcherProvider.backgroundDispatcher)
        .withErrorLogger("Error in FeaturesSectionPresenter")

    var job: Job? = null

    /**
     * Loads the links for the expose id on the caller's context, then switches to Main only to
     * update the view. An empty list leaves the view untouched.
     */
    suspend fun displayFinancingAdPartnerLinks(view: FeaturesSectionView, expose: BaseExpose) {
        val partnerLinks = adPartnerLinkRepository.loadAdPartnerLinks(ExposeId.toExposeId(expose.id))
        if (partnerLinks.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                view.displayFinancingAdPartnerLinks(partnerLinks)
            }
        }
    }

    /**
     * A filter predicate for label and value pairs. It keeps a pair only when its value has
     * non-whitespace text, so attributes that formatted to an empty string, including failed ones,
     * drop out.
     */
    fun notEmptyValue(pair: Pair<String, String>): Boolean {
        return pair.second.isNotBlank()
    }

    /**
     * A function object that maps an attribute to a localized label and a formatted value. A null
     * value becomes an empty string, so the pair is later dropped by notEmptyValue.
     */
    inner class LabelValuePairLambda(private val expose: BaseExpose) : (ExposeAttribute) -> Pair<String, String> {
        override fun invoke(attribute: ExposeAttribute): Pair<String, String> {
            val label = criteriaMapper.resources.getString(attribute.resId)
            val value = getFormattedValue(attribute.criteria, attribute)
            return label to (value ?: "")
        }

        /**
         * Picks a formatter by the criteria's valueType. Enum types go to the mapper, String is
         * read directly, and types that are not supported throw into the catch below.
         */
        private fun getFormattedValue(criteria: ExposeCriteria, attribute: ExposeAttribute): String? {
            try {
                return when {
                    ValueEnum::class.java.isAssignableFrom(criteria.valueType) -> {
                        criteriaMapper.getValueEnumText(expose, criteria)
                    }

                    criteria.valueType == String::class.java -> {
                        expose.get(attribute.criteria) as String?
                    }

                    criteria.valueType == YesNoNotApplicableType::class.java -> {
                        // An absent value defaults to NOT_APPLICABLE. A value whose resId is
                        // no_information yields null, so the attribute ends up blank.
                        val value = expose.opt(criteria, YesNoNotApplicableType.NOT_APPLICABLE)
                        value.resId.takeIf { it != R.string.no_information }?.run {
                            criteriaMapper.resources.getString(this)
                        }
                    }

                    // Both the boxed and the primitive classes of Double and Boolean are checked,
                    // so valueType matches in either form. All of these, and DoubleRange, are
                    // formatted by ExposeHelper using the attribute's format.
                    criteria.valueType == java.lang.Double::class.java ||
                        criteria.valueType == java.lang.Double.TYPE ||
                        criteria.valueType == java.lang.Boolean::class.java ||
                        criteria.valueType == java.lang.Boolean.TYPE ||
                        criteria.valueType == DoubleRange::class.java -> {
                        ExposeHelper.getDisplayString(expose, criteriaMapper.resources, attribute.criteria, attribute.format)
                    }

                    // Only the exact ArrayList class matches here; any other List class falls
                    // through to the else branch.
                    criteria.valueType == ArrayList::class.java -> {
                        criteriaMapper.getValueTypeListText(criteria, expose)
                    }

                    else -> throw IllegalArgumentException(
                        "Can not get value text for ${criteria.name} (type ${criteria.valueType})"
                    )
                }
            } catch (e: Exception) {
                // Any failure, including the unsupported-type exception above, is logged and
                // becomes an empty value instead of being rethrown.
                Logger.e(e, message = "could not getFormattedValue for $attribute ($criteria)")
                return ""
            }
        }
    }

    inner class ViewListener(private val expose: BaseExpose) : FeaturesSectionView.Listener {

        override fun onTranslateFittingNoteClick() {
            // Navigates only when the note is present. Its HTML is stripped before the text is
            // passed on for translation.
            if (expose.has(ExposeCriteria.FITTING_NOTE)) {
                translateNavigation.navigateToTranslation(StringUtils.stripHtml(expose.require(ExposeCriteria.FITTING_NOTE)))
            }
        }

        override fun onAdPartnerLinkClicked(partnerLink: ExposeAdPartnerLink) {
            val tracking = partnerLink.tracking
            // Reporting happens only when the link has tracking info, but navigation to the link's
            // URL happens either way. Tracking fields that are null fall back to the defaults of
            // EXPOSE_FINANCE_LINK_CLICKED.
            if (tracking != null) {
                val exposeReporter = requestFinanceNavigation.exposeReporter
                val data = ExposeReportingData.EXPOSE_FINANCE_LINK_CLICKED
                val event = ReportingEventWithEstateType.createFor(
                    ReportingEvent(
                        data.pageTitle,
                        tracking.category ?: data.category,
                        tracking.action ?: data.action,
                        tracking.label ?: data.label,
                    ),
                    expose.realEstateType,
                )
                // Expose parameters are added to the event before it is reported.
                appendExposeParametersToEvent(event, expose)
                exposeReporter.report(event)
                // A second, Firebase event carries the tracking label, or an empty string when the
                // label is absent.
                exposeReporter.report(
                    FirebaseReportingEvent("expose_finance_clicked")
                        .addParam("evt_ga_label", tracking.label ?: "")
                )
            }
            requestFinanceNavigation.navigator.navigate(WebPageCommand(partnerLink.url))
        }
    }
}
