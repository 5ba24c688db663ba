/*
 * Estimates the monthly cost of financing a purchase and splits it into amortization, interest and
 * fees, with rounded amounts and percentage shares packed into a CostStructure. calculateStats
 * adds purchase costs to the loan and derives the interest from calculateAnnuity, which uses the
 * standard annuity factor over the runtime in months.
 */
package at.is24.mobile.finance

import at.is24.mobile.finance.data.FinancingRuntime
import at.is24.mobile.finance.models.CostStructure

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.pow
import java.lang.Math.rint
import kotlin.math.roundToInt

object MortgageFinancingCalculations {

    val DEFAULT_RUNTIME = FinancingRuntime.TWENTYFIVE

    internal fun calculateStats(
        itemPrice: Double,
        ownEquity: Double,
        estimatedInterestRate: Double,
        runtime: FinancingRuntime,
        hasPurchaseCostMapValue: Boolean = true,
        purchaseCostMapValue: Double =
            if (hasPurchaseCostMapValue) ceil(0.078 * itemPrice) else ceil(0.114 * itemPrice)
    ): CostStructure {

        // With price 100000, equity 20000 and the 7.8 percent default, capital is 80000 and
        // financing is 80000 + 7800 = 87800. abs applies only to the price.
        val capital = abs(itemPrice) - ownEquity
        val financing = abs(itemPrice) + purchaseCostMapValue - ownEquity
        val monthsRuntime = runtime.inMonths()
        val amortization = capital / monthsRuntime.toDouble()
        val fees = purchaseCostMapValue / monthsRuntime.toDouble()
        // The annuity, already rounded to cents, is divided by 12 and then raised by 10 percent.
        val interest = calculateAnnuity(financing, estimatedInterestRate, runtime) / 12.0 * 1.1
        val monthlyRates = (amortization + interest + fees)

        // Interest and fee shares are rounded on their own. The price share takes the remainder,
        // so the three shares always add up to 100.
        val interestPercentage = rint(100 * interest / monthlyRates).toInt()
        val feesPercentage = rint(100 * fees / monthlyRates).toInt()
        val roundedFees = roundCents(fees)
        val roundedInterest = roundCents(interest)
        val roundedAmortization = roundCents(amortization)
        val roundedFinancing = financing.roundToInt()
        val monthlyRate = monthlyRates.roundToInt()

        return CostStructure(
            monthlyAdditionalCosts = roundedFees,
            monthlyAdditionalCostsPercentage = feesPercentage,
            monthlyPrice = roundedAmortization,
            monthlyPricePercentage = 100 - feesPercentage - interestPercentage,
            monthlyInterest = roundedInterest,
            monthlyInterestPercentage = interestPercentage,
            monthlyTotal = monthlyRate,
            loanSum = roundedFinancing,
            runtime = runtime,
            interestRate = estimatedInterestRate
        )
    }

    fun calculateAnnuity(
        financing: Double,
        estimatedInterestRate: Double,
        runtime: FinancingRuntime
    ): Double {
        return rint(interestPerYearFactor(estimatedInterestRate, runtime) * financing * 100) / 100
    }

    private fun interestPerYearFactor(
        estimatedInterestRate: Double,
        runtime: FinancingRuntime
    ): Double {
        val monthlyInterest = estimatedInterestRate / 1200.0
        // q = (1 + r)^n, and the factor is r·q/(q−1), with r the yearly percent rate turned into a
        // monthly fraction. At a rate of 0, q is 1 and the division gives NaN.
        val q = (1 + monthlyInterest).pow(runtime.inMonths())

        return (q * monthlyInterest) / (q - 1)
    }

    private fun roundCents(cents: Double): Double {
        // rint rounds exact halves to the even neighbour, while the totals above use roundToInt.
        return rint(cents * 100) / 100
    }
}
