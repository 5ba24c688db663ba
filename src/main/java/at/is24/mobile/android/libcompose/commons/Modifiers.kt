package at.is24.mobile.android.libcompose.commons

import android.view.MotionEvent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp

/**
 * Focuses the field on a down event.
 *
 * In order to do so the onTouchEvent callback is added to the modifier
 */

@OptIn(ExperimentalComposeUiApi::class)
public fun Modifier.focusOnMotionDown(focusRequester: FocusRequester): Modifier = composed {
    pointerInteropFilter { pointerEvent ->
        if (pointerEvent.action == MotionEvent.ACTION_DOWN) {
            focusRequester.requestFocus()
        }
        // Returning false leaves the event unconsumed, so the field still handles the touch
        // itself.
        false
    }
}

/**
 * Calls [onVisibilityChanged] whenever the visibility of the element on screen changes.
 * The existence of this modifier does NOT impact the view, by itself.
 *
 * Usage
 *  add Modifier.isElementVisible(onVisibilityChanged) at top or bottom of your modifier chain
 */
public fun Modifier.isElementVisible(onVisibilityChanged: (isVisible: Boolean) -> Unit): Modifier = composed {
    // The remembered value is a MutableState, so writes to its value change the key of the effect
    // below.
    val currentElementVisibility by remember { derivedStateOf { mutableStateOf(false) } }

    // Keyed on the visibility, so the callback fires once with false on first composition and
    // again on every change.
    LaunchedEffect(currentElementVisibility.value) {
        onVisibilityChanged(currentElementVisibility.value)
    }

    onGloballyPositioned { coordinates ->
        val rootView = coordinates.findRootCoordinates()

        // check y axis
        val isElementYVisible = rootView.size.height - coordinates.localToRoot(Offset.Zero).y > 0 &&
            coordinates.localToRoot(Offset.Zero).y + coordinates.size.height > 0

        // check x axis
        val isElementXVisible = rootView.size.width - coordinates.localToRoot(Offset.Zero).x > 0 &&
            coordinates.localToRoot(Offset.Zero).x + coordinates.size.width > 0

        // The element's bounds are compared with the root's edges on both axes.
        val visibility = isElementXVisible && isElementYVisible
        if (currentElementVisibility.value != visibility) {
            currentElementVisibility.value = visibility
        }
    }
}

public fun Modifier.negativeHorizontalPadding(horizontal: Dp): Modifier = layout { measurable, constraints ->
    val inPx = horizontal.roundToPx()

    val totalHorizontalPadding = inPx * 2

    // The child may be up to twice the padding wider than the parent allows, for example 16 px of
    // padding allows 32 px extra.
    val newConstraints = constraints.copy(
        maxWidth = constraints.maxWidth + totalHorizontalPadding,
    )

    val placeable = measurable.measure(newConstraints)
    // The reported size is the child's full measured size, and the child is placed without any
    // offset.
    layout(placeable.width, placeable.height) {
        placeable.place(0, 0)
    }
}

/**
 * Adds a click animation.
 */
public fun Modifier.withPressAnimation(): Modifier = composed {
    // This state drives both the scale target and the pointerInput key below.
    val isPressed = remember { mutableStateOf(false) }

    val animateScale by animateFloatAsState(
        targetValue = if (isPressed.value) 0.92f else 1.0f,
        // Default animationSpec is spring
        label = "press animation"
    )

    graphicsLayer {
        scaleX = animateScale
        scaleY = animateScale
    }.pointerInput(isPressed.value) {
        // Restarts with every change of the press state, so each run waits for a single transition.
        awaitPointerEventScope {
            if (!isPressed.value) {
                // requireUnconsumed is false, so presses already consumed by a clickable child
                // still start the animation.
                awaitFirstDown(requireUnconsumed = false)
                isPressed.value = true
            } else {
                // A cancelled gesture also clears the press, so the scale returns to 1 when a drag
                // or scroll takes over.
                waitForUpOrCancellation()
                isPressed.value = false
            }
        }
    }
}
