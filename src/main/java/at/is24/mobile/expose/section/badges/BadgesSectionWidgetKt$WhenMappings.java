/*
 * Builds, once when the class loads, a lookup from each BackgroundStyle ordinal to a case number
 * from 1 to 3, so a switch over background styles can branch on small dense ints.
 */
package at.is24.mobile.expose.section.badges;

import at.is24.mobile.domain.expose.type.BackgroundStyle;

public abstract class BadgesSectionWidgetKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized to the enum's constant count, and styles that are not listed keep 0,
        // which matches no case. Each guarded assignment means that a constant missing at run time
        // only leaves its slot 0 and does not fail class initialisation.
        int[] mapping = new int[BackgroundStyle.values().length];
        try {
            mapping[BackgroundStyle.HIGHLIGHT_PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[BackgroundStyle.HIGHLIGHT_PRIMARY_LIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[BackgroundStyle.HIGHLIGHT_SECONDARY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
