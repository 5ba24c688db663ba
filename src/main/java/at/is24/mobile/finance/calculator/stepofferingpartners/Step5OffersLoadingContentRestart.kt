/*
 * Shows Step5OffersLoadingContent and passes the animation delay through unchanged.
 */
package at.is24.mobile.finance.calculator.stepofferingpartners

import androidx.compose.runtime.Composable

@Composable
fun Step5OffersLoadingContentRestart(animationDelay: Long) {
    Step5OffersLoadingContent(
        animationDelay = animationDelay,
    )
}
