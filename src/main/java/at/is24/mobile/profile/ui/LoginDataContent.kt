/*
 * Shows a login-data section with a bold heading, the email and a masked password as read-only
 * fields, and an edit button, stacked in one centred column. It holds no state of its own, and
 * every tap is handed to one of the three callbacks, so the caller decides what editing means.
 */
package at.is24.mobile.profile.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.times

import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.widgets.CosmaSecondaryButton

@Composable
fun LoginDataContent(
    email: String,
    onEmailClicked: () -> Unit,
    onPasswordClicked: () -> Unit,
    onEditLoginDataClicked: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Full width lets the heading text start at the leading edge instead of being centred by
        // the column.
        Text(
            text = stringResource(id = R.string.profile_login_data),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = CosmaPadding.HALF_GAP),
            style = CosmaFonts.H4_BOLD
        )
        // Fields are read-only here; edits happen through the click callbacks
        ContactFormField(
            value = email,
            label = R.string.profile_email,
            onValueChange = {},
            onClick = onEmailClicked,
        )

        // PasswordVisualTransformation draws each character as a bullet, so this eight-character
        // literal shows as eight dots and no real password is passed in.
        ContactFormField(
            value = "password",
            label = R.string.profile_password,
            onValueChange = {},
            keyboardType = KeyboardType.Password,
            visualTransformation = PasswordVisualTransformation(),
            onClick = onPasswordClicked,
        )

        // wrapContentWidth sizes the button to its text so the column centres it. The bottom gap
        // is twice the top gap.
        CosmaSecondaryButton(
            text = stringResource(id = R.string.profile_edit_login_data),
            onClick = onEditLoginDataClicked,
            modifier = Modifier
                .wrapContentWidth()
                .padding(top = CosmaPadding.DEFAULT_GAP, bottom = 2 * CosmaPadding.DEFAULT_GAP)
        )
    }
}
