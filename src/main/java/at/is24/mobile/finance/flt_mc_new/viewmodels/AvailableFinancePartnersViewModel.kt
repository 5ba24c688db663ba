/*
 * Finds out whether any financing partner matches a user's finance profile and exposes the answer
 * as a nullable boolean. Each load runs in the view model's coroutine scope, picks a query by
 * postal code or falls back to all partners, and posts whether the result was non-empty.
 */
package at.is24.mobile.finance.flt_mc_new.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.is24.mobile.common.extensions.mutableLiveDataOf
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.finance.MortgageFinancingService
import at.is24.mobile.finance.data.FinanceProfile
import at.is24.mobile.finance.data.UserFinanceData
import at.is24.mobile.log.Logger

import kotlin.math.roundToLong

import kotlinx.coroutines.launch

/**
 * It is used to check if any financing partner is available.
 */
internal class AvailableFinancePartnersViewModel(
    private val financingService: MortgageFinancingService,
    private val backgroundDispatcherProvider: BackgroundDispatcherProvider
) : ViewModel() {

    /**
     * null means no load has finished yet. true or false reports whether the last completed load
     * found at least one partner.
     */
    private val _areFinancePartnersAvailable: MutableLiveData<Boolean?> = mutableLiveDataOf<Boolean?>(null)
    val areFinancePartnersAvailable: MutableLiveData<Boolean?> = _areFinancePartnersAvailable

    fun loadAvailableFinancePartners(
        financeProfile: FinanceProfile,
        financeData: UserFinanceData
    ) {
        viewModelScope.launch {
            // With a blank plz the exception is only created for logging and is never thrown, so
            // the load goes on with the full partner list.
            val result = if (financeProfile.plz.isBlank()) {
                val error = IllegalStateException("no region, plz or expose Id set -> fallback to loading all banks")
                Logger.e(error)
                financingService.getAllFinancingPartners()
            } else {
                // The yearly household income is rounded to the nearest whole number before
                // sending, so 45000.6 becomes 45001.
                financingService.financingApiClient.getFinancingPartnersForPlz(
                    financeProfile.plz,
                    financeData.yearlyHouseholdIncome.roundToLong(),
                    financeData.ownShare
                )
            }
            // Each call starts a new coroutine, so when calls overlap, whichever finishes last
            // sets the value.
            _areFinancePartnersAvailable.postValue(result.isNotEmpty())
        }
    }
}
