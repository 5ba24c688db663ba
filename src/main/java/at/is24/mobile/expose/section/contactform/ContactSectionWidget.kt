/*
 * Renders the contact section of a listing as one lazy list item: an optional provider header,
 * then a slot driven by the contact form state, then provider details below it. The form state
 * picks what fills the slot. The input, login wall and pay wall states show the form widget, a
 * successful send shows a confirmation with the send time, and any other state leaves the slot
 * empty. Two effects turn state changes into callbacks: one scrolls after a successful send and
 * the other reports a failed send. Provider parts appear only when the provider state is DATA. The
 * block below the slot disappears once the message is sent.
 */
package at.is24.mobile.expose.section.contactform

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.contact.ContactFormInteraction
import at.is24.mobile.contact.ContactFormViewModelState
import at.is24.mobile.contact.form.ContactFormViewConfig
import at.is24.mobile.contact.form.ContactFormWidget
import at.is24.mobile.contact.realtor.ContactInfoTable
import at.is24.mobile.contact.realtor.PropertyProviderHeaderWidget
import at.is24.mobile.contact.realtor.PropertyProviderViewState

import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

/**
 * Declared on LazyItemScope, so it can only be called from inside a lazy list item's content. The
 * callbacks are passed straight through to the child widgets or fired from the effects; this
 * function keeps no state of its own.
 */
@Composable
internal fun LazyItemScope.ContactSectionWidget(
    contactFormViewModelState: ContactFormViewModelState,
    propertyProviderViewState: PropertyProviderViewState,
    allowContact: Boolean,
    onInteract: (ContactFormInteraction) -> Unit,
    onSubmitButtonVisible: (Boolean) -> Unit,
    scrollToRelativeTop: () -> Unit,
    sendingFailed: (Throwable) -> Unit,
    onPhoneNumberClicked: () -> Unit,
    onWebsiteUrlClicked: () -> Unit,
    onEditorialContactButtonClicked: () -> Unit,
) {
    // Only after a successful send. Keyed on Unit, so the scroll runs once each time this item
    // enters composition in that state, not on every recomposition. If the lazy list disposes the
    // item and later composes it again, the scroll fires again.
    if (contactFormViewModelState is ContactFormViewModelState.SentSuccess) {
        LaunchedEffect(Unit) {
            scrollToRelativeTop()
        }
    }

    // Report a failed sending attempt of the contact form
    if (contactFormViewModelState is ContactFormViewModelState.DataInput) {
        // Keyed on the exception itself, so the effect restarts whenever that field changes. A new
        // exception that is not equal to the last one reports again, and an equal one does not.
        // Changing the field back to null also restarts the effect, but the null check then skips
        // the callback.
        LaunchedEffect(contactFormViewModelState.sendingFailedException) {
            if (contactFormViewModelState.sendingFailedException != null) {
                sendingFailed(contactFormViewModelState.sendingFailedException!!)
            }
        }
    }

    Column {
        (propertyProviderViewState as? PropertyProviderViewState.DATA)?.apply {
            PropertyProviderHeaderWidget(providerData, 40.dp, false, "avatar")
            Spacer(modifier = Modifier.height(CosmaPadding.ONE_AND_A_HALF_GAP))
        }

        // The three input-like states share one form widget and forward its submit-button
        // visibility to onSubmitButtonVisible. States matched by else leave this slot empty, while
        // the header above and the details below can still render.
        when (contactFormViewModelState) {
            is ContactFormViewModelState.DataInput,
            is ContactFormViewModelState.LoginWall,
            is ContactFormViewModelState.PayWall,
            -> ContactFormWidget(
                contactFormViewModelState,
                Modifier.wrapContentHeight(),
                ContactFormViewConfig(false, true),
                onInteract = onInteract,
                onVisibilityChanged = onSubmitButtonVisible,
            )
            is ContactFormViewModelState.SentSuccess ->
                SentConfirmationWidget(contactFormViewModelState.contactedAtTimestamp)
            else -> {}
        }

        (propertyProviderViewState as? PropertyProviderViewState.DATA)?.let {
            val contactData = it.contactData

            // After a successful send, this whole lower block is hidden (the gap, the editorial
            // block or contact table, and the logo), so only the header and the confirmation
            // remain.
            if (!(contactFormViewModelState is ContactFormViewModelState.SentSuccess)) {
                Spacer(modifier = Modifier.height(CosmaPadding.DEFAULT_GAP))

                if (it.isEditorialProperty) {
                    EditorialInformationAndContact(
                        updatedTimestamp = it.updatedTimestamp,
                        allowContact = allowContact,
                        onEditorialContactButtonClicked = onEditorialContactButtonClicked,
                    )
                } else {
                    // Contact info table, under the provider header drawn at the top
                    ContactInfoTable(
                        showTableContentAllowed = allowContact,
                        showVerifiedByScout = contactData.isVerifiedByScout,
                        websiteUrl = contactData.websiteUrl,
                        phoneNumber = contactData.phoneNumber.orEmpty(),
                        onPhoneNumberClick = { onPhoneNumberClicked() },
                        onWebsiteUrlClick = { onWebsiteUrlClicked() },
                    )

                    // Padding and alignment between table and logo
                    if (contactData.logoUrl != null) {
                        // Drawn only when a logo URL exists. The size is kept to 10–111 dp wide
                        // and 28–40 dp high. ContentScale.Inside shrinks a larger image to fit
                        // those bounds but never enlarges a smaller one. CenterEnd places the
                        // image at the end of its bounds.
                        GlideImage(
                            imageModel = { contactData.logoUrl },
                            modifier = Modifier
                                .padding(top = CosmaPadding.DEFAULT_GAP)
                                .widthIn(min = 10.dp, max = 111.dp)
                                .heightIn(min = 28.dp, max = 40.dp),
                            imageOptions = ImageOptions(
                                alignment = Alignment.CenterEnd,
                                contentDescription = "company logo",
                                contentScale = ContentScale.Inside,
                            ),
                            previewPlaceholder = R.drawable.brand_sample_realtor_logo,
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun SentConfirmationWidget(contactedAtTimestamp: Long) {
    // This shadows the Long parameter. From here on, the name refers to the value returned by
    // rememberForeverInstantFromTimeStamp, and that value, not the raw Long, is what gets
    // formatted below.
    val contactedAtTimestamp =
        rememberForeverInstantFromTimeStamp(timestamp = contactedAtTimestamp)

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
            Icon(painter = painterResource(id = R.drawable.brand_ic_message_email_sent), contentDescription = "")

            // weight(1f, fill = true) gives the text column all the row width left after the icon.
            // The 2 dp top padding shifts the text slightly down against the icon, since the row
            // aligns children to the top.
            Column(
                modifier = Modifier.fillMaxWidth().weight(weight = 1f, fill = true).padding(top = 2.dp),
            ) {
                Text(
                    text = stringResource(R.string.expose_contact_form_sent),
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.height(height = 4.dp))
                // The formatted time is inserted as the format argument of the sent-at string
                // resource.
                val formattedContactedAtTimeStamp = formattedContactedAtTimeStamp(contactedAtTimestamp)
                Text(
                    text = stringResource(
                        R.string.expose_contact_form_sent_at,
                        formattedContactedAtTimeStamp,
                    ),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // Trailing gap below the confirmation.
        Spacer(modifier = Modifier.height(height = 8.dp))
    }
}
