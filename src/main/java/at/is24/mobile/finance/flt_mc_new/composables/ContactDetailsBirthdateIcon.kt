/*
 * Draws the filled date-range Material icon, labelled for accessibility by the localized birthdate
 * string.
 */
package at.is24.mobile.finance.flt_mc_new.composables

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import at.is24.android.R

@Composable
internal fun ContactDetailsBirthdateIcon() {
    // Without a modifier or tint, size and color fall back to Icon defaults.
    Icon(
        imageVector = Icons.Filled.DateRange,
        contentDescription = stringResource(id = R.string.finquest_details_birthdate)
    )
}
