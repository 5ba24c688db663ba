/*
 * Lists the three size options a Cosma button can take.
 */
package at.is24.mobile.android.libcompose.widgets

enum class CosmaButtonSize {
    SMALL,
    MEDIUM,
    LARGE
}
