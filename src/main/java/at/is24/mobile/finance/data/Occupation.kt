/*
 * Pairs each occupation option with a string resource for display and the fixed text sent as its
 * API value.
 */
package at.is24.mobile.finance.data

import androidx.annotation.StringRes
import at.is24.android.R

enum class Occupation(@StringRes val resId: Int, val apiRepresentation: String) {
    WHITE_COLLAR(R.string.finquest_occupation_white_collar, "Angestelte:r"),
    BLUE_COLLAR(R.string.finquest_occupation_blue_collar, "Arbeiter:in"),
    SELF_EMPLOYED(R.string.finquest_occupation_self_employed, "Selbständig"),
    GOV(R.string.finquest_occupation_gov, "Beamte:r"),
    OTHER(R.string.finquest_occupation_other, "Sonstiges")
}
