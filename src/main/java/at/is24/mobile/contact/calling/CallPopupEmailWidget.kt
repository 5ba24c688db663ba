/*
 * Holds its own copies of the email, the send-email switch and the save-choice box, seeded once
 * from the parameters. A derived state decides whether the call button is enabled. The switch and
 * the call button get separate lambda objects that receive these state holders directly.
 * Cancelling only calls onCancel and reports none of the choices.
 */
package at.is24.mobile.contact.calling

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import at.is24.android.R
import at.is24.mobile.android.libcompose.widgets.CosmaButton
import at.is24.mobile.android.libcompose.widgets.CosmaCheckboxRow
import at.is24.mobile.android.libcompose.widgets.CosmaSwitchRow
import at.is24.mobile.android.libcompose.widgets.CosmaTextButton
import at.is24.mobile.android.libcompose.widgets.CosmaTextInput
import at.is24.mobile.domain.validation.ValidationError

/**
 * Asks before a call whether the provider gets the user's email first. The call button stays
 * disabled while the email is to be sent and the address is blank or invalid.
 */
@Composable
fun CallPopupEmailWidget(
    email: String?,
    providerName: String,
    sendEmail: Boolean,
    saveChoice: Boolean,
    isFakeRequest: Boolean,
    onForwardMailBeforeCall: (email: String, sendEmail: Boolean, saveChoice: Boolean) -> Unit,
    onCancel: () -> Unit,
) {
    // remember has no keys, so the parameters are read on first composition only; later parameter
    // changes do not reset what the user typed or toggled.
    val emailState = remember { mutableStateOf(email) }
    val sendEmailState = remember { mutableStateOf(sendEmail) }
    val saveChoiceState = remember { mutableStateOf(saveChoice) }
    // Starts as null, and nothing in this function writes it; it is handed only to the call-button
    // lambda.
    val error = remember { mutableStateOf<ValidationError?>(null) }
    val focusRequester = remember { FocusRequester() }
    val callButtonEnabled = remember {
        derivedStateOf {
            !sendEmailState.value || android.util.Patterns.EMAIL_ADDRESS.matcher(emailState.value.orEmpty()).matches()
        }
    }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.contact_call_popup_title, providerName))
        CosmaSwitchRow(
            checked = sendEmailState.value,
            onCheckedChange = CallPopupEmailWidgetFocusLambda(focusRequester, sendEmailState),
            label = stringResource(R.string.contact_call_popup_send_email),
        )
        // The field is disabled while the switch is off, but its text is kept, so switching back
        // on restores it.
        CosmaTextInput(
            value = emailState.value.orEmpty(),
            onValueChange = { emailState.value = it },
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            enabled = sendEmailState.value,
        )
        // The extra notice appears only for fake requests.
        if (isFakeRequest) Text(stringResource(R.string.contact_call_popup_fake_request))
        CosmaCheckboxRow(saveChoiceState.value, { saveChoiceState.value = it }, R.string.contact_call_popup_save_choice)
        // Reading the derived value here recomposes the button each time its enabled state flips.
        CosmaButton(
            onClick = CallPopupEmailWidgetOnCallButtonClickedLambda(
                onForwardMailBeforeCall, callButtonEnabled, error, emailState, sendEmailState, saveChoiceState,
            ),
            text = stringResource(R.string.contact_call_popup_call),
            modifier = Modifier.fillMaxWidth(),
            enabled = callButtonEnabled.value,
        )
        CosmaTextButton(text = stringResource(R.string.contact_call_popup_cancel), onClick = onCancel)
    }
}
