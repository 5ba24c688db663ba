/*
 * Builds composable lambdas from a title and a modifier, and the order of the arguments picks
 * which composable runs.
 */
package at.is24.mobile.expose.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object SectionHeaderTitleLambda {
    operator fun invoke(title: String, modifier: Modifier): @Composable () -> Unit =
        {
            SectionHeaderTitle(title = title, modifier = modifier)
        }

    /**
     * With the modifier first, the lambda calls AnimatedVectorLoop instead of SectionHeaderTitle.
     */
    operator fun invoke(modifier: Modifier, title: String): @Composable () -> Unit =
        {
            AnimatedVectorLoop(modifier, title)
        }
}
