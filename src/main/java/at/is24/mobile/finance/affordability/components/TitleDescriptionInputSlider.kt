/*
 * Renders a titled euro-amount editor whose number field and slider both edit one remembered Int.
 * Typed text goes through safeParseToInt, which updates the state and reports each parsed value to
 * onValueChangeFinished right away. The slider updates the state on every drag movement but
 * reports only when the drag ends. The slider shows the value clamped into sliderRange, while the
 * field shows the unclamped value.
 */
package at.is24.mobile.finance.affordability.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.systemGestureExclusion
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import at.is24.mobile.android.libcompose.commons.InputConstraints
import at.is24.mobile.android.libcompose.commons.focusKeyboardActions
import at.is24.mobile.android.libcompose.commons.locale
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.visualtransformation.FormattedIntegerVisualTransformation
import at.is24.mobile.android.libcompose.widgets.CosmaSlider
import at.is24.mobile.android.libcompose.widgets.CosmaTextInput

@Composable
fun TitleDescriptionInputSlider(
    title: String,
    description: AnnotatedString,
    initialValue: Int,
    sliderRange: IntRange,
    onValueChangeFinished: (Int) -> Unit,
    isSliderColorRed: Boolean = false,
) {
    // remember has no key, so initialValue is read only on first composition; a later initialValue
    // from the caller does not reset the state.
    var value by remember { mutableStateOf(initialValue) }
    // Clamping only affects the slider: with range 0..500000 and a typed 700000, the thumb sits at
    // 500000 while the field still shows 700000. coerceIn throws if sliderRange is empty.
    val safeValue = value.coerceIn(sliderRange)
    Column(
        modifier = Modifier.padding(all = CosmaPadding.DEFAULT_GAP),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = CosmaFonts.STANDARD_BOLD
        )
        Text(
            text = description,
            modifier = Modifier.padding(top = 2.dp)
        )

        // This is called on every parsed keystroke, so the caller gets a report per edit, not one
        // per finished entry.
        val onValueChange = { newValue: Int ->
            value = newValue
            onValueChangeFinished(newValue)
        }
        // A cleared field sets the value to 0. Text that fails to parse, such as digits beyond the
        // Int range, leaves the state unchanged.
        val safeOnValueChange: (String) -> Unit = safeParseToInt(onValueChange)
        val visualTransformation = FormattedIntegerVisualTransformation(locale())
        // A value of 0 is shown as an empty field. Clearing the field and typing 0 both end up
        // showing the placeholder.
        CosmaTextInput(
            value = if (value != 0) value.toString() else "",
            onValueChange = safeOnValueChange,
            modifier = Modifier
                .padding(
                    top = CosmaPadding.DEFAULT_GAP,
                )
                .fillMaxWidth(),
            placeholder = {
                Text(text = "\u200B")
            },
            trailingIcon = {
                Text(
                    text = "€",
                    style = CosmaFonts.STANDARD_BOLD
                )
            },
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            filter = InputConstraints.ONLY_DIGITS,
            keyboardActions = focusKeyboardActions()
        )

        // Without the red flag, null is passed, leaving the colour choice to CosmaSlider.
        val colors = if (isSliderColorRed) SliderDefaults.colors(
            thumbColor = CosmaColors.Danger,
            activeTrackColor = CosmaColors.Danger,
            inactiveTrackColor = CosmaColors.DimGray.copy(alpha = 0.38f),
            activeTickColor = CosmaColors.Danger,
            inactiveTickColor = CosmaColors.DimGray
        )
        else null

        // toInt truncates the float, so 1234.9f becomes 1234. With steps = 0 the slider moves
        // continuously. On drag end, the latest state value is reported, not the float.
        CosmaSlider(
            value = safeValue.toFloat(),
            onValueChange = { value = it.toInt() },
            modifier = Modifier
                .padding(
                    start = 5.dp,
                    top = CosmaPadding.DEFAULT_GAP,
                    end = 5.dp
                )
                .systemGestureExclusion {
                    // Excludes the slider bounds plus a small margin from system back gestures
                    Rect(-5f, -5f, it.size.width + 5f, it.size.height + 5f)
                },
            steps = 0,
            valueRange = sliderRange.start.toFloat()..sliderRange.last.toFloat(),
            onValueChangeFinished = { onValueChangeFinished(value) },
            colors = colors,
        )
    }
}
