package at.is24.mobile.finance.navigation;

import at.is24.mobile.domain.expose.BaseExpose;
import at.is24.mobile.finance.calculator.MortgageCalculatorReferrer;
import at.is24.mobile.finance.data.UserFinanceData;
import at.is24.mobile.nav.NoNavControllerNavigator;

/**
 * Opens Finance flows/pages.
 */
public interface FinanceNavigator {

    /**
     * Navigates to the finance calculator.
     *
     * @param noNavControllerNavigator a navigator without an enforced destination
     * @param realEstate               the expose the calculator is opened for
     * @param referrer                 the context the calculator is launched from
     * @param financeUserDataResult    user finance data
     */
    void navigateToFinanceCalculator(
            NoNavControllerNavigator noNavControllerNavigator,
            BaseExpose realEstate,
            MortgageCalculatorReferrer referrer,
            UserFinanceData financeUserDataResult
    );
}
