/*
 * Ordered steps of the finance lead flow; each step may point to its previous step. Step5_NoOffers
 * and Step6_ContactDetails both point back to Step5_LoadOffers, while Step0_Init and both Step7
 * steps have none.
 */
package at.is24.mobile.finance.flt_mc_new

enum class FinanceLeadStep(val previousStep: FinanceLeadStep? = null) {
    Step0_Init,
    Step1_CalculateMortgage(previousStep = Step0_Init),
    Step2_AskProperty(previousStep = Step1_CalculateMortgage),
    Step3_AskBudget(previousStep = Step2_AskProperty),
    Step4_AskLocation(previousStep = Step3_AskBudget),
    Step5_LoadOffers(previousStep = Step4_AskLocation),
    Step5_NoOffers(previousStep = Step5_LoadOffers),
    Step6_ContactDetails(previousStep = Step5_LoadOffers),
    Step7_FinishSuccess,
    Step7_FinishFailure
}
