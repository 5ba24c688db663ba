/*
 * Wraps a price per square metre and a flag saying whether that price was calculated, as an
 * immutable value with field-wise equality, a matching hash code and a readable toString.
 */
package at.is24.mobile.domain.expose.type;

public final class PricePerSqm {

    public final double pricePerSqm;
    public final boolean calculated;

    public PricePerSqm(double pricePerSqm, boolean calculated) {
        this.pricePerSqm = pricePerSqm;
        this.calculated = calculated;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof PricePerSqm)) return false;

        PricePerSqm that = (PricePerSqm) o;

        // Double.compare instead of != makes NaN equal to NaN and 0.0 differ from -0.0. This
        // matches the bit pattern hashCode uses, so equal objects always hash alike.
        if (Double.compare(this.pricePerSqm, that.pricePerSqm) != 0) return false;
        if (this.calculated != that.calculated) return false;

        return true;
    }

    @Override
    public int hashCode() {
        long temp = Double.doubleToLongBits(this.pricePerSqm);
        int result = (int) (temp ^ (temp >>> 32));
        result = 31 * result + (this.calculated ? 1231 : 1237);

        return result;
    }

    @Override
    public String toString() {
        return "PricePerSqm(pricePerSqm=" + this.pricePerSqm
                + ", calculated=" + this.calculated
                + ")";
    }
}
