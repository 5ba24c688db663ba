/*
 * Renders a contact-screen section for an editorial property: a visibility-tracked block with the
 * property's updated date and one action button, then a grey info panel with an icon, a title and
 * a long formatted explanation. The caller's showLocked flag picks which button appears, and the
 * caller's onButtonClick handles a tap on either one. The caller receives onChangeVisibility
 * reports when the top block enters or leaves the screen. RichTextPart builds the panel's body
 * text from string resources.
 */
package at.is24.mobile.contact

import android.app.Activity
import android.util.DisplayMetrics
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import at.is24.android.R
import at.is24.mobile.android.libcompose.commons.bold
import at.is24.mobile.android.libcompose.commons.unsortedListItem
import at.is24.mobile.android.libcompose.commons.onVisibleOnScreenChanges
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.widgets.CosmaIconButton
import at.is24.mobile.android.libcompose.widgets.CosmaTextButton
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.expose.ui.EditorialPropertyUpdatedInfoView

private val initialExpose = Expose(RealEstateType.APARTMENT).apply {
    updatedTimestamp = 1652000622000.0
}

@Composable
fun ContactEditorialPropertyInfoContent(
    expose: BaseExpose,
    showLocked: Boolean,
    onButtonClick: () -> Unit,
    onChangeVisibility: (Boolean) -> Unit,
) {
    val defaultGap = CosmaPadding.DEFAULT_GAP
    val halfGap = CosmaPadding.HALF_GAP

    Column {
        // Screen metrics of the hosting activity, used for the on-screen visibility check
        val context = LocalView.current.context
        // The view's context must be an Activity, or the cast on the next line throws; the filled
        // metrics are handed to the visibility modifier below.
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Keyed on onChangeVisibility, so the modifier gets the same lambda instance across
        // recompositions and a new one only when the caller passes a different callback.
        val onVisibilityChanged = remember(onChangeVisibility) {
            { value: Boolean -> onChangeVisibility(value) }
        }

        // Only this padded block is observed for visibility; the spacer and the info panel below
        // are outside it.
        Column(
            modifier = Modifier
                .padding(start = defaultGap, end = defaultGap)
                .onVisibleOnScreenChanges(
                    onVisibilityChanged,
                    200,
                    displayMetrics,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Prefers updatedTimestamp and falls back to the creation date's epoch milliseconds as
            // a Double, so a createdDate time of 1000 with no update gives 1000.0.
            EditorialPropertyUpdatedInfoView(
                updateDateTimestamp = expose.updatedTimestamp ?: expose.createdDate.time.toDouble(),
            )
            Spacer(Modifier.height(defaultGap))
            // Both branches call the same onButtonClick, so the caller tells an unlock tap from an
            // open tap by its own showLocked state.
            if (showLocked) {
                CosmaIconButton(
                    text = stringResource(R.string.expose_contact_request_unlock),
                    iconRes = painterResource(id = R.drawable.expose_unlock),
                    onClick = onButtonClick,
                )
            } else {
                // Unlike the icon button, this one is stretched to the full width of the padded
                // column.
                CosmaTextButton(
                    text = stringResource(R.string.expose_editorial_open_property),
                    onClick = onButtonClick,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
        Spacer(modifier = Modifier.height(CosmaPadding.DOUBLE_GAP))
        // The background is applied before the padding, so the Concrete colour also fills the
        // padded area around the content.
        Column(
            modifier = Modifier
                .background(shape = RectangleShape, color = CosmaColors.Concrete)
                .padding(start = defaultGap, end = defaultGap, top = halfGap, bottom = defaultGap),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Bottom alignment lines the title's last line up with the bottom of the 50 dp icon.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_editorial_property_info),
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
            Spacer(Modifier.height(halfGap))
            RichTextPart()
        }
    }
}

/**
 * Builds one annotated string and renders it as a single Text: an intro, a bold advantages heading
 * with bullets, a bold disadvantages heading with bullets, then a closing sentence with a bold
 * middle part.
 */
@Composable
fun RichTextPart() {
    val advantagesList = stringArrayResource(R.array.contact_editorial_property_info_advantages_list)
    val disadvantagesList = stringArrayResource(R.array.contact_editorial_property_info_disadvantages_list)
    val associatedText = buildAnnotatedString {
        append(stringResource(R.string.contact_editorial_property_info_content1))
        append("\n\n")
        bold(stringResource(R.string.contact_editorial_property_info_advantages))
        // Advantage bullets pass a 20 sp spaceAfter, while disadvantage bullets use
        // unsortedListItem's default; an empty array leaves its bold heading with no items under
        // it.
        advantagesList.forEach {
            unsortedListItem(itemText = it, spaceAfter = 20.sp)
        }
        append("\n")
        bold(stringResource(R.string.contact_editorial_property_info_disadvantages))
        disadvantagesList.forEach {
            unsortedListItem(it)
        }
        // content2, the bold supported-flats text and content3 are joined with no separators, so
        // any spaces between them must come from the string resources.
        append("\n")
        append(stringResource(R.string.contact_editorial_property_info_content2))
        bold(stringResource(R.string.contact_editorial_property_info_supported_flats))
        append(stringResource(R.string.contact_editorial_property_info_content3))
    }
    Text(
        text = associatedText,
        style = CosmaFonts.STANDARD,
    )
}
