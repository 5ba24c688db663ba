/*
 * Lists the two checkbox variants, PRIMARY and SECONDARY.
 */
package at.is24.mobile.android.libcompose.widgets

enum class CosmaCheckboxType {
    PRIMARY,
    SECONDARY,
}
