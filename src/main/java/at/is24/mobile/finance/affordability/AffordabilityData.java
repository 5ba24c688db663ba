/*
 * Immutable result of an affordability calculation: additional costs, financing requirements,
 * credit costs, maximum purchase price, the chosen and maximum monthly loan rates, and the
 * interest rate. The constructor stores the seven inputs and derives one flag from them. equals,
 * hashCode and toString cover only the seven inputs, which is consistent because the flag depends
 * on nothing else.
 */
package at.is24.mobile.finance.affordability;

public final class AffordabilityData {

    public final int additionalCosts;
    public final int financingRequirements;
    public final int creditCosts;
    public final int maxPurchasePrice;
    public final int chosenMonthlyLoanRate;
    public final int maxMonthlyLoanRate;
    public final double interestRate;
    /**
     * True only when the chosen monthly rate strictly exceeds the maximum, so 1200 against 1000
     * gives true, while 1000 against 1000 gives false.
     */
    public final boolean isMonthlyLoanToHigh;

    public AffordabilityData(
            int additionalCosts,
            int financingRequirements,
            int creditCosts,
            int maxPurchasePrice,
            int chosenMonthlyLoanRate,
            int maxMonthlyLoanRate,
            double interestRate) {
        this.additionalCosts = additionalCosts;
        this.financingRequirements = financingRequirements;
        this.creditCosts = creditCosts;
        this.maxPurchasePrice = maxPurchasePrice;
        this.chosenMonthlyLoanRate = chosenMonthlyLoanRate;
        this.maxMonthlyLoanRate = maxMonthlyLoanRate;
        this.interestRate = interestRate;
        this.isMonthlyLoanToHigh = chosenMonthlyLoanRate > maxMonthlyLoanRate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AffordabilityData)) return false;
        AffordabilityData that = (AffordabilityData) o;
        if (this.additionalCosts != that.additionalCosts) return false;
        if (this.financingRequirements != that.financingRequirements) return false;
        if (this.creditCosts != that.creditCosts) return false;
        if (this.maxPurchasePrice != that.maxPurchasePrice) return false;
        if (this.chosenMonthlyLoanRate != that.chosenMonthlyLoanRate) return false;
        if (this.maxMonthlyLoanRate != that.maxMonthlyLoanRate) return false;
        // Double.compare is used instead of ==, so two NaN rates count as equal and 0.0 differs
        // from -0.0, in step with hashCode's use of doubleToLongBits.
        return Double.compare(this.interestRate, that.interestRate) == 0;
    }

    @Override
    public int hashCode() {
        int result = additionalCosts;
        result = 31 * result + financingRequirements;
        result = 31 * result + creditCosts;
        result = 31 * result + maxPurchasePrice;
        result = 31 * result + chosenMonthlyLoanRate;
        result = 31 * result + maxMonthlyLoanRate;
        // The rate's 64-bit pattern is folded into an int by XORing its high and low halves.
        long temp = Double.doubleToLongBits(this.interestRate);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "AffordabilityData(" +
                "additionalCosts=" + additionalCosts +
                ", financingRequirements=" + financingRequirements +
                ", creditCosts=" + creditCosts +
                ", maxPurchasePrice=" + maxPurchasePrice +
                ", chosenMonthlyLoanRate=" + chosenMonthlyLoanRate +
                ", maxMonthlyLoanRate=" + maxMonthlyLoanRate +
                ", interestRate=" + interestRate +
                ')';
    }
}
