/*
 * Renders a vertically scrolling contact-details form for the finance flow. The form is fully
 * controlled: every value comes in as a parameter and every edit, selection or click goes back out
 * through a callback, so the caller owns all form state. The only state held here is the scroll
 * position of each chip row. Each validated text field reports its error through one shared
 * callback, keyed by a fixed field name. Birthdate and nationality cannot be typed into: tapping
 * them opens a picker or bottom sheet, and the caller then supplies the new value. A small-print
 * string is parsed for link markers and turned into clickable link spans.
 */
package at.is24.mobile.finance.flt_mc_new.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import at.is24.android.R
import at.is24.mobile.android.libcompose.commons.closeKeyboardAction
import at.is24.mobile.android.libcompose.commons.focusKeyboardActions
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.theme.CosmaTextInputColors
import at.is24.mobile.android.libcompose.widgets.CosmaChipGroup
import at.is24.mobile.android.libcompose.widgets.CosmaTextButton
import at.is24.mobile.android.libcompose.widgets.CosmaTextInputWithErrorLabel
import at.is24.mobile.android.libcompose.widgets.CosmaTextInputWithValidation
import at.is24.mobile.domain.validation.BirthDateValidator
import at.is24.mobile.domain.validation.EmailValidator
import at.is24.mobile.domain.validation.MinLengthValidator
import at.is24.mobile.domain.validation.PhoneNumberValidator
import at.is24.mobile.domain.validation.ValidationError
import at.is24.mobile.finance.data.Occupation
import at.is24.mobile.finance.data.WorkTime
import at.is24.mobile.user.Gender

import kotlin.text.Regex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Only draws the form and forwards events. The caller must update the value parameters after each
 * callback, or the fields keep showing the old text. The `scope` and `sheetState` parameters are
 * used only to open the nationality sheet. `workTimesSelectable` shows or hides the work-time
 * chips, and `isApiSubmissionEnabled` only controls whether a warning text appears.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ContactDetailsFormContent(
    scrollState: ScrollState,
    firstName: String,
    onFirstNameChanged: (String) -> Unit,
    onValidationErrors: (String, ValidationError?) -> Unit,
    lastName: String,
    onLastNameChanged: (String) -> Unit,
    birthdate: String,
    onBirthDateSelectorClicked: () -> Unit,
    nationality: String,
    email: String,
    onEmailChanged: (String) -> Unit,
    telephone: String,
    onTelephoneChanged: (String) -> Unit,
    workTimesSelectable: Boolean,
    onFinePrintLinkClick: () -> Unit,
    onSubmitClicked: () -> Unit,
    isSubmitEnabled: Boolean,
    isApiSubmissionEnabled: Boolean,
    gender: Gender?,
    onGenderSelected: (Gender) -> Unit,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    occupation: Occupation?,
    onOccupationSelected: (Occupation) -> Unit,
    selectedWorkTime: WorkTime?,
    onWorkTimeSelected: (WorkTime) -> Unit,
) {
    // Scroll state is passed in rather than remembered here, so the caller can read or restore the
    // position. Children are spaced `PADDING_HALF` apart.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .padding(vertical = MCDesign.PADDING)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(MCDesign.PADDING_HALF),
        horizontalAlignment = Alignment.Start,
    ) {
        // Shared base modifier giving the standard side padding and full width. Later fields chain
        // extra padding onto it, which adds to this base without changing it.
        val fieldModifier = Modifier
            .padding(horizontal = MCDesign.PADDING)
            .fillMaxWidth()

        PartnersFoundHeader()

        Column {
            Text(
                text = stringResource(id = R.string.finquest_details_gender_title),
                modifier = Modifier.padding(horizontal = MCDesign.PADDING),
                style = CosmaFonts.HINT_DIMMED,
            )

            // Offers every `Gender` value in enum declaration order. A null `gender` means no chip
            // is shown as selected. The row remembers its own horizontal scroll state, independent
            // of the form's vertical scroll.
            CosmaChipGroup(
                items = Gender.values().toList(),
                modifier = fieldModifier
                    .horizontalScroll(rememberScrollState()),
                selectedItem = gender,
                getLabel = GenderLabel,
                onSelectedChanged = onGenderSelected,
            )
        }

        // Errors are forwarded under the key "firstName", so the caller can keep a separate error
        // per field. The Next IME action hands focus on through `focusKeyboardActions`.
        CosmaTextInputWithValidation(
            value = firstName,
            validator = MinLengthValidator(minLength = 2),
            modifier = fieldModifier,
            label = label(R.string.finquest_details_firstname),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = focusKeyboardActions(),
            onValueChange = onFirstNameChanged,
            onValidationErrorChange = { onValidationErrors("firstName", it) },
        )

        // Same setup as the first name, but reported under "lastName" and with no explicit
        // keyboard type.
        CosmaTextInputWithValidation(
            value = lastName,
            validator = MinLengthValidator(minLength = 2),
            modifier = fieldModifier,
            label = label(R.string.finquest_details_lastname),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = focusKeyboardActions(),
            onValueChange = onLastNameChanged,
            onValidationErrorChange = { onValidationErrors("lastName", it) },
        )

        // Disabled and read-only, with a no-op `onValueChange`, so the text changes only when the
        // caller passes a new `birthdate` after the selector closes. The disabled text colour is
        // overridden so the chosen date does not look greyed out. The validator still checks
        // whatever value is supplied, and reports under "birthdate".
        CosmaTextInputWithValidation(
            value = birthdate,
            validator = BirthDateValidator(),
            modifier = fieldModifier,
            label = label(R.string.finquest_details_birthdate),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                disabledTextColor = CosmaColors.Charcoal,
            ),
            enabled = false,
            readOnly = true,
            onValueChange = {},
            onValidationErrorChange = { onValidationErrors("birthdate", it) },
            trailingIcon = { Icon(imageVector = Icons.Filled.DateRange, contentDescription = null) },
            onClick = { onBirthDateSelectorClicked() },
        )

        // Has no validator and reports no error. Because `show()` on the sheet state is a suspend
        // function, it is launched in the given coroutine scope. The displayed value changes only
        // when the caller passes a new `nationality`.
        CosmaTextInputWithErrorLabel(
            value = nationality,
            onValueChange = {},
            modifier = fieldModifier,
            enabled = false,
            readOnly = true,
            label = label(R.string.finquest_details_nationality),
            trailingIcon = { Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null) },
            onClick = { scope.launch { sheetState.show() } },
            colors = CosmaTextInputColors.hideDisabledState(),
        )

        // Uses the email keyboard. Errors are reported under "email".
        CosmaTextInputWithValidation(
            value = email,
            validator = EmailValidator(),
            modifier = fieldModifier,
            label = label(R.string.finquest_details_email),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Next,
                keyboardType = KeyboardType.Email,
            ),
            keyboardActions = focusKeyboardActions(),
            onValueChange = onEmailChanged,
            onValidationErrorChange = { onValidationErrors("email", it) },
        )

        // This is the last text field, so the Done action closes the keyboard instead of moving
        // focus. Extra bottom padding separates it from the divider that follows.
        CosmaTextInputWithValidation(
            value = telephone,
            validator = PhoneNumberValidator(),
            modifier = fieldModifier.padding(bottom = MCDesign.PADDING_HALF),
            label = label(R.string.finquest_details_telephoneNr),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done,
                keyboardType = KeyboardType.Phone,
            ),
            keyboardActions = closeKeyboardAction(),
            onValueChange = onTelephoneChanged,
            onValidationErrorChange = { onValidationErrors("telephone", it) },
        )

        Divider()

        Column(modifier = Modifier.padding(top = MCDesign.PADDING_HALF)) {
            Text(
                text = stringResource(id = R.string.finquest_details_occupation),
                modifier = Modifier.padding(horizontal = MCDesign.PADDING),
                style = CosmaFonts.HINT_DIMMED,
            )

            // Offers every `Occupation` value, with nothing selected when `occupation` is null.
            // The row uses `withBeforeSpace` instead of the side padding from `fieldModifier` to
            // indent its first chip.
            CosmaChipGroup(
                items = Occupation.values().toList(),
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                selectedItem = occupation,
                getLabel = OccupationLabel,
                onSelectedChanged = onOccupationSelected,
                withBeforeSpace = MCDesign.PADDING,
            )
        }

        // Animates the work-time chips in and out whenever `workTimesSelectable` flips.
        AnimatedVisibility(visible = workTimesSelectable) {
            WorkTimeChips(
                modifier = fieldModifier,
                selectedWorkTime = selectedWorkTime,
                onWorkTimeSelected = onWorkTimeSelected,
            )
        }

        val boldColoredText = stringResource(R.string.finquest_details_smallprint)
        // Parts enclosed in [[ ]] are rendered as links
        val smallPrint = buildAnnotatedString {
            // Matches either "[[" or "]]", so the split alternates between plain text and link
            // text. For example, "Read [[terms]] now" splits into "Read ", "terms" and " now", and
            // index 1 becomes the link. A string with no markers gives one plain segment and no
            // links.
            val regex = Regex("""\[\[|\]\]""")

            boldColoredText.split(regex).forEachIndexed { index, s ->
                if (index % 2 != 0) {
                    // Tags the link range with "link", using the link text as the value. The
                    // `pop()` below closes this annotation; `withStyle` already ends its own
                    // colour span.
                    pushStringAnnotation("link", s)
                    withStyle(style = SpanStyle(color = CosmaColors.BlueAzul)) { append(s) }
                    pop()
                } else append(s)
            }
        }
        // A tap looks up any "link" annotation covering the tapped character offset. Any link
        // fires the same `onFinePrintLinkClick`, whichever link text was hit, and taps on plain
        // text do nothing.
        ClickableText(
            text = smallPrint,
            modifier = fieldModifier.padding(top = MCDesign.PADDING),
            style = CosmaFonts.HINT_DIMMED,
            onClick = { offset ->
                smallPrint.getStringAnnotations(tag = "link", start = offset, end = offset)
                    .firstOrNull()
                    ?.let { onFinePrintLinkClick.invoke() }
            },
        )
        // Whether the button can be pressed is decided entirely by the caller through
        // `isSubmitEnabled`.
        CosmaTextButton(
            text = stringResource(R.string.finquest_details_button_submit),
            onClick = onSubmitClicked,
            modifier = fieldModifier.padding(top = MCDesign.PADDING_HALF),
            enabled = isSubmitEnabled,
        )
        // Shown only when API submission is turned off, so a tester sees that submitting will not
        // reach the backend. The message is hard-coded rather than taken from string resources.
        if (!isApiSubmissionEnabled) {
            Text(
                text = "Request is not send to Backend\n(Disabled in Developer Settings)",
                modifier = fieldModifier.padding(top = 4.dp),
                color = CosmaColors.Danger,
                textAlign = TextAlign.Center,
                style = CosmaFonts.STANDARD,
            )
        }
    }
}
