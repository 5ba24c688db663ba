/*
 * Renders the contact form for whatever state the view model is in, with every user action wrapped
 * in a ContactFormInteraction and handed upward through onInteract. ContactFormWidget picks a
 * branch per state: DataInput shows the editable form, PayWall shows a blurred form and LoginWall
 * shows a placeholder form, while the remaining states draw nothing. In DataInputWidget, the
 * checkboxes always come first; then the showMinimized flag chooses between a short layout
 * (message, send button, personal data summary) and the full layout (all input fields, profile
 * switches, send button). The send button reports its on-screen visibility through
 * onVisibilityChanged so the caller can react when it scrolls in or out of view.
 */
package at.is24.mobile.contact.form

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text

import at.is24.android.R
import at.is24.mobile.android.libcompose.commons.focusOnMotionDown
import at.is24.mobile.android.libcompose.commons.isElementVisible
import at.is24.mobile.android.libcompose.commons.negativeHorizontalPadding
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.widgets.CosmaButton
import at.is24.mobile.android.libcompose.widgets.CosmaSwitchRow
import at.is24.mobile.android.libcompose.widgets.CosmaSwitchType
import at.is24.mobile.contact.ContactFormInteraction
import at.is24.mobile.contact.ContactFormInteraction.EditUserProfileClicked
import at.is24.mobile.contact.ContactFormInteraction.HomeownerChanged
import at.is24.mobile.contact.ContactFormInteraction.InputFieldErrorChanged
import at.is24.mobile.contact.ContactFormInteraction.InputFieldValueChanged
import at.is24.mobile.contact.ContactFormInteraction.MoreContentAction
import at.is24.mobile.contact.ContactFormInteraction.NegotiatePriceChanged
import at.is24.mobile.contact.ContactFormInteraction.OneClickContactChanged
import at.is24.mobile.contact.ContactFormInteraction.RequestAddressChanged
import at.is24.mobile.contact.ContactFormInteraction.RequestMoreInformationChanged
import at.is24.mobile.contact.ContactFormInteraction.RequestViewingAppointmentChanged
import at.is24.mobile.contact.ContactFormInteraction.SubmitClicked
import at.is24.mobile.contact.ContactFormInteraction.TriggerPayWallClicked
import at.is24.mobile.contact.ContactFormViewData
import at.is24.mobile.contact.ContactFormViewModelState
import at.is24.mobile.contact.ContactFormViewModelState.DataInput
import at.is24.mobile.contact.ContactFormViewModelState.EditorialProperty
import at.is24.mobile.contact.ContactFormViewModelState.Error
import at.is24.mobile.contact.ContactFormViewModelState.Init
import at.is24.mobile.contact.ContactFormViewModelState.LoadError
import at.is24.mobile.contact.ContactFormViewModelState.LoginWall
import at.is24.mobile.contact.ContactFormViewModelState.PayWall
import at.is24.mobile.contact.ContactFormViewModelState.SentSuccess
import at.is24.mobile.contact.personaldata.PersonalDataWidget

/**
 * Maps the four request flags of the view data onto the checkbox widget and turns each toggle into
 * the matching interaction event; focusRequester is passed as null, so these checkboxes are not
 * wired into any focus request.
 */
@Composable
internal fun CheckboxesWidget(
    data: ContactFormViewData,
    showPriceNegotiationCheckbox: Boolean,
    onInteract: (ContactFormInteraction) -> Unit,
) {
    ContactFormCheckboxesWidget(
        showPriceNegotiationCheckbox = showPriceNegotiationCheckbox,
        requestPrice = data.requestPrice,
        requestAddress = data.requestAddress,
        requestViewingAppointment = data.requestAppointment,
        requestMoreInformation = data.requestMoreInformation,
        onNegotiatePriceChanged = { onInteract(NegotiatePriceChanged(it)) },
        onRequestAddressChanged = { onInteract(RequestAddressChanged(it)) },
        onRequestViewingAppointmentChanged = { onInteract(RequestViewingAppointmentChanged(it)) },
        onRequestMoreInformationChanged = { onInteract(RequestMoreInformationChanged(it)) },
        focusRequester = null,
    )
}

@Composable
internal fun ContactFormWidget(
    contactFormViewModelState: ContactFormViewModelState,
    modifier: Modifier,
    config: ContactFormViewConfig,
    onInteract: (ContactFormInteraction) -> Unit,
    onVisibilityChanged: (Boolean) -> Unit = {},
) {
    Box(modifier, Alignment.TopStart) {
        // Init, Error, LoadError, SentSuccess and EditorialProperty leave the Box empty; only
        // DataInput, PayWall and LoginWall produce visible content.
        when (contactFormViewModelState) {
            is Init,
            is Error,
            is LoadError,
            is SentSuccess,
            -> Unit

            is EditorialProperty -> Unit

            is DataInput -> DataInputWidget(
                input = contactFormViewModelState,
                focusFirstEmptyField = config.focusFirstEmptyField,
                showSubmitButton = config.showSubmitButton,
                onInteract = onInteract,
                onVisibilityChanged = onVisibilityChanged,
            )

            is PayWall -> {
                // The expiration time in minutes is passed on as is, and a tap on the wall emits
                // TriggerPayWallClicked.
                BlurredWallContactForm(contactFormViewModelState.expirationTimeMinutes) {
                    onInteract(TriggerPayWallClicked)
                }
            }

            is LoginWall -> {
                // onVisibilityChanged is not forwarded here, so the login wall's send button
                // reports visibility only to LoginWallWidget's default no-op.
                LoginWallWidget(onInteract)
            }
        }
    }
}

@Composable
private fun DataInputWidget(
    input: ContactFormViewModelState.DataInput,
    focusFirstEmptyField: Boolean,
    showSubmitButton: Boolean,
    onInteract: (ContactFormInteraction) -> Unit,
    onVisibilityChanged: (Boolean) -> Unit,
) {
    Column {
        // Both submit-button branches below receive this requester and interaction source, and
        // only one branch renders at a time; the interaction source is remembered across
        // recompositions.
        val submitFR = FocusRequester()
        val submitInterSource = remember { MutableInteractionSource() }

        val contactFormData = input.contactFormData
        CheckboxesWidget(contactFormData, input.showPriceNegotiationCheckbox, onInteract)

        // The minimized layout shows only the message field, the send button and a read-only
        // personal data block, while the else branch shows every input field.
        if (input.showMinimized) {
            // If the view data carries no message field, the minimized layout shows no text input
            // at all.
            contactFormData.message?.let { messageField ->
                MessageInputWidget(
                    modifier = Modifier.fillMaxWidth(),
                    value = messageField.value,
                    onValueChange = {
                        onInteract(InputFieldValueChanged(messageField.id, it))
                    },
                    onErrorChanged = { error ->
                        onInteract(InputFieldErrorChanged(messageField.id, error != null))
                    },
                )
            }

            if (showSubmitButton) {
                SubmitButtonWithProviderInfo(
                    requester = submitFR,
                    interactionSource = submitInterSource,
                    showDebugNotSentHint = input.showDebugNotSentHint,
                    onClick = { onInteract(SubmitClicked) },
                    onVisibilityChanged = onVisibilityChanged,
                )
            }

            // The trailing lambda fires when the user asks to edit their profile, emitting
            // EditUserProfileClicked.
            PersonalDataWidget(
                Modifier.padding(top = CosmaPadding.DEFAULT_GAP, bottom = CosmaPadding.HALF_GAP),
                contactFormData,
            ) { onInteract(EditUserProfileClicked) }
        } else {
            // Initial focus follows the config flag, and showErrors makes fields display
            // validation errors for their initial values.
            ContactFormInputFieldsWidget(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = CosmaPadding.DEFAULT_GAP),
                data = contactFormData,
                requestInitialFocus = focusFirstEmptyField,
                onInteract = onInteract,
                showErrors = input.shouldInvalidateInitialValue,
            )
            // The switches sit between the input fields and the send button, and render nothing
            // when neither setting is present.
            ProfileSettingsSwitches(contactFormData, onInteract)
            if (showSubmitButton) {
                SubmitButtonWithProviderInfo(
                    requester = submitFR,
                    interactionSource = submitInterSource,
                    showDebugNotSentHint = input.showDebugNotSentHint,
                    onClick = { onInteract(SubmitClicked) },
                    onVisibilityChanged = onVisibilityChanged,
                )
            }
        }
    }
}

@Composable
internal fun LoginWallWidget(
    onInteract: (ContactFormInteraction) -> Unit,
    onVisibilityChanged: (Boolean) -> Unit = {},
) {
    // Both taps on the empty message field and taps on the send button emit MoreContentAction, so
    // any attempt to write or send routes to the login-wall action; no focus requester is passed,
    // so the button gets no focus modifier.
    Column {
        MessageInputWidget(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    onInteract(MoreContentAction)
                },
            value = "",
        )

        SubmitButtonWithProviderInfo(
            showDebugNotSentHint = false,
            onClick = { onInteract(MoreContentAction) },
            onVisibilityChanged = onVisibilityChanged,
        )
    }
}

@Composable
private fun ProfileSettingsSwitches(
    data: ContactFormViewData,
    onInteract: (ContactFormInteraction) -> Unit,
) {
    // Returning early avoids emitting an empty padded Column; for example,
    // isOneClickContactEnabled = true with isHomeowner = null shows exactly one switch.
    if (data.isOneClickContactEnabled == null && data.isHomeowner == null) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = CosmaPadding.DEFAULT_GAP)
            .negativeHorizontalPadding(16.dp),
        verticalArrangement = Arrangement.spacedBy(CosmaPadding.HALF_GAP),
        horizontalAlignment = Alignment.Start,
    ) {
        data.isOneClickContactEnabled?.let { isEnabled ->
            CosmaSwitchRow(
                checked = isEnabled,
                onCheckedChange = { onInteract(OneClickContactChanged(it)) },
                label = stringResource(R.string.contact_one_click_contact),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                type = CosmaSwitchType.SECONDARY,
            )
        }
        data.isHomeowner?.let { isHomeowner ->
            CosmaSwitchRow(
                checked = isHomeowner,
                onCheckedChange = { onInteract(HomeownerChanged(it)) },
                label = stringResource(R.string.contact_homeowner),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                type = CosmaSwitchType.SECONDARY,
            )
        }
    }
}

/**
 * Red-bordered, translucent red text block that the send button shows above itself when the debug
 * flag is set.
 */
@Composable
private fun RequestNotSentHint() {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .border(1.dp, Color.Red)
            .background(Color.Red.copy(alpha = .2f), shape = RectangleShape),
        text = stringResource(R.string.request_not_sent_to_backend),
        style = CosmaFonts.HINT,
        textAlign = TextAlign.Center,
    )
}

/**
 * The focus-on-touch behaviour is added only when both requester and interactionSource are given;
 * DataInputWidget passes both, LoginWallWidget passes neither.
 */
@Composable
private fun SubmitButtonWithProviderInfo(
    modifier: Modifier = Modifier,
    requester: FocusRequester? = null,
    interactionSource: MutableInteractionSource? = null,
    showDebugNotSentHint: Boolean = false,
    onClick: () -> Unit,
    onVisibilityChanged: (Boolean) -> Unit,
) {
    // Emitted before the button, so inside the caller's Column the hint appears directly above it.
    if (showDebugNotSentHint) {
        RequestNotSentHint()
    }
    val focusModifier = if (requester != null && interactionSource != null) {
        modifier.focusOnMotionDown(requester)
    } else {
        modifier
    }
    // Shadows the parameter: the optional focus modifier comes first, then full width, top gap and
    // visibility tracking, and each visibility change is forwarded to onVisibilityChanged.
    val modifier = focusModifier
        .fillMaxWidth()
        .padding(top = CosmaPadding.DEFAULT_GAP)
        .isElementVisible { onVisibilityChanged(it) }
    CosmaButton(
        modifier = modifier,
        onClick = onClick,
        text = stringResource(R.string.contact_send),
    )
}
