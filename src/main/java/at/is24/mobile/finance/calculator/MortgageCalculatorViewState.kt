/*
 * Parcelable state of the mortgage calculator, holding the user's finance inputs, profile and
 * current lead step. Both update methods return a copy in which every null argument keeps the
 * current value, so callers pass only the fields that changed. A field cannot be cleared back to
 * null this way, except that monthly income and expenses that end up zero or negative are stored
 * as null.
 */
package at.is24.mobile.finance.calculator

import android.os.Parcelable
import at.is24.mobile.common.domain.Percentage
import at.is24.mobile.finance.data.FinanceProfile
import at.is24.mobile.finance.data.FinancingRuntime
import at.is24.mobile.finance.data.UserFinanceData
import at.is24.mobile.finance.flt_mc_new.FinanceLeadStep
import kotlinx.parcelize.Parcelize

@Parcelize
data class MortgageCalculatorViewState(
    val financeData: UserFinanceData,
    val financeProfile: FinanceProfile,
    val financeLeadStep: FinanceLeadStep,
) : Parcelable {
    fun withUpdatedFinanceData(
        purchasePrice: Double? = null,
        equityCapital: Double? = null,
        additionalCostsPercentage: Percentage? = null,
        runtime: FinancingRuntime? = null,
        monthlyIncome: Double? = null,
        monthlyExpenses: Double? = null,
    ): MortgageCalculatorViewState {
        val updatedPrice = purchasePrice ?: financeData.purchasePrice
        val updatedEquity = equityCapital ?: financeData.equityCapital
        // The Percentage wrapper is unwrapped to its percent value, which is what the finance data
        // stores.
        val updatedAdditionalCostsPercentage = additionalCostsPercentage?.percent ?: financeData.additionalCostsPercentage
        val updatedRuntime = runtime ?: financeData.runtime
        // Interest has no parameter and is carried over unchanged.
        val interest = financeData.interest
        // Non-positive amounts count as not set.
        val updatedMonthlyIncome = monthlyIncome ?: financeData.monthlyIncome
        // Example: passing 0.0 stores null; passing null keeps a stored 2500.0, but a stored -10.0
        // also becomes null.
        val enforcedMonthlyIncome = if (updatedMonthlyIncome != null && updatedMonthlyIncome <= 0.0) null else updatedMonthlyIncome
        val updatedMonthlyExpenses = monthlyExpenses ?: financeData.monthlyExpenses
        val enforceMonthlyExpenses = if (updatedMonthlyExpenses != null && updatedMonthlyExpenses <= 0.0) null else updatedMonthlyExpenses
        val updatedData = financeData.copy(
            purchasePrice = updatedPrice,
            equityCapital = updatedEquity,
            additionalCostsPercentage = updatedAdditionalCostsPercentage,
            runtime = updatedRuntime,
            interest = interest,
            monthlyIncome = enforcedMonthlyIncome,
            monthlyExpenses = enforceMonthlyExpenses,
        )
        // Profile and lead step stay as they are.
        return copy(financeData = updatedData)
    }

    fun withUpdatedProfile(
        financeLeadStep: FinanceLeadStep? = null,
        plz: String? = null,
        location: String? = null,
        hasFoundProperty: Boolean? = null,
    ): MortgageCalculatorViewState {
        // The lead step lives on the state itself, not inside the profile.
        val updatedFinanceLeadStep = financeLeadStep ?: this.financeLeadStep
        val updatedPlz = plz ?: this.financeProfile.plz
        val updatedLocationLabel = location ?: this.financeProfile.locationLabel
        val updatedHasFoundProperty = hasFoundProperty ?: this.financeProfile.hasFoundProperty

        val updatedProfile = this.financeProfile.copy(
            plz = updatedPlz,
            locationLabel = updatedLocationLabel,
            hasFoundProperty = updatedHasFoundProperty,
        )
        // Finance data stays unchanged.
        return this.copy(financeLeadStep = updatedFinanceLeadStep, financeProfile = updatedProfile)
    }
}
