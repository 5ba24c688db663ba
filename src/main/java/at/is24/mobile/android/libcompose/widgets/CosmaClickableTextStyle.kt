/*
 * Lists the three looks CosmaClickableText can take, chosen through its style argument.
 */
package at.is24.mobile.android.libcompose.widgets

enum class CosmaClickableTextStyle {
    UNDERLINE,
    UNDERLINE_BOLD,
    BLUE,
}
