/*
 * Groups one financing result: monthly additional costs, price and interest, each with its
 * percentage share, plus the monthly total, loan sum, runtime and interest rate.
 */
package at.is24.mobile.finance.models

import at.is24.mobile.finance.data.FinancingRuntime

internal data class CostStructure(
    val monthlyAdditionalCosts: Double,
    val monthlyAdditionalCostsPercentage: Int,
    val monthlyPrice: Double,
    val monthlyPricePercentage: Int,
    val monthlyInterest: Double,
    val monthlyInterestPercentage: Int,
    val monthlyTotal: Int,
    val loanSum: Int,
    val runtime: FinancingRuntime,
    val interestRate: Double
)
