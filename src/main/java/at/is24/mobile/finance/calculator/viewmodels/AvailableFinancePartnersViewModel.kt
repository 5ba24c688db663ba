/*
 * Checks in the background whether any financing partner is available for a user's finance data
 * and profile, and publishes the answer as a nullable flag. A blank plz logs an error and falls
 * back to all partners. Otherwise partners are queried by plz, together with the household income
 * and equity.
 */
package at.is24.mobile.finance.calculator.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.finance.MortgageFinancingService
import at.is24.mobile.finance.data.FinanceProfile
import at.is24.mobile.finance.data.UserFinanceData
import at.is24.mobile.common.extensions.mutableLiveDataOf
import at.is24.mobile.log.Logger
import kotlin.math.roundToLong
import kotlinx.coroutines.launch

class AvailableFinancePartnersViewModel(
    private val financingService: MortgageFinancingService,
    private val backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : ViewModel() {

    // the expected null state is when call hasn't finished yet
    private val _areFinancePartnersAvailable: MutableLiveData<Boolean?> = mutableLiveDataOf(null)
    val areFinancePartnersAvailable: LiveData<Boolean?> = _areFinancePartnersAvailable

    fun loadAvailableFinancePartners(financeData: UserFinanceData, financeProfile: FinanceProfile) {
        viewModelScope.launch(backgroundDispatcherProvider.backgroundDispatcher) {
            val availableBanks = if (financeProfile.plz.isBlank()) {
                Logger.e(IllegalStateException("no region, plz or expose Id set -> fallback to loading all banks"))
                financingService.getAllFinancingPartners()
            } else {
                // Income is rounded to whole units, so 45000.5 becomes 45001; equity is passed on
                // unchanged.
                financingService.financingApiClient.getFinancingPartnersForPlz(
                    plz = financeProfile.plz,
                    yearlyHouseholdIncome = financeData.yearlyHouseholdIncome.roundToLong(),
                    equity = financeData.ownShare
                )
            }
            // postValue is used because this code runs on the background dispatcher. True means at
            // least one partner came back.
            _areFinancePartnersAvailable.postValue(availableBanks.isEmpty().not())
        }
    }
}
