/*
 * Sets the transition target to true after the delay; if the coroutine is cancelled during the
 * delay, it is never set.
 */
package at.is24.mobile.finance.calculator.stepofferingpartners

import androidx.compose.animation.core.MutableTransitionState
import kotlinx.coroutines.delay

internal suspend fun setTargetStateAfterDelay(
    animationDelay: Long,
    transitionState: MutableTransitionState<Boolean>,
) {
    delay(animationDelay)
    transitionState.targetState = true
}
