/*
 * Holds a financing forecast as fifteen Double amounts and rates read from JSON keys that match
 * the property names, each defaulting to 0.0. From monthlyMortgage it derives three whole-number
 * percentages for interest, additional costs and the remainder. It is passed between Android
 * components as a Parcelable by writing and reading the fifteen doubles in one fixed order.
 */
package at.is24.mobile.finance.data

import android.os.Parcel
import android.os.Parcelable

import at.is24.mobile.networking.api.adapter.SkipNullUseDefaultValue

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlin.math.round

@SkipNullUseDefaultValue
@JsonClass(generateAdapter = true)
data class FinancingForecast(
    @Json(name = "loanBase")
    val loanBase: Double = 0.0,
    @Json(name = "averageInterestRate")
    val averageInterestRate: Double = 0.0,
    @Json(name = "loan")
    val loan: Double = 0.0,
    @Json(name = "additionalCosts")
    val additionalCosts: Double = 0.0,
    @Json(name = "totalMortgage")
    val totalMortgage: Double = 0.0,
    @Json(name = "interest")
    val interest: Double = 0.0,
    @Json(name = "monthlyAdditionalCosts")
    val monthlyAdditionalCosts: Double = 0.0,
    @Json(name = "additionalCostsPercentage")
    val additionalCostsPercentage: Double = 0.0,
    @Json(name = "monthlyBuyingPrice")
    val monthlyBuyingPrice: Double = 0.0,
    @Json(name = "buyingPricePercentage")
    val buyingPricePercentage: Double = 0.0,
    @Json(name = "monthlyInterest")
    val monthlyInterest: Double = 0.0,
    @Json(name = "interestPercentage")
    val interestPercentage: Double = 0.0,
    @Json(name = "monthlyMortgage")
    val monthlyMortgage: Double = 0.0,
    @Json(name = "monthlyMortgageLowerRange")
    val monthlyMortgageLowerRange: Double = 0.0,
    @Json(name = "monthlyMortgageHigherRange")
    val monthlyMortgageHigherRange: Double = 0.0,
) : Parcelable {

    /**
     * Computed once at construction, including after unparcelling; dividing by at least 1.0 avoids
     * a zero divisor. Example: monthlyInterest 300 and monthlyMortgage 1200 give 25, and the
     * result is clamped to 0..100.
     */
    val monthlyInterestCostsPercentage: Int = round(monthlyInterest * 100 / monthlyMortgage.coerceAtLeast(1.0)).toInt()
        .coerceIn(0, 100)

    /**
     * kotlin.math.round rounds halves to even, so monthlyAdditionalCosts 150 over monthlyMortgage
     * 1200 gives 12.5 and then 12, not 13.
     */
    val monthlyAdditionalCostsPercentage: Int =
        round(100.0 * monthlyAdditionalCosts / monthlyMortgage.coerceAtLeast(1.0)).toInt().coerceIn(0, 100)

    /**
     * The remainder of the two clamped shares; with 25 and 12 it is 63, and because each share can
     * reach 100 its range is -100 to 100.
     */
    val monthlyPricePercentage = 100 - monthlyAdditionalCostsPercentage - monthlyInterestCostsPercentage

    override fun describeContents() = 0
    /**
     * The write order must match the positional reads in CREATOR, which follow the
     * primary-constructor order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(loanBase)
        out.writeDouble(averageInterestRate)
        out.writeDouble(loan)
        out.writeDouble(additionalCosts)
        out.writeDouble(totalMortgage)
        out.writeDouble(interest)
        out.writeDouble(monthlyAdditionalCosts)
        out.writeDouble(additionalCostsPercentage)
        out.writeDouble(monthlyBuyingPrice)
        out.writeDouble(buyingPricePercentage)
        out.writeDouble(monthlyInterest)
        out.writeDouble(interestPercentage)
        out.writeDouble(monthlyMortgage)
        out.writeDouble(monthlyMortgageLowerRange)
        out.writeDouble(monthlyMortgageHigherRange)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FinancingForecast> = object : Parcelable.Creator<FinancingForecast> {
            override fun createFromParcel(source: Parcel) = with(source) {
                // Fifteen positional reads fill the constructor parameters in declaration order,
                // the same order writeToParcel uses.
                FinancingForecast(
                    readDouble(), readDouble(), readDouble(), readDouble(), readDouble(),
                    readDouble(), readDouble(), readDouble(), readDouble(), readDouble(),
                    readDouble(), readDouble(), readDouble(), readDouble(), readDouble(),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<FinancingForecast>(size)
        }
    }
}
