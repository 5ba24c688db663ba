/*
 * Contract for a dialog mode: its bar count, slider-chart flag, maximum value and int title.
 */
package at.is24.mobile.search.logic.modes;

public interface DialogMode {
    public int getBars();

    public boolean getShowSliderChart();

    public float getMaxValue();

    public int getTitle();
}
