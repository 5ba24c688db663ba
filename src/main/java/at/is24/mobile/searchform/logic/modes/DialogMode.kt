/*
 * A dialog mode's title, bars, slider-chart flag and maximum slider value.
 */
package at.is24.mobile.searchform.logic.modes

interface DialogMode {
    val title: Int

    val bars: Int

    val showSliderChart: Boolean

    val maxSliderValue: Float
}
