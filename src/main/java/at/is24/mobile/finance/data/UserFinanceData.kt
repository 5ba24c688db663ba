/*
 * Holds a user's financing inputs and derives dependent figures once at construction: additional
 * costs, default equity, monthly budget, yearly household income and the own-share percentage.
 * withExposePrice returns a copy priced from a listing, and the hand-written Parcelable code
 * writes and reads the fields in one fixed order.
 */
package at.is24.mobile.finance.data

import android.os.Parcel
import android.os.Parcelable

import at.is24.mobile.common.domain.Percentage
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.finance.FinancingConstants

import kotlin.math.abs
import kotlin.math.ceil
import java.lang.Math.rint
import kotlin.math.roundToInt

data class UserFinanceData(
    val purchasePrice: Double = 250_000.0,
    val equityCapital: Double? = null,
    val additionalCostsPercentage: Percentage = Percentage(0.114),
    val runtime: FinancingRuntime? = null,
    val monthlyIncome: Double? = null,
    val monthlyExpenses: Double? = null,
    val withCommission: Boolean = true
) : Parcelable {

    val runtimeOrDefault = runtime ?: FinancingConstants.DEFAULT_RUNTIME

    /**
     * Rounded up to a whole amount and based on the absolute price, so a negative price still
     * gives non-negative costs as long as the percentage is non-negative.
     */
    val additionalCosts: Double = ceil(abs(purchasePrice) * additionalCostsPercentage.percent)
    /**
     * Without user input, equity defaults to a fifth of the price plus the additional costs, e.g.
     * a price of 250000 with 28500 in costs gives 78500.
     */
    val equityCapitalOrDefault = equityCapital ?: (purchasePrice * 0.2 + additionalCosts)
    val monthlyBudget = (monthlyIncome ?: 0.0) - (monthlyExpenses ?: 0.0)

    // income is counted for 14 salaries a year, expenses for 12 months
    val yearlyHouseholdIncome = (monthlyIncome ?: 0.0) * 14 -
        (monthlyExpenses ?: 0.0) * 12
    val ownShare: Int

    init {
        val financingBase = abs(purchasePrice) + additionalCosts
        rint(2000.0 * equityCapitalOrDefault / abs(financingBase))
        // Equity as a rounded percent of price plus costs, e.g. 78500 / 278500 gives 28; the
        // result is zero when either value is not positive, which also avoids dividing by zero.
        ownShare =
            if (equityCapitalOrDefault > 0 && financingBase > 0) (equityCapitalOrDefault / financingBase * 100).roundToInt()
            else 0
    }

    /**
     * Exact-price listings take their price and range listings the start of the range; anything
     * else, including null, returns this instance unchanged.
     */
    fun withExposePrice(expose: BaseExpose?) = when {
        expose != null && expose.allowsExactMortgage()  -> copy(purchasePrice = expose.price!!)
        expose != null && expose.allowsRangeMortgage() -> copy(purchasePrice = expose.priceRange!!.start)
        else -> this
    }

    override fun describeContents() = 0
    /**
     * Each nullable field is preceded by a 0/1 flag, and createFromParcel must read in exactly
     * this order; the runtime is written as its enum name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(purchasePrice)
        if (equityCapital == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(equityCapital)
        }
        out.writeSerializable(additionalCostsPercentage)
        if (runtime == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeString(runtime.name)
        }
        if (monthlyIncome == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(monthlyIncome)
        }
        if (monthlyExpenses == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(monthlyExpenses)
        }
        out.writeInt(if (withCommission) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UserFinanceData> = object : Parcelable.Creator<UserFinanceData> {
            override fun createFromParcel(parcel: Parcel) = UserFinanceData(
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readSerializable() as Percentage,
                if (parcel.readInt() == 0) null else FinancingRuntime.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<UserFinanceData>(size)
        }
    }
}
