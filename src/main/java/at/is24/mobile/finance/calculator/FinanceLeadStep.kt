/*
 * Steps of the finance lead flow, each naming the step that going back leads to, or null where
 * there is none. Both Step5_NoOffers and Step6_ContactDetails go back to Step5_LoadOffers.
 */
package at.is24.mobile.finance.calculator

enum class FinanceLeadStep(val previousStep: FinanceLeadStep? = null) {
    Step0_Finish,
    Step1_CalculateMortgage(previousStep = Step0_Finish),
    Step2_AskProperty(previousStep = Step1_CalculateMortgage),
    Step3_AskBudget(previousStep = Step2_AskProperty),
    Step4_AskLocation(previousStep = Step3_AskBudget),
    Step5_LoadOffers(previousStep = Step4_AskLocation),
    Step5_NoOffers(previousStep = Step5_LoadOffers),
    Step6_ContactDetails(previousStep = Step5_LoadOffers),
    /**
     * Neither finish step has a previous step, so going back from them has no target.
     */
    Step7_FinishSuccess,
    Step7_FinishFailure,
}
