/*
 * Stateless chip type RealEstateType whose instances are interchangeable: equals checks only the
 * class, hashCode returns one constant and toString returns the type name.
 */
package at.is24.mobile.resultlist.ui.composables;

import com.adcolony.sdk.d1;

public final class FilterChipDataType$RealEstateType extends d1 {
    public static final FilterChipDataType$RealEstateType INSTANCE = new FilterChipDataType$RealEstateType();

    /**
     * Reference equality is tried first as a shortcut; for any non-null argument the instanceof
     * test alone gives the same answer.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterChipDataType$RealEstateType)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1547078058;
    }

    public final String toString() {
        return "RealEstateType";
    }
}
