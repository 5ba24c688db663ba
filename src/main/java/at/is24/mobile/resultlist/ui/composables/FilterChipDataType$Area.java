/*
 * Stateless chip type whose equals checks only the class, so any two Area objects are equal; the
 * hash is a constant and toString gives "Area".
 */
package at.is24.mobile.resultlist.ui.composables;

import com.adcolony.sdk.d1;

public final class FilterChipDataType$Area extends d1 {
    public static final FilterChipDataType$Area INSTANCE = new FilterChipDataType$Area();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterChipDataType$Area)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A constant hash keeps hashCode consistent with the class-only equals.
        return 190581887;
    }

    public final String toString() {
        return "Area";
    }
}
