package at.is24.mobile.searchform.logic

/**
 * Nothing here requires minValue to be at most maxValue.
 */
interface HasMinMaxValues {
    val minValue: Float
    val maxValue: Float
}
