/*
 * Renders a contact form's input fields from ContactFormViewData and draws only the fields whose
 * entry in the data is non-null. Every edit and validation change goes back to the caller through
 * the single onInteract callback as a ContactFormInteraction event. Each field that can be drawn
 * has its own remembered FocusRequester, and an initial-focus effect uses these to move to the
 * first blank field. Each field's validation is built from its mandatory flag, and showErrors is
 * passed through as the config's active flag. The message field is drawn by MessageInputWidget,
 * which is public and can be used on its own.
 */
package at.is24.mobile.contact.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import at.is24.mobile.android.libcompose.commons.closeKeyboardAction
import at.is24.mobile.android.libcompose.commons.focusKeyboardActions

import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.widgets.ValidationConfig
import at.is24.mobile.contact.ContactFormInteraction
import at.is24.mobile.contact.ContactFormViewData
import at.is24.mobile.domain.validation.EmailValidator
import at.is24.mobile.domain.validation.NotBlankValidator
import at.is24.mobile.domain.validation.PhoneNumberValidator
import at.is24.mobile.domain.validation.ValidationError
import at.is24.mobile.domain.validation.Validator

import at.is24.mobile.android.libcompose.widgets.CosmaTextInputWithValidation

/**
 * The widget holds no text state of its own. Each field shows the value from data and reports
 * edits as InputFieldValueChanged with that field's id, so the caller must pass the updated data
 * back in for typed text to appear. Error callbacks reduce a ValidationError? to a boolean, which
 * is true while an error is present.
 */
@Composable
internal fun ContactFormInputFieldsWidget(
    modifier: Modifier,
    data: ContactFormViewData,
    requestInitialFocus: Boolean,
    onInteract: (ContactFormInteraction) -> Unit,
    showErrors: Boolean,
) {
    // remember keeps the same requester across recompositions. A new instance on each pass would
    // not be the one attached to the field when the initial-focus effect calls requestFocus.
    val firstNameFocusRequester = remember { FocusRequester() }
    val lastNameFocusRequester = remember { FocusRequester() }
    val emailFocusRequester = remember { FocusRequester() }
    val phoneFocusRequester = remember { FocusRequester() }
    val streetFocusRequester = remember { FocusRequester() }
    val zipCodeFocusRequester = remember { FocusRequester() }
    val cityFocusRequester = remember { FocusRequester() }
    val messageFocusRequester = remember { FocusRequester() }

    // The check sits outside LaunchedEffect, so the effect is in composition only while
    // requestInitialFocus is true. Turning the flag off and on again removes the effect and
    // launches it again. While the flag stays true, the Unit key stops the effect from rerunning
    // when data changes.
    if (requestInitialFocus) {
        LaunchedEffect(Unit) {
            // Picks the first blank field in this fixed order, which differs from the drawn order,
            // where message comes first. Comparing with == true makes an absent (null) field count
            // as not blank. Example: firstName "Anna", lastName "" and email "" select
            // lastNameFocusRequester. If every present field has text, the result is null and no
            // focus is requested.
            val requester = when {
                data.firstName?.value?.isBlank() == true -> firstNameFocusRequester
                data.lastName?.value?.isBlank() == true -> lastNameFocusRequester
                data.email?.value?.isBlank() == true -> emailFocusRequester
                data.phoneNumber?.value?.isBlank() == true -> phoneFocusRequester
                data.street?.value?.isBlank() == true -> streetFocusRequester
                data.postalCode?.value?.isBlank() == true -> zipCodeFocusRequester
                data.city?.value?.isBlank() == true -> cityFocusRequester
                data.message?.value?.isBlank() == true -> messageFocusRequester
                else -> null
            }
            // A requester can be chosen only when its field is non-null, and every non-null field
            // is drawn below with that requester attached. When adding or removing fields, keep
            // these conditions and the rendering blocks in step.
            requester?.requestFocus()
        }
    }

    // The message field comes first, followed by the name, email, phone and street fields, and the
    // postal code and city share one row at the end.
    Column(
        verticalArrangement = Arrangement.spacedBy(CosmaPadding.HALF_GAP),
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // multiline field for message
        data.message?.let { message ->
            MessageInputWidget(
                value = message.value,
                onValueChange = {
                    onInteract(ContactFormInteraction.InputFieldValueChanged(message.id, it))
                },
                onErrorChanged = {
                    onInteract(ContactFormInteraction.InputFieldErrorChanged(message.id, it != null))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(messageFocusRequester),
                onDone = { onInteract(ContactFormInteraction.UserPressedDoneOnKeyboard) },
            )
        }

        // takeIf turns the config into null when firstName is not mandatory, so an optional first
        // name is drawn with no validators at all. The config itself always sets mandatory = true
        // because it exists only for mandatory fields. Last name, street and city follow the same
        // pattern.
        data.firstName?.let { firstName ->
            CosmaTextInputWithValidation(
                value = firstName.value,
                onValueChange = { onInteract(ContactFormInteraction.InputFieldValueChanged(firstName.id, it)) },
                label = stringResource(R.string.contact_field_firstname),
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(firstNameFocusRequester),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next,
                    keyboardType = KeyboardType.Text,
                    capitalization = KeyboardCapitalization.Words,
                ),
                keyboardActions = focusKeyboardActions(FocusDirection.Next),
                maxLines = 1,
                validationConfig = ValidationConfig(
                    validators = listOf(NotBlankValidator(0)),
                    errorCallback = { onInteract(ContactFormInteraction.InputFieldErrorChanged(firstName.id, it != null)) },
                    active = showErrors,
                    mandatory = true,
                ).takeIf { firstName.mandatory },
            )
        }

        // The pattern matches letters in any script, spaces, hyphens and apostrophes, and also
        // matches the empty string. Blank values are therefore left to NotBlankValidator.
        data.lastName?.let { lastName ->
            CosmaTextInputWithValidation(
                value = lastName.value,
                onValueChange = { onInteract(ContactFormInteraction.InputFieldValueChanged(lastName.id, it)) },
                label = stringResource(R.string.contact_field_lastname),
                regex = Regex("[\\p{L}\\p{M} '’-]*"),
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(lastNameFocusRequester),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next,
                    keyboardType = KeyboardType.Text,
                    capitalization = KeyboardCapitalization.Words,
                ),
                keyboardActions = focusKeyboardActions(FocusDirection.Next),
                maxLines = 1,
                validationConfig = ValidationConfig(
                    validators = listOf(NotBlankValidator(0)),
                    errorCallback = { onInteract(ContactFormInteraction.InputFieldErrorChanged(lastName.id, it != null)) },
                    active = showErrors,
                    mandatory = true,
                ).takeIf { lastName.mandatory },
            )
        }

        // Unlike the name fields, email always gets a config, so the address format is checked
        // even when the field is optional.
        data.email?.let { email ->
            CosmaTextInputWithValidation(
                value = email.value,
                onValueChange = { onInteract(ContactFormInteraction.InputFieldValueChanged(email.id, it)) },
                label = stringResource(R.string.contact_field_email),
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(emailFocusRequester),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next,
                    keyboardType = KeyboardType.Email,
                    capitalization = KeyboardCapitalization.None,
                ),
                keyboardActions = focusKeyboardActions(FocusDirection.Next),
                maxLines = 1,
                validationConfig = ValidationConfig(
                    validators = if (email.mandatory) {
                        // A mandatory email gets both NotBlankValidator and EmailValidator, and
                        // its config's mandatory flag is true.
                        listOf<Validator<String>>(NotBlankValidator(0), EmailValidator())
                    } else {
                        // An optional email gets only EmailValidator and mandatory = false.
                        // Whether a blank optional value passes therefore depends on how
                        // EmailValidator treats an empty string.
                        listOf<Validator<String>>(EmailValidator())
                    },
                    errorCallback = { onInteract(ContactFormInteraction.InputFieldErrorChanged(email.id, it != null)) },
                    active = showErrors,
                    mandatory = email.mandatory,
                ),
            )
        }

        // Phone follows the email pattern: PhoneNumberValidator is always present and
        // NotBlankValidator is added only when the field is mandatory. Its KeyboardOptions set no
        // capitalization, so the default applies.
        data.phoneNumber?.let { phone ->
            CosmaTextInputWithValidation(
                value = phone.value,
                onValueChange = { onInteract(ContactFormInteraction.InputFieldValueChanged(phone.id, it)) },
                label = stringResource(R.string.contact_field_phone),
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(phoneFocusRequester),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next,
                    keyboardType = KeyboardType.Phone,
                ),
                keyboardActions = focusKeyboardActions(FocusDirection.Next),
                maxLines = 1,
                validationConfig = ValidationConfig(
                    validators = if (phone.mandatory) {
                        listOf<Validator<String>>(NotBlankValidator(0), PhoneNumberValidator())
                    } else {
                        listOf<Validator<String>>(PhoneNumberValidator())
                    },
                    errorCallback = { onInteract(ContactFormInteraction.InputFieldErrorChanged(phone.id, it != null)) },
                    active = showErrors,
                    mandatory = phone.mandatory,
                ),
            )
        }

        // Street uses the mandatory-only config pattern from first name, with word capitalization.
        data.street?.let { street ->
            CosmaTextInputWithValidation(
                value = street.value,
                onValueChange = { onInteract(ContactFormInteraction.InputFieldValueChanged(street.id, it)) },
                label = stringResource(R.string.contact_field_street),
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(streetFocusRequester),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next,
                    keyboardType = KeyboardType.Text,
                    capitalization = KeyboardCapitalization.Words,
                ),
                keyboardActions = focusKeyboardActions(FocusDirection.Next),
                maxLines = 1,
                validationConfig = ValidationConfig(
                    validators = listOf(NotBlankValidator(0)),
                    errorCallback = { onInteract(ContactFormInteraction.InputFieldErrorChanged(street.id, it != null)) },
                    active = showErrors,
                    mandatory = true,
                ).takeIf { street.mandatory },
            )
        }

        // Top alignment keeps the top edges of the two fields in line if they end up with
        // different heights.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(CosmaPadding.DEFAULT_GAP),
            verticalAlignment = Alignment.Top,
        ) {
            // fillMaxWidth(0.35f) gives the postal code 35% of the row's width, and the city field
            // after it fills the width left after the DEFAULT_GAP spacing. The regex allows digits
            // only, limit = 5 is passed to the input, and a number keyboard is requested.
            data.postalCode?.let { zipCode ->
                CosmaTextInputWithValidation(
                    value = zipCode.value,
                    onValueChange = { onInteract(ContactFormInteraction.InputFieldValueChanged(zipCode.id, it)) },
                    label = stringResource(R.string.contact_field_zip),
                    regex = Regex("[0-9]*"),
                    modifier = Modifier
                        .fillMaxWidth(0.35f)
                        .focusRequester(zipCodeFocusRequester),
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Next,
                        keyboardType = KeyboardType.Number,
                    ),
                    keyboardActions = focusKeyboardActions(FocusDirection.Next),
                    maxLines = 1,
                    limit = 5,
                    validationConfig = ValidationConfig(
                        validators = if (zipCode.mandatory) {
                            // Both branches keep NotBlankValidator(1), and the mandatory branch
                            // adds NotBlankValidator(0) in front, as the other mandatory fields
                            // do. Unlike first name, an optional postal code still gets a config.
                            listOf<Validator<String>>(NotBlankValidator(0), NotBlankValidator(1))
                        } else {
                            listOf<Validator<String>>(NotBlankValidator(1))
                        },
                        errorCallback = { onInteract(ContactFormInteraction.InputFieldErrorChanged(zipCode.id, it != null)) },
                        active = showErrors,
                        mandatory = zipCode.mandatory,
                    ),
                )
            }

            // City is drawn last but still uses ImeAction.Next with
            // focusKeyboardActions(FocusDirection.Next). It follows the mandatory-only config
            // pattern.
            data.city?.let { city ->
                CosmaTextInputWithValidation(
                    value = city.value,
                    onValueChange = { onInteract(ContactFormInteraction.InputFieldValueChanged(city.id, it)) },
                    label = stringResource(R.string.contact_field_city),
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(cityFocusRequester),
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Next,
                        keyboardType = KeyboardType.Text,
                        capitalization = KeyboardCapitalization.Words,
                    ),
                    keyboardActions = focusKeyboardActions(FocusDirection.Next),
                    maxLines = 1,
                    validationConfig = ValidationConfig(
                        validators = listOf(NotBlankValidator(0)),
                        errorCallback = { onInteract(ContactFormInteraction.InputFieldErrorChanged(city.id, it != null)) },
                        active = showErrors,
                        mandatory = true,
                    ).takeIf { city.mandatory },
                )
            }
        }
    }
}

/**
 * Draws the free-text message as a multi-line input showing six lines, with sentence
 * capitalization. No imeAction is set, and keyboard actions go through closeKeyboardAction with
 * onDone. Validation always uses NotBlankValidator with mandatory = true and active = false, since
 * this composable has no showErrors parameter. Errors reach the caller only through
 * onErrorChanged, which is passed in as the errorCallback. ContactFormInputFieldsWidget turns that
 * callback into InputFieldErrorChanged.
 */
@Composable
fun MessageInputWidget(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit = {},
    onErrorChanged: (ValidationError?) -> Unit = {},
    onDone: () -> Unit = {},
) {
    // The callback parameters default to no-op lambdas, so the widget can be drawn without any
    // handlers. Every argument here is fixed except value, modifier and the three callbacks.
    CosmaTextInputWithValidation(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = stringResource(R.string.contact_field_text),
        singleLine = false,
        numberOfVisibleLines = 6,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            capitalization = KeyboardCapitalization.Sentences,
        ),
        keyboardActions = closeKeyboardAction(onDone),
        validationConfig = ValidationConfig(
            validators = listOf(NotBlankValidator(0)),
            errorCallback = onErrorChanged,
            active = false,
            mandatory = true,
        ),
    )
}
