package at.is24.mobile.expose.section.chancencheck;

public final class SolvencyViewState$Negative extends SolvencyViewState {
    public final double affordableMonthlyExpenses;

    public SolvencyViewState$Negative(double affordableMonthlyExpenses) {
        this.affordableMonthlyExpenses = affordableMonthlyExpenses;
    }

    public final int hashCode() {
        // Folds the 64-bit pattern into 32 bits the same way Double.hashCode does.
        long bits = Double.doubleToLongBits(this.affordableMonthlyExpenses);

        return (int) (bits ^ bits >>> 32);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SolvencyViewState$Negative)) {
            return false;
        }

        SolvencyViewState$Negative negative = (SolvencyViewState$Negative) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. Both of these
        // agree with the bit-based hash.
        return Double.compare(this.affordableMonthlyExpenses, negative.affordableMonthlyExpenses) == 0;
    }

    public final String toString() {
        return "Negative(affordableMonthlyExpenses=" + this.affordableMonthlyExpenses + ")";
    }
}
