/*
 * Stateless chip type Rooms with one shared INSTANCE; all Rooms objects compare equal, hash alike
 * and print as "Rooms".
 */
package at.is24.mobile.resultlist.ui.composables;

import com.adcolony.sdk.d1;

public final class FilterChipDataType$Rooms extends d1 {
    public static final FilterChipDataType$Rooms INSTANCE = new FilterChipDataType$Rooms();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterChipDataType$Rooms)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A constant hash, so distinct Rooms objects land on the same key in hash-based
        // collections.
        return 1628691782;
    }

    public final String toString() {
        return "Rooms";
    }
}
