/*
 * Renders a contact-provider header: an optional round avatar beside a column of up to three text
 * lines (contact type, name, company). PropertyProviderHeaderView reads the contact fields from an
 * expose, cleans them and picks a provider type. It packs them into PropertyProviderHeaderData and
 * passes that to AvatarHeaderView, which only lays out what it is given. Empty or null fields drop
 * their line or the image, and the column's layout changes with how many lines remain.
 */
package at.is24.mobile.expose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import at.is24.android.R
import at.is24.mobile.android.libcompose.commons.CenterWithSpaceArrangement
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.util.StringUtils

import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

/**
 * Draws the header from already-prepared data; callers that have no expose can build
 * PropertyProviderHeaderData themselves.
 */
@Composable
fun AvatarHeaderView(
    data: PropertyProviderHeaderData,
    imageSize: Dp = 60.dp,
    showBorder: Boolean = true,
    imageContentDescription: String = "",
) {
    Row(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        // With a border, the outer box is 4dp larger than the image, which is centered in it, so a
        // 2dp gap surrounds the picture inside the 1dp ring; with the default 60dp the box is
        // 64dp.
        val imageModifier = if (showBorder) {
            Modifier
                .size(imageSize + 4.dp)
                .clip(CircleShape)
                .border(1.dp, SolidColor(MaterialTheme.colors.primary), CircleShape)
        } else {
            Modifier.size(imageSize)
        }

        // A null or empty URL hides both the image and the spacer after it, so the text starts at
        // the row's left edge.
        if (!data.imageUrl.isNullOrEmpty()) {
            Box(modifier = imageModifier, contentAlignment = Alignment.Center) {
                GlideImage(
                    imageModel = { data.imageUrl },
                    modifier = Modifier.size(imageSize).clip(CircleShape),
                    imageOptions = ImageOptions(contentScale = ContentScale.Crop, contentDescription = imageContentDescription),
                    loading = { Image(painterResource(R.drawable.brand_avatar), null) },
                )
            }
            Spacer(Modifier.width(dimensionResource(R.dimen.half_gap)))
        }

        // EDITORIAL maps to empty text, which hides the type line; every type other than PRIVATE
        // uses the commercial label.
        val contactTypeText = when (data.type) {
            ContactProviderType.EDITORIAL -> ""
            ContactProviderType.PRIVATE -> stringResource(R.string.contact_provider_contact_type_private)
            else -> stringResource(R.string.contact_provider_contact_type_commercial)
        }
        val hasContactType = contactTypeText.isNotEmpty()
        val hasName = !data.name.isNullOrEmpty()
        val hasCompany = !data.company.isNullOrEmpty()

        // Unless all three lines are shown, center them vertically next to the image
        val (verticalArrangement, columnModifier) = if (!(hasContactType && hasName && hasCompany)) {
            // The fixed height of imageSize plus 4dp (64dp by default) matches the bordered image
            // box, so the centered lines line up with the avatar.
            CenterWithSpaceArrangement.spacedByCentered(4.dp) to
                Modifier.fillMaxWidth().height(4.dp + imageSize)
        } else {
            // With all three lines present the column takes its natural height instead of a fixed
            // one, so the text can grow taller than the image.
            Arrangement.spacedBy(7.dp) to Modifier.fillMaxWidth().wrapContentHeight()
        }

        Column(
            modifier = columnModifier,
            verticalArrangement = verticalArrangement,
        ) {
            if (hasContactType) {
                Text(
                    text = contactTypeText,
                    modifier = Modifier.fillMaxWidth(),
                    maxLines = 1,
                    style = CosmaFonts.HINT_DIMMED,
                )
            }
            if (hasName) {
                Text(
                    text = data.name!!,
                    modifier = Modifier.fillMaxWidth(),
                    maxLines = 2,
                    style = CosmaFonts.STANDARD_BOLD,
                )
            }
            if (hasCompany) {
                Text(
                    text = data.company!!,
                    modifier = Modifier.fillMaxWidth(),
                    maxLines = 2,
                    style = CosmaFonts.STANDARD,
                )
            }
        }
    }
}

/**
 * Turns an expose into header data and delegates all drawing to AvatarHeaderView.
 */
@Composable
fun PropertyProviderHeaderView(
    expose: BaseExpose,
    imageSize: Dp = 60.dp,
    showBorder: Boolean = true,
    imageContentDescription: String = "",
) {
    // An empty default means no picture, which AvatarHeaderView treats the same as a missing URL.
    val contactImage: String = expose.opt(ExposeCriteria.CONTACT_PICTURE, "")
    // The name is only set when a first or last name exists; otherwise null hides the name line.
    val contactName = if (expose.has(ExposeCriteria.CONTACT_FIRSTNAME) || expose.has(ExposeCriteria.CONTACT_LASTNAME)) {
        StringUtils.stripHtml(expose.contactFullName)
    } else {
        null
    }
    val possibleContactCompany: String? = expose.opt(ExposeCriteria.CONTACT_COMPANY, null)
    // The company is dropped for private listings and when it equals the name, so the same text
    // does not appear twice. For example, company "X" with name "X" gives "". The raw company is
    // compared with the already stripped name.
    val contactCompany = if (!expose.isPrivateListing() &&
        possibleContactCompany != null &&
        possibleContactCompany != contactName
    ) {
        StringUtils.stripHtml(possibleContactCompany)
    } else {
        ""
    }
    // The editorial check comes first, so an editorial expose that is also a private listing is
    // shown as EDITORIAL, with no type line.
    val contactType = when {
        expose.isEditorialProperty() -> ContactProviderType.EDITORIAL
        expose.isPrivateListing() -> ContactProviderType.PRIVATE
        else -> ContactProviderType.COMMERCIAL
    }

    AvatarHeaderView(
        data = PropertyProviderHeaderData(contactType, contactName, contactCompany, contactImage),
        imageSize = imageSize,
        showBorder = showBorder,
        imageContentDescription = imageContentDescription,
    )
}
