/*
 * Draws a property provider from caller data and keeps no state. The header pairs a round image
 * with the provider's name, company and kind. The contact table is built from ContactTableItem
 * rows, and only the website and phone rows get a click callback. The tapped text is passed back
 * to the caller.
 */
package at.is24.mobile.contact.realtor

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

/** The provider's picture (the avatar without one) beside their name, company and kind of provider. */
@Composable
fun PropertyProviderHeaderWidget(
    data: PropertyProviderGeneralData,
    imageSize: Dp,
    showBorder: Boolean,
    imageContentDescription: String?,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Size comes before clip, so the circle is cut from the sized box; the optional border
        // follows the same circle.
        val imageModifier = Modifier.size(imageSize).clip(CircleShape)
        // A null or empty URL falls back to the avatar drawable, so an empty string never reaches
        // the loader.
        GlideImage(
            imageModel = { data.imageUrl?.ifEmpty { null } ?: R.drawable.brand_avatar },
            modifier = if (showBorder) imageModifier.border(1.dp, CosmaColors.BrownGray, CircleShape) else imageModifier,
            imageOptions = ImageOptions(contentDescription = imageContentDescription, contentScale = ContentScale.Crop),
            previewPlaceholder = R.drawable.brand_avatar,
        )
        Column(modifier = Modifier.padding(start = CosmaPadding.HALF_GAP)) {
            // A null name or an empty company leaves out its line, but the type line is always
            // shown.
            data.name?.let { Text(text = it, fontWeight = FontWeight.Bold) }
            data.company?.takeIf { it.isNotEmpty() }?.let { Text(text = it) }
            // Only PRIVATE gets the private label; every other value shows the commercial one.
            val type = when (data.type) {
                PropertyProviderType.PRIVATE -> R.string.contact_provider_contact_type_private
                else -> R.string.contact_provider_contact_type_commercial
            }
            Text(text = stringResource(type), color = CosmaColors.BrownGray)
        }
    }
}

/**
 * The provider's contact table: whether the listing's provider is verified, their website and their
 * phone number (its tap calls). Without the contact allowance the number and website stay hidden.
 */
@Composable
fun ContactInfoTable(
    showTableContentAllowed: Boolean,
    showVerifiedByScout: Boolean,
    websiteUrl: String?,
    phoneNumber: String,
    onPhoneNumberClick: (String) -> Unit,
    onWebsiteUrlClick: (String) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The verified row depends only on its own flag, not on the table allowance.
        if (showVerifiedByScout) {
            ContactTableItem(R.drawable.brand_ic_check_circled, CosmaColors.Charcoal, stringResource(R.string.contact_realtor_verified))
        }
        // Inside the allowance, the website row shows whenever the URL is non-null, but the phone
        // row needs a non-empty number.
        if (showTableContentAllowed) {
            websiteUrl?.let { ContactTableItem(R.drawable.brand_ic_home, CosmaColors.Charcoal, it, onWebsiteUrlClick) }
            if (phoneNumber.isNotEmpty()) {
                ContactTableItem(R.drawable.brand_ic_phone, CosmaColors.Charcoal, phoneNumber, onPhoneNumberClick)
            }
        }
    }
}

/** One row of the contact table: its icon and its text, which hands itself to [onTextClicked] when tapped. */
@Composable
fun ContactTableItem(icon: Int, iconTint: Color, text: String, onTextClicked: ((String) -> Unit)? = null) {
    // Without a callback no clickable modifier is added, so the row takes no taps.
    val clickModifier = onTextClicked?.let { Modifier.clickable { it(text) } } ?: Modifier
    // clickable comes before padding, so the vertical padding is part of the touch area.
    Row(
        modifier = Modifier.fillMaxWidth().then(clickModifier).padding(vertical = CosmaPadding.QUARTER_GAP),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, with no content description, and is sized to DEFAULT_GAP.
        Icon(painterResource(icon), contentDescription = null, tint = iconTint, modifier = Modifier.size(CosmaPadding.DEFAULT_GAP))
        Text(text = text, modifier = Modifier.padding(start = CosmaPadding.HALF_GAP))
    }
}
