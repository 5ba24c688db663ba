/*
 * Lists the six button styles; TEXTLINK also switches the button text to an underlined style.
 */
package at.is24.mobile.android.libcompose.widgets

enum class CosmaButtonType {
    PRIMARY,
    SECONDARY,
    TERTIARY,
    GHOST,
    GHOST_INVERTED,
    TEXTLINK
}
