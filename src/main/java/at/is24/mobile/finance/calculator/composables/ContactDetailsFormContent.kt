/*
 * Renders the scrollable contact-details form for a financing request as a stateless composable:
 * each value it shows comes in as a parameter, and each edit, selection or click goes back out
 * through a callback, so the caller owns all form state. The free-text fields report their
 * validator results through onValidationErrors, tagged with a field key ("firstName", "lastName",
 * "email", "telephone"). The caller can use those results when computing isSubmitEnabled.
 * Nationality opens a country sheet by raising openCountrySelection and showing bottomSheetState
 * inside the given scope. The fine print is turned into tappable link text.
 */
package at.is24.mobile.finance.calculator.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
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
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.widgets.ValidationConfig
import at.is24.mobile.domain.validation.EmailValidator
import at.is24.mobile.domain.validation.MinLengthValidator
import at.is24.mobile.domain.validation.PhoneNumberValidator
import at.is24.mobile.domain.validation.ValidationError
import at.is24.mobile.finance.data.Occupation
import at.is24.mobile.finance.data.WorkTime
import at.is24.mobile.user.Gender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.text.Regex

/**
 * The scope, bottomSheetState and openCountrySelection are only used together by the nationality
 * row, so they must be the same instances the caller's country sheet observes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ContactDetailsFormContent(
    modifier: Modifier,
    scrollState: ScrollState,
    onGenderSelected: (Gender) -> Unit,
    selectedGender: Gender?,
    onValidationErrors: (String, ValidationError?) -> Unit,
    firstName: String,
    onFirstNameChanged: (String) -> Unit,
    lastName: String,
    onLastNameChanged: (String) -> Unit,
    onBirthDateSelectorClicked: () -> Unit,
    birthdate: String?,
    nationality: String,
    email: String,
    onEmailChanged: (String) -> Unit,
    telephone: String,
    onTelephoneChanged: (String) -> Unit,
    onOccupationSelected: (Occupation) -> Unit,
    occupation: Occupation?,
    workTimesSelectable: Boolean,
    onFinePrintLinkClick: () -> Unit,
    onSubmitClicked: () -> Unit,
    isSubmitEnabled: Boolean,
    isApiSubmissionEnabled: Boolean,
    scope: CoroutineScope,
    bottomSheetState: SheetState,
    openCountrySelection: MutableState<Boolean>,
    onWorkTimeSelected: (WorkTime) -> Unit,
    selectedWorkTime: WorkTime?,
) {
    // verticalScroll comes before padding, so the vertical padding scrolls with the content
    // instead of staying fixed; spacedBy puts half-padding between every pair of children.
    Column(
        modifier = modifier
            .verticalScroll(scrollState)
            .padding(vertical = MCDesign.PADDING)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(MCDesign.PADDING_HALF),
        horizontalAlignment = Alignment.Start,
    ) {
        // Shared row modifier; Modifier chains are immutable, so appending clickable or padding
        // below builds a new chain per row and never changes the other rows.
        val modifierHorizontalPadding = Modifier
            .padding(horizontal = MCDesign.PADDING)
            .fillMaxWidth()

        PartnersFoundHeader()

        // selectedGender may be null, and the chips offer every Gender entry.
        ChipGroupWithLabelHeader(
            headerText = stringResource(R.string.finquest_details_gender_title),
            items = Gender.entries,
            itemLabel = { gender -> genderLabel(gender) },
            onSelectionChanged = onGenderSelected,
            selection = selectedGender,
        )

        // Wrapping the lambda in remember keyed on onValidationErrors keeps the same callback
        // instance across recompositions until the caller passes a new function, and binds the
        // "firstName" key so errors from different fields stay apart.
        CosmaTextInputWithValidation(
            text = firstName,
            onTextChange = onFirstNameChanged,
            hint = stringResource(R.string.finquest_details_firstname),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = focusKeyboardActions(),
            validationConfig = ValidationConfig(
                listOf(MinLengthValidator(2)),
                onValidationChange = remember(onValidationErrors) { { error -> onValidationErrors("firstName", error) } },
            ),
            modifier = modifierHorizontalPadding,
        )

        // Unlike the first name, no keyboardType is set, so the keyboard type stays at the
        // KeyboardOptions default.
        CosmaTextInputWithValidation(
            text = lastName,
            onTextChange = onLastNameChanged,
            hint = stringResource(R.string.finquest_details_lastname),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = focusKeyboardActions(),
            validationConfig = ValidationConfig(
                listOf(MinLengthValidator(2)),
                onValidationChange = remember(onValidationErrors) { { error -> onValidationErrors("lastName", error) } },
            ),
            modifier = modifierHorizontalPadding,
        )

        // clickable is appended after the horizontal padding, so the tap area is the inset row and
        // excludes the side padding; the remembered wrapper keeps one click lambda until
        // onBirthDateSelectorClicked changes.
        CosmaFakeTextInputNavigation(
            inputText = birthdate,
            hint = stringResource(R.string.finquest_details_birthdate),
            leadingIcon = { DateRangeIcon() },
            modifier = modifierHorizontalPadding.clickable(
                onClick = remember(onBirthDateSelectorClicked) { { onBirthDateSelectorClicked() } },
            ),
        )

        CosmaFakeTextInputNavigation(
            inputText = nationality,
            hint = stringResource(R.string.finquest_details_nationality),
            modifier = modifierHorizontalPadding.clickable {
                // showCountrySelection suspends while the sheet opens, so it has to run in a
                // coroutine rather than directly in the click handler.
                scope.launch {
                    showCountrySelection(
                        bottomSheetState = bottomSheetState,
                        openCountrySelection = openCountrySelection,
                    )
                }
            },
        )

        CosmaTextInputWithValidation(
            text = email,
            onTextChange = onEmailChanged,
            hint = stringResource(R.string.finquest_details_email),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            keyboardActions = focusKeyboardActions(),
            validationConfig = ValidationConfig(
                listOf(EmailValidator()),
                onValidationChange = remember(onValidationErrors) { { error -> onValidationErrors("email", error) } },
            ),
            modifier = modifierHorizontalPadding,
        )

        // As the last text field it uses ImeAction.Done with closeKeyboardAction, so the keyboard
        // closes instead of moving focus; the extra bottom padding adds to the spacing above the
        // divider.
        CosmaTextInputWithValidation(
            text = telephone,
            onTextChange = onTelephoneChanged,
            hint = stringResource(R.string.finquest_details_telephoneNr),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
            keyboardActions = closeKeyboardAction(),
            validationConfig = ValidationConfig(
                listOf(PhoneNumberValidator()),
                onValidationChange = remember(onValidationErrors) { { error -> onValidationErrors("telephone", error) } },
            ),
            modifier = modifierHorizontalPadding.padding(bottom = MCDesign.PADDING_HALF),
        )

        HorizontalDivider()

        ChipGroupWithLabelHeader(
            headerText = stringResource(R.string.finquest_details_occupation),
            items = Occupation.entries.toList(),
            itemLabel = { occupation -> occupationLabel(occupation) },
            onSelectionChanged = onOccupationSelected,
            selection = occupation,
        )

        // The work-time chips animate in and out when workTimesSelectable flips; hiding them does
        // not clear selectedWorkTime, which stays with the caller.
        AnimatedVisibility(visible = workTimesSelectable) {
            ChipGroupWithLabelHeader(
                headerText = stringResource(R.string.finquest_details_worktime),
                items = WorkTime.entries,
                itemLabel = { time -> workTimeLabel(time) },
                onSelectionChanged = onWorkTimeSelected,
                selection = selectedWorkTime,
            )
        }

        val finePrintText = stringResource(R.string.finquest_details_smallprint)
        // Text between [[ and ]] becomes a highlighted, clickable link
        val finePrintChunks = finePrintText.split(Regex("\\[\\[|\\]\\]"))
        val highlightedString = buildAnnotatedString {
            finePrintChunks.forEachIndexed { index, s ->
                when {
                    // Even indices are text outside markers and odd indices are text inside,
                    // because each marker ends the previous chunk.
                    index % 2 == 0 -> append(s)
                    else -> {
                        // The annotation is tagged "link" and carries the chunk text; pop closes
                        // it so that later plain chunks are not covered, while withStyle closes
                        // its own colour span.
                        pushStringAnnotation(tag = "link", annotation = s)
                        withStyle(
                            SpanStyle(
                                color = CosmaColors.BlueAzul,
                            ),
                        ) { append(s) }
                        pop()
                    }
                }
            }
        }

        // The tap offset is looked up with a zero-width range, so only annotations covering the
        // tapped character match; any match fires onFinePrintLinkClick without the link text, so
        // every link does the same thing. The AnnotatedString is rebuilt on each recomposition but
        // compares by content, so the remembered handler survives unchanged text.
        ClickableText(
            text = highlightedString,
            style = CosmaFonts.HINT_DIMMED,
            modifier = modifierHorizontalPadding.padding(top = MCDesign.PADDING),
            onClick = remember(highlightedString, onFinePrintLinkClick) {
                { offset ->
                    highlightedString.getStringAnnotations(offset, offset).firstOrNull()?.let { onFinePrintLinkClick() }
                }
            },
        )

        // Whether submit can be pressed is decided wholly by the caller through isSubmitEnabled.
        CosmaButton(
            text = stringResource(R.string.finquest_details_button_submit),
            onClick = onSubmitClicked,
            enabled = isSubmitEnabled,
            modifier = modifierHorizontalPadding.padding(top = MCDesign.PADDING_HALF),
        )

        // The warning shows only when isApiSubmissionEnabled is false, under the submit button.
        if (!isApiSubmissionEnabled) {
            Text(
                text = stringResource(R.string.request_not_sent_to_backend),
                style = CosmaFonts.STANDARD,
                color = CosmaColors.Danger,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = MCDesign.PADDING_QUARTER),
            )
        }
    }
}
