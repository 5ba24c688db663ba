/*
 * Lays out the contact-information section of the profile editor in a single top-aligned column: a
 * heading, a salutation chip group, six single-line fields and a multi-line message area. All
 * values are read from the UserProfile state, and every edit is forwarded to the matching
 * EditProfileInteraction callback. The composable therefore holds no state of its own and shows a
 * change only when it is recomposed with a new state.
 */
package at.is24.mobile.profile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import at.is24.android.R
import at.is24.mobile.android.libcompose.commons.closeKeyboardAction
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.widgets.CosmaChipGroup
import at.is24.mobile.android.libcompose.widgets.CosmaTextArea
import at.is24.mobile.profile.EditProfileInteraction
import at.is24.mobile.user.Gender
import at.is24.mobile.user.UserProfile

@Composable
fun ContactInformationContent(state: UserProfile, interaction: EditProfileInteraction) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.profile_contact_information),
            modifier = Modifier.padding(top = 16.dp),
            style = CosmaFonts.H4_BOLD)
        Text(
            text = stringResource(id = R.string.profile_salutation),
            modifier = Modifier.padding(top = 16.dp, bottom = 4.dp),
            style = CosmaFonts.STANDARD)

        // Offers every Gender value as a chip. The selected chip is whatever state.salutation
        // holds, and each label comes from that gender's string resource.
        CosmaChipGroup(items = Gender.values().asList(),
                       selectedItem = state.salutation,
                       getLabel = { stringResource(id = it.resId) },
                       onSelectedChanged = interaction::onChangeGender)
        // Null profile values are shown as empty text, so an unset first name renders an empty
        // field. None of these fields pass onClick, so all of them stay editable.
        ContactFormField(value = state.firstName ?: "",
                         label = R.string.profile_first_name,
                         onValueChange = interaction::onChangeFirstName)
        ContactFormField(value = state.lastName ?: "",
                         label = R.string.profile_last_name,
                         onValueChange = interaction::onChangeLastName)
        // Phone and post code ask for a phone and a numeric keyboard; the other fields keep the
        // default text keyboard.
        ContactFormField(value = state.phone ?: "",
                         label = R.string.profile_phone_number,
                         onValueChange = interaction::onChangePhoneNumber,
                         keyboardType = KeyboardType.Phone)
        ContactFormField(value = state.billingStreet ?: "",
                         label = R.string.profile_address,
                         onValueChange = interaction::onChangeAddress)
        ContactFormField(value = state.billingPostalCode ?: "",
                         label = R.string.profile_post_code,
                         onValueChange = interaction::onChangePostCode,
                         keyboardType = KeyboardType.Number)
        ContactFormField(value = state.billingCity ?: "",
                         label = R.string.profile_city,
                         onValueChange = interaction::onChangeCity)

        // The outer modifier sizes the area to its content's maximum intrinsic height, while the
        // inner input is fixed at 140 dp and maxLines is 5. Unlike the single-line fields, it sets
        // no IME action, capitalizes sentences and uses closeKeyboardAction instead of the focus
        // actions. A null message shows as empty text.
        CosmaTextArea(currentText = state.contactMessage ?: "",
                      modifier = Modifier
                          .padding(vertical = 5.dp)
                          .fillMaxWidth()
                          .height(IntrinsicSize.Max),
                      textInputModifier = Modifier
                          .fillMaxWidth()
                          .height(140.dp),
                      onValueChange = {
                          interaction.onChangePersonalizedMessage(it)
                      },
                      label = {
                          Text(text = stringResource(id = R.string.profile_personalized_message))
                      },
                      keyboardOptions = KeyboardOptions(imeAction = ImeAction.None, keyboardType = KeyboardType.Text, capitalization = KeyboardCapitalization.Sentences),
                      keyboardActions = closeKeyboardAction(),
                      maxLines = 5)
    }
}
