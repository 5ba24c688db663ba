/*
 * Renders a profile "services" section with a heading and two labelled switches, each followed by
 * an explanation, separated by a divider. The composables hold no state of their own: the caller
 * passes the current values in and receives each requested new value through the matching
 * callback, so a switch only moves once the caller feeds the updated value back in.
 */
package at.is24.mobile.profile.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.widgets.CosmaDivider
import at.is24.mobile.android.libcompose.widgets.CosmaSwitch

@Composable
fun ServicesTogglesContent(
    oneClickRequest: Boolean?,
    isHomeowner: Boolean?,
    onOneClickRequestChanged: (Boolean) -> Unit,
    onIsHomeownerChanged: (Boolean) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(
            text = stringResource(R.string.profile_services),
            modifier = Modifier.padding(top = 20.dp, bottom = 8.dp),
            style = CosmaFonts.H5_BOLD,
        )

        SwitchField(
            label = R.string.profile_one_click_request,
            text = R.string.profile_one_click_request_explanation,
            checked = oneClickRequest ?: false,
            onCheckedChange = onOneClickRequestChanged,
        )

        CosmaDivider()

        SwitchField(
            label = R.string.profile_property_owner,
            text = R.string.profile_property_owner_explanation,
            checked = isHomeowner ?: false,
            onCheckedChange = onIsHomeownerChanged,
        )

        Spacer(Modifier.height(32.dp))
    }
}

/**
 * Tapping either the row or the switch reports the requested value through the same
 * onCheckedChange, so both paths reach the caller identically.
 */
@Composable
fun SwitchField(
    @StringRes label: Int,
    @StringRes text: Int,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 5.dp)
                .clickable {
                    // Sends the inverse of the displayed value, for example true when checked is
                    // false, rather than flipping anything locally; a stale checked therefore
                    // sends the same value again.
                    onCheckedChange(!checked)
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(label),
            )

            CosmaSwitch(
                checked = checked,
                onCheckedChange = onCheckedChange,
            )
        }

        // The explanation sits outside the clickable row, so tapping it does not toggle the
        // switch.
        Text(
            text = stringResource(text),
            modifier = Modifier.padding(vertical = 6.dp),
            style = CosmaFonts.STANDARD_DIMMED,
        )
    }
}
