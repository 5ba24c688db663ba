/*
 * Chip type carrying one isBuy flag, with value equality: two instances are equal exactly when
 * their flags match, and the hash depends only on the flag.
 */
package at.is24.mobile.resultlist.ui.composables;

import androidx.compose.ui.Modifier$_CC;

import com.adcolony.sdk.d1;

public final class FilterChipDataType$TransferType extends d1 {
    public final boolean isBuy;

    public FilterChipDataType$TransferType(boolean isBuy) {
        this.isBuy = isBuy;
    }

    public final int hashCode() {
        // One distinct constant per flag value, so objects that are equal under equals always
        // share a hash.
        return this.isBuy ? 1231 : 1237;
    }

    public final String toString() {
        return Modifier$_CC.m(new StringBuilder("TransferType(isBuy="), this.isBuy, ")");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterChipDataType$TransferType)) {
            return false;
        }
        return this.isBuy == ((FilterChipDataType$TransferType) obj).isBuy;
    }
}
