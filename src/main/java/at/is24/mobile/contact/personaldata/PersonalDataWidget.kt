/*
 * Renders a contact form's personal-data summary in Compose: a bold header, the sender's details
 * as one multi-line text block, an optional property-owner line with a check icon, and an edit
 * action. The ContactFormViewData overload reads the value of each nullable field and passes plain
 * values to the explicit-parameter overload, which does all the layout. The widget keeps no state
 * of its own, and a tap on the edit action goes straight to the caller's onEditClick.
 */
package at.is24.mobile.contact.personaldata

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import at.is24.android.R
import at.is24.mobile.android.libcompose.widgets.CosmaClickableText
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.contact.ContactFormViewData

/**
 * A null field in data arrives as null through the safe call, and the other overload then leaves
 * its line out.
 */
@Composable
fun PersonalDataWidget(
        modifier: Modifier,
        data: ContactFormViewData,
        onEditClick: () -> Unit) {
    PersonalDataWidget(
            modifier = modifier,
            firstName = data.firstName?.value,
            lastName = data.lastName?.value,
            email = data.email?.value,
            phone = data.phoneNumber?.value,
            street = data.street?.value,
            postalCode = data.postalCode?.value,
            city = data.city?.value,
            isHomeowner = data.isHomeowner,
            onEditClick = onEditClick
    )
}

@Composable
fun TextWithCheckIcon(text: String) {
    Row(verticalAlignment = Alignment.Top) {
        // The icon is 16dp square, the same size the edit action uses for its icon.
        Icon(
                painter = painterResource(id = R.drawable.brand_check_black),
                contentDescription = "",
                modifier = Modifier
                        .size(16.dp)
        )
        Spacer(modifier = Modifier.width(CosmaPadding.QUARTER_GAP))
        Text(
                text = text,
                style = CosmaFonts.STANDARD_EXTRA_LINE_HEIGHT
        )
    }
}

/**
 * Sections stack top to bottom, with an 8dp ItemSpacer between them.
 */
@Suppress("LongParameterList")
@Composable
fun PersonalDataWidget(
        modifier: Modifier,
        firstName: String?,
        lastName: String?,
        email: String?,
        phone: String?,
        street: String?,
        postalCode: String?,
        city: String?,
        isHomeowner: Boolean?,
        onEditClick: () -> Unit
) {
    Column(modifier = modifier) {
        Text(
                text = stringResource(id = R.string.contact_form_your_data_header),
                style = CosmaFonts.STANDARD_EXTRA_LINE_HEIGHT_BOLD
        )

        // In the text below, a first name with no last name becomes just that name, because trim
        // removes the trailing space. A null postal code and a null city give " ", which trims to
        // empty and is dropped, so no blank line appears. The remaining lines are joined with
        // CRLF.
        ItemSpacer()

        // One line per non-blank entry: name, e-mail, phone, street, postal code with city
        Text(
                text = listOf(
                        "${firstName.orEmpty()} ${lastName.orEmpty()}".trim(),
                        email,
                        phone,
                        street,
                        "${postalCode.orEmpty()} ${city.orEmpty()}".trim(),
                ).filterNot { it.isNullOrBlank() }.joinToString("\r\n"),
                style = CosmaFonts.STANDARD_EXTRA_LINE_HEIGHT
        )

        // isHomeowner is nullable, so both null and false hide the owner line and the spacer
        // before it.
        if (isHomeowner == true) {
            ItemSpacer()

            TextWithCheckIcon(
                    text = stringResource(id = R.string.contact_property_owner)
            )
        }

        ItemSpacer()

        CosmaClickableText(
                text = stringResource(id = R.string.contact_form_edit_button),
                onClick = onEditClick,
                icon = painterResource(R.drawable.brand_ic_edit),
                iconSize = 16.dp
        )
    }
}

/**
 * This fixed 8dp vertical gap is shared by every section break in the widget.
 */
@Composable
fun ItemSpacer() {
    Spacer(
            modifier = Modifier.height(8.dp)
    )
}
