package at.is24.mobile.searchform.logic.modes;

/**
 * Each mode supplies a title, bar count and slider settings for one dialog.
 */
public interface DialogMode {
  int getTitle();

  int getBars();

  boolean getShowSliderChart();

  float getMaxSliderValue();
}
