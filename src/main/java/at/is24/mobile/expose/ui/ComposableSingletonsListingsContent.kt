/*
 * Holds two composable lambda instances, created once on first access: lambda_1 wraps
 * ListingsContentWithItemsItemLambda and lambda_2 wraps the ListingsContentItemSpacer content.
 */
package at.is24.mobile.expose.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsListingsContent {
    val lambda_1: ComposableLambda =
        composableLambdaInstance(
            740642144,
            false,
            ListingsContentWithItemsItemLambda,
        )

    val lambda_2: ComposableLambda =
        composableLambdaInstance(163667448, false, ListingsContentItemSpacer)
}
