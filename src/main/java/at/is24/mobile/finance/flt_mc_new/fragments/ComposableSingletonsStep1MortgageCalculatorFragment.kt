/*
 * Wraps the mortgage calculator content in two parameterless composable lambdas that feed it fixed
 * sample inputs and no-op callbacks, so it renders without any live state behind it.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import androidx.compose.runtime.Composable
import at.is24.mobile.finance.data.FinancingRuntime
import java.util.Locale

/**
 * Every amount is 100.0 and formatCurrency just calls toString, so values appear unformatted; the
 * button predicate always returns true.
 */
val lambda3: @Composable () -> Unit =  {
  MortgageCalcNewContent(
    formatCurrency = { it.toString() },
    interestRate = 100.0,
    totalPrice = 100.0,
    ownResources = 100.0,
    repayment = 100.0,
    requiredOwnResources = 100.0,
    monthlyRate = 100.0,
    runtime = FinancingRuntime.TWENTYFIVE,
    locale = Locale.GERMAN,
    onInterestRateChanged = {},
    onTotalPriceChanged = {},
    onOwnResourcesChanged = {},
    onRunTimeChanged = {},
    onButtonAction = {},
    isButtonEnabled = { true }
  )
}

/**
 * Same inputs as lambda3, plus a successful email request status with an empty list and a sample
 * address.
 */
val lambda4: @Composable () -> Unit = {
  MortgageCalcNewContent(
    formatCurrency = { it.toString() },
    interestRate = 100.0,
    totalPrice = 100.0,
    ownResources = 100.0,
    repayment = 100.0,
    requiredOwnResources = 100.0,
    monthlyRate = 100.0,
    runtime = FinancingRuntime.TWENTYFIVE,
    locale = Locale.GERMAN,
    onInterestRateChanged = {},
    onTotalPriceChanged = {},
    onOwnResourcesChanged = {},
    onRunTimeChanged = {},
    onButtonAction = {},
    isButtonEnabled = { true },
    sendEmailRequestStatus = FinancingRequestSentResult.Success(
      emptyList(),
      "averylongsampleaddress@mail.example"
    )
  )
}
