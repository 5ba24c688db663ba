/*
 * Pairs a list of FlowItem positions with the total height they take up.
 */
package at.is24.mobile.android.libcompose.widgets

internal data class CalculationResult(
    val positions: List<FlowItem>,
    val totalHeight: Int
)
