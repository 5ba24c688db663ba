/*
 * Lists the two variants a CosmaSwitchRow can be given through its type argument.
 */
package at.is24.mobile.android.libcompose.widgets

enum class CosmaSwitchType {
    PRIMARY,
    SECONDARY,
}
