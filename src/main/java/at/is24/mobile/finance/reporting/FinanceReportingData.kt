/*
 * Defines the finance analytics events as a sealed set of ReportingData values, each fixing its
 * category, action, label, name parameter and first parameter. All subtypes share the finance
 * product, the "mortgage-calc" page title, an empty mandatory parameter list, and null for the
 * Firebase event name and parameters two to four. Fixed events are data objects, while FltOpened
 * is built per call from explicit strings or from a partner name.
 */
package at.is24.mobile.finance.reporting

import at.is24.mobile.common.reporting.ReportingData
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.reporting.analytics.AnalyticsProduct

sealed class FinanceReportingData(
    override val category: String,
    override val action: String,
    override val label: String,
    override val nameParam: String,
    override val parameter1: String
) : ReportingData {

    override val product = AnalyticsProduct.FINANCE
    override val firebaseEventName = null
    override val mandatoryParams = emptyList<ReportingParameter>()
    override val pageTitle = "mortgage-calc"

    override val parameter2 = null
    override val parameter3 = null
    override val parameter4 = null

    data object ClickCTAScreen1 : FinanceReportingData(
        category = "finanzierungsrechner",
        action = "cta",
        label = "start_flow_normal",
        nameParam = "finanzierungsrechner_cta",
        parameter1 = "start_flow_normal"
    )

    data object ClickCTALocation : FinanceReportingData(
        category = "finanzierungsrechner",
        action = "cta",
        label = "hauptwohnsitz",
        nameParam = "finanzierungsrechner_cta",
        parameter1 = "hauptwohnsitz"
    )

    data object ClickCTABudget : FinanceReportingData(
        category = "finanzierungsrechner",
        action = "cta",
        label = "haushaltsrechnung",
        nameParam = "finanzierungsrechner_cta",
        parameter1 = "haushaltsrechnung"
    )

    data object OfferLeadCTA : FinanceReportingData(
        category = "lead",
        action = "finance",
        label = "leadengine",
        nameParam = "lead_finance",
        parameter1 = "leadengine"
    )

    class FltOpened(action: String, label: String, nameParam: String, parameter1: String) : FinanceReportingData(
        category = "finanzierungsrechner",
        action = action,
        label = label,
        nameParam = nameParam,
        parameter1 = parameter1
    ) {
        /**
         * Partner form: for partner "abc" this gives action "lead", label "partner_abc", nameParam
         * "finanzierungsrechner_lead" and parameter1 "partner_abc".
         */
        constructor(partner: String) : this("lead", "partner_$partner", "finanzierungsrechner_lead", "partner_$partner")

        /**
         * The categoryId argument is ignored, so the category stays "finanzierungsrechner"
         * whatever number is passed.
         */
        constructor(
            @Suppress("UNUSED_PARAMETER") categoryId: Int,
            action: String,
            label: String,
            nameParam: String,
            parameter1: String,
        ) : this(action, label, nameParam, parameter1)
    }
}
