package at.is24.mobile.searchform.logic;

/**
 * Nothing here requires getMinValue() to be at most getMaxValue().
 */
public interface HasMinMaxValues {
    float getMinValue();
    float getMaxValue();
}
