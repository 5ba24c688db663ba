/*
 * Wraps the Material (not Material 3) slider, passes every argument through and only fills in the
 * colours.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.material.Slider
import androidx.compose.material.SliderColors
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import at.is24.mobile.android.libcompose.theme.CosmaColors

/** Slider in the Cosma teal unless [colors] are given. */
@Composable
fun CosmaSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    steps: Int = 0,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    onValueChangeFinished: (() -> Unit)? = null,
    colors: SliderColors? = null,
) {
    // A colors object from the caller replaces the defaults whole; without one, only the thumb and
    // the active track are teal. steps counts the stops between the two ends, so steps = 3 on
    // 0f..1f allows 0, 0.25, 0.5, 0.75 and 1.
    Slider(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        valueRange = valueRange,
        steps = steps,
        onValueChangeFinished = onValueChangeFinished,
        colors = colors ?: SliderDefaults.colors(thumbColor = CosmaColors.Teal, activeTrackColor = CosmaColors.Teal),
    )
}
