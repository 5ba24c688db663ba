/*
 * Maps Location.Type ordinals to switch case numbers: postcode to 1, postcodeWithQuarter to 2,
 * customArea to 3, and every other type keeps the array's default 0. Each store sits in its own
 * try, so a constant missing at run time leaves its slot 0 without stopping the rest.
 */
package at.is24.mobile.locationsearch.api;

import at.is24.mobile.domain.search.Location;

public abstract class LocationDtoConverterImpl$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Location.Type.values().length];
        try {
            mapping[Location.Type.postcode.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Location.Type.postcodeWithQuarter.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Location.Type.customArea.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
