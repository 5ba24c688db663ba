/*
 * Builds a lookup from ContactFeatureAllowance ordinals to small case numbers, 1 for AFTER_PLUS
 * and 2 for AFTER_LOGIN, so that code can switch on ints. Every other constant keeps 0.
 */
package at.is24.mobile.expose.composables.listingcontent;

import at.is24.mobile.profile.base.loginwall.ContactFeatureAllowance;

public abstract class ContactButtonOldKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ContactFeatureAllowance.values().length];
        // If a constant is missing at runtime, its slot stays 0 and class loading goes on.
        try {
            mapping[ContactFeatureAllowance.AFTER_PLUS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ContactFeatureAllowance.AFTER_LOGIN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
