/*
 * Wraps a single percentage number as an immutable, serializable value object.
 */
package at.is24.mobile.common.domain;

import java.io.Serializable;

public final class Percentage implements Serializable {
    public final double percent;

    public Percentage(double p) {
        this.percent = p;
    }

    public final boolean equals(Object o) {
        if (!(o instanceof Percentage)) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, which stays consistent
        // with the Double-based hashCode below.
        return Double.compare(this.percent, ((Percentage) o).percent) == 0;
    }

    public final int hashCode() {
        return Double.valueOf(this.percent).hashCode();
    }

    public final String toString() {
        return "Percentage(percent=" + this.percent + ")";
    }
}
