/*
 * Stateless chip type Dummy: equality depends on class alone, the hash is fixed and the text form
 * is "Dummy".
 */
package at.is24.mobile.resultlist.ui.composables;

import com.adcolony.sdk.d1;

public final class FilterChipDataType$Dummy extends d1 {
    public static final FilterChipDataType$Dummy INSTANCE = new FilterChipDataType$Dummy();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and every other class fail this instanceof test, so only Dummy objects compare
        // equal.
        if (!(obj instanceof FilterChipDataType$Dummy)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1615939318;
    }

    public final String toString() {
        return "Dummy";
    }
}
