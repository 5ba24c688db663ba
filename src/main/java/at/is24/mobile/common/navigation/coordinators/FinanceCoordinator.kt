/*
 * Opens the mortgage calculator for an optional listing and optional finance data. It launches
 * from the navigator passed to each call, after casting it to NavigatingActivity, so a navigator
 * of any other type causes ClassCastException. The class holds no state.
 */
package at.is24.mobile.common.navigation.coordinators

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.finance.calculator.MortgageCalculatorComposeActivity
import at.is24.mobile.finance.calculator.MortgageCalculatorReferrer
import at.is24.mobile.finance.data.UserFinanceData
import at.is24.mobile.finance.navigation.FinanceNavigator
import at.is24.mobile.nav.NavigatingActivity
import at.is24.mobile.nav.NoNavControllerNavigator

class FinanceCoordinator : FinanceNavigator {

    override fun navigateToFinanceCalculator(
        navigator: NoNavControllerNavigator,
        expose: BaseExpose?,
        referrer: MortgageCalculatorReferrer,
        data: UserFinanceData?
    ) {
        (navigator as NavigatingActivity).let { MortgageCalculatorComposeActivity.start(it, referrer, expose, data) }
    }
}
