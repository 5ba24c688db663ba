/*
 * Renders an editorial info block for an expose in two stacked columns. The upper column shows
 * when the expose was last changed and one action button. The lower column is a shaded box with a
 * light bulb heading and a long rich text assembled from string and string-array resources. Only
 * the upper column reports visibility changes through onChangeVisibility, measured against display
 * metrics read from the hosting activity. The showLocked flag only picks which button is shown;
 * both buttons call the same onButtonClick.
 */
@file:JvmName("ContactEditorialPropertyInfoComposeWrapperKt")

package at.is24.mobile.contact.realtor

import android.app.Activity
import android.util.DisplayMetrics
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.buildAnnotatedString
import at.is24.android.R
import at.is24.mobile.android.libcompose.commons.onVisibleOnScreenChanges
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.RealEstateType

private val PREVIEW_EXPOSE = Expose(RealEstateType.APARTMENT).apply {
    // May 8, 2022
    updatedTimestamp = 1652000622000.0
}

@Composable
fun ContactEditorialPropertyInfoContent(
    expose: BaseExpose,
    showLocked: Boolean,
    onButtonClick: () -> Unit,
    onChangeVisibility: (ElementVisibilityChange) -> Unit,
) {
    Column {
        // The metrics are only filled when the view's context is an Activity; in any other context
        // the visibility modifier receives a DisplayMetrics that getMetrics never filled.
        val screenMetrics = DisplayMetrics()
        (LocalView.current.context as? Activity)
            ?.windowManager
            ?.defaultDisplay
            ?.getMetrics(screenMetrics)

        Column(
            modifier = Modifier
                .padding(start = CosmaPadding.DEFAULT_GAP, end = CosmaPadding.DEFAULT_GAP)
                .onVisibleOnScreenChanges(
                    onVisibleOnScreen = remember(onChangeVisibility) { { onChangeVisibility(it) } },
                    screenMetrics = screenMetrics,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Fall back to the creation date when no update time is known
            val timestamp = expose.updatedTimestamp ?: expose.createdDate.time.toDouble()
            EditorialPropertyUpdatedInfoView(updatedTimestamp = timestamp)

            Spacer(modifier = Modifier.height(CosmaPadding.DEFAULT_GAP))

            // The locked variant uses the unlock text with an icon and keeps its natural width,
            // while the other variant stretches across the full padded width.
            if (showLocked) {
                CosmaButton(
                    onClick = onButtonClick,
                    text = stringResource(R.string.expose_contact_request_unlock),
                    icon = painterResource(id = R.drawable.expose_unlock),
                )
            } else {
                CosmaButton(
                    onClick = onButtonClick,
                    text = stringResource(id = R.string.expose_editorial_open_property),
                    modifier = Modifier.fillMaxWidth(1f),
                )
            }
        }

        // The gap and the shaded column lie outside the modified upper column, so they do not
        // count toward the reported visibility.
        Spacer(modifier = Modifier.height(CosmaPadding.DOUBLE_GAP))
        Column(
            modifier = Modifier
                .background(CosmaColors.Concrete)
                .padding(
                    start = CosmaPadding.DEFAULT_GAP,
                    end = CosmaPadding.DEFAULT_GAP,
                    top = CosmaPadding.HALF_GAP,
                    bottom = CosmaPadding.DEFAULT_GAP,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Bottom alignment lines up the title, which may wrap to two lines, with the bottom
            // edge of the 50dp icon.
            Row(
                verticalAlignment = Alignment.Bottom,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.brand_ic_light_bulb_info),
                    contentDescription = "",
                    modifier = Modifier.size(50.dp),
                    contentScale = ContentScale.Inside,
                )

                Text(
                    text = stringResource(R.string.contact_editorial_property_info_title),
                    maxLines = 2,
                    style = CosmaFonts.H5_BOLD,
                )
            }
            Spacer(Modifier.height(CosmaPadding.HALF_GAP))
            RichTextPart()
        }
    }
}

@Composable
fun RichTextPart() {
    // Each entry of these arrays becomes one bullet, in array order; an empty array simply
    // produces no bullets under its heading.
    val advantagesList: Array<String> = resources().getStringArray(R.array.contact_editorial_property_info_advantages_list)
    val disadvantagesList: Array<String> = resources().getStringArray(R.array.contact_editorial_property_info_disadvantages_list)

    // The text is appended in a fixed order: intro, blank line, bold advantages heading and its
    // bullets, newline, bold disadvantages heading and its bullets, newline, then the closing
    // text. content2, the bold supported-flats phrase and content3 are joined with no separator
    // appended, so any spacing between them has to be part of the strings themselves.
    val annotatedString = buildAnnotatedString {
        append(stringResource(R.string.contact_editorial_property_info_content1))
        append("\n\n")
        bold(stringResource(R.string.contact_editorial_property_info_advantages))
        advantagesList.forEach {
            // Advantages get an explicit 20sp start indent, while disadvantages below rely on
            // whatever default indent unsortedListItem applies.
            unsortedListItem(
                content = it,
                startIndent = 20.sp,
            )
        }
        append("\n")
        bold(stringResource(R.string.contact_editorial_property_info_disadvantages))
        disadvantagesList.forEach {
            unsortedListItem(content = it)
        }
        append("\n")
        append(stringResource(R.string.contact_editorial_property_info_content2))
        bold(stringResource(R.string.contact_editorial_property_info_supported_flats))
        append(stringResource(R.string.contact_editorial_property_info_content3))
    }


    // The whole text uses the STANDARD style as its base; the bold spans added above override only
    // their own ranges.
    Text(
        text = annotatedString,
        style = CosmaFonts.STANDARD,
    )
}
