package at.is24.mobile.finance.promo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import at.is24.mobile.finance.MortgageFinancingService;
import at.is24.mobile.finance.data.UserFinanceDataWithForecast;
import at.is24.mobile.finance.reporting.FinanceReporter;

/**
 * Holds the financing service and reporter the promo sheet works with, and the finance data it
 * shows (empty until the sheet's expose is prepared).
 */
public final class FinancePromoViewModel extends ViewModel {

  private final MortgageFinancingService financingService;
  private final FinanceReporter financeReporter;
  private final MutableLiveData<UserFinanceDataWithForecast> userFinanceData = new MutableLiveData<>();

  public FinancePromoViewModel(MortgageFinancingService financingService, FinanceReporter financeReporter) {
    this.financingService = financingService;
    this.financeReporter = financeReporter;
  }

  public MortgageFinancingService getFinancingService() {
    return financingService;
  }

  public FinanceReporter getFinanceReporter() {
    return financeReporter;
  }

  public MutableLiveData<UserFinanceDataWithForecast> getUserFinanceData() {
    return userFinanceData;
  }
}
