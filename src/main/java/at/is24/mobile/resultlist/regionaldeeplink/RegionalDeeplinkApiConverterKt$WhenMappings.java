/*
 * Fills an int array once, when the class is first initialized. The array is indexed by SpotType
 * ordinal and gives eight named constants the branch numbers 1 to 8, region through street.
 */
package at.is24.mobile.resultlist.regionaldeeplink;

public abstract class RegionalDeeplinkApiConverterKt$WhenMappings {
    // Maps SpotType ordinals to the branch numbers used by the converter's switch
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values() at run time so every ordinal is a valid index; any constant not
        // assigned below keeps the default 0.
        int[] mapping = new int[RegionalDeeplinkApi.SpotType.values().length];
        try {
            // Each slot is set inside its own try, so a NoSuchFieldError for one missing constant
            // skips only that slot; if district were absent, the other seven would still get their
            // numbers.
            mapping[RegionalDeeplinkApi.SpotType.region.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RegionalDeeplinkApi.SpotType.postcode.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RegionalDeeplinkApi.SpotType.city.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RegionalDeeplinkApi.SpotType.quarterOrTown.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RegionalDeeplinkApi.SpotType.country.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RegionalDeeplinkApi.SpotType.customArea.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RegionalDeeplinkApi.SpotType.district.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RegionalDeeplinkApi.SpotType.street.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
