package at.is24.mobile.expose.footer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import at.is24.android.R
import at.is24.mobile.android.libcompose.widgets.CosmaButton
import at.is24.mobile.android.libcompose.widgets.CosmaButtonType
import at.is24.mobile.expose.logic.ContactButtonLogic
import at.is24.mobile.profile.base.loginwall.ContactFeatureAllowance

/**
 * The contact buttons that the gallery, tour and project screens lay over their content: call
 * (while the logic shows it) and mail; without contact allowance the mail button asks for a login
 * or a Plus membership, as the listing footer does.
 */
@Composable
fun ContactButtonContent(contactButtonLogic: ContactButtonLogic) {
    val viewState by contactButtonLogic.contactButtonsViewState.collectAsState()
    ContactButtonContent(viewState)
}

@Composable
fun ContactButtonContent(viewState: ContactButtonLogic.ContactButtonsViewState, modifier: Modifier = Modifier) {
    val allowance = viewState.mailButtonState.contactFeatureAllowance
    Row(modifier = modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        if (viewState.callButtonVisible && allowance.isAllowedToContact()) {
            CosmaButton(
                onClick = viewState.onCallButtonClicked,
                text = stringResource(R.string.contact_call_popup_call),
                type = CosmaButtonType.SECONDARY,
            )
        }
        CosmaButton(
            onClick = viewState.onEmailButtonClicked,
            text = stringResource(
                when (allowance) {
                    ContactFeatureAllowance.AFTER_LOGIN -> R.string.profile_loginwall_cta
                    ContactFeatureAllowance.AFTER_PLUS -> R.string.expose_pluswall_cta
                    else -> R.string.expose_contact_email
                },
            ),
        )
    }
}
