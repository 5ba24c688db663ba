package at.is24.mobile.search.logic;

/**
 * Provides a minimum and a maximum value.
 */
public interface HasMinMaxValues {
    /**
     * Nothing here requires getMinValue to be at most getMaxValue.
     */
    float getMaxValue();

    float getMinValue();
}
