package at.is24.mobile.finance.promo

import androidx.lifecycle.viewModelScope
import at.is24.mobile.domain.expose.BaseExpose
import kotlinx.coroutines.launch

/**
 * Loads the stored finance data priced for this expose, with its forecast, into userFinanceData.
 */
fun FinancePromoViewModel.prepareForExpose(expose: BaseExpose) {
    viewModelScope.launch {
        userFinanceData.value = financingService.getFinanceDataWithForecast(expose)
    }
}
