/*
 * Renders an expose's statistics section in Jetpack Compose on a full-width blue surface. The
 * container observes the view model's LiveData state and drops the whole section on ERROR. For
 * every other state, the stateless composable branches on the state's subtype. The header with its
 * inline lock icon is drawn in every rendered state. DATA and PAYWALL add a row of four statistic
 * items; PAYWALL also hides their values behind a blurred image and adds an unlock button wired to
 * the callback. LOADING shows a centred spinner between two spacers.
 */
package at.is24.mobile.expose.section.statistics

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.widgets.CosmaGhostIconButton

import kotlin.collections.mapOf

@Composable
fun StatisticsSectionViewComposeContainer(viewModel: StatisticsSectionViewModel, onClick: () -> Unit) {
    // The LOADING initial value makes the first composition, before the LiveData has emitted, show
    // the spinner. Reading value subscribes this composable, so each emission recomposes it.
    val state = viewModel.viewState.observeAsState(StatisticsSectionViewState.LOADING).value
    // On ERROR nothing is emitted at all, not even the header, so the section takes no space.
    if (state !is StatisticsSectionViewState.ERROR) {
        StatisticsSectionViewCompose(state, onClick)
    }
}

@Composable
fun StatisticsSectionViewCompose(viewState: StatisticsSectionViewState, onClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Surface(
            color = CosmaColors.BlueAzul,
            modifier = Modifier
                .fillMaxWidth()
                .background(CosmaColors.BlueAzul)
        ) {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.default_gap),
                    vertical = dimensionResource(id = R.dimen.one_and_a_half_gap))
            ) {

                HeaderRow()

                // These flags are plain booleans checked independently. Exactly one branch below
                // applies for each of LOADING, DATA and PAYWALL.
                val isPaywall = viewState is StatisticsSectionViewState.PAYWALL
                val isData = viewState is StatisticsSectionViewState.DATA
                val isLoading = viewState is StatisticsSectionViewState.LOADING

                // DATA and PAYWALL share the same item row; isPaywall is passed as the blur flag,
                // so a paywalled state still lays out the labels and icons.
                if (isData || isPaywall) {
                    ExposeStatisticsItemsRow(viewState.data, isPaywall)
                }

                // This button is the only place onClick is attached, so the callback can fire only
                // from the PAYWALL state.
                if (isPaywall) {
                    CosmaGhostIconButton(text = stringResource(id = R.string.expose_statistics_unlock),
                        painter = painterResource(id = R.drawable.brand_ic_lock),
                        onClick = onClick,
                        modifier = Modifier
                            .padding(top = dimensionResource(id = R.dimen.default_gap))
                            .fillMaxWidth())
                }

                if (isLoading) {
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.double_gap)))
                    // The spinner colour comes from the Material theme's secondary colour rather
                    // than the Cosma palette.
                    val indeterminateCircleColor = MaterialTheme.colors.secondary
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = indeterminateCircleColor,
                            modifier = Modifier.height(18.dp))
                    }
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.one_and_a_half_gap)))
                }
            }
        }
    }
}

@Composable
fun HeaderRow() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        // This key must match between appendInlineContent and the inlineContent map below, or the
        // lock image is not drawn.
        val placeholderId = "imagePlaceholder"
        val annotatedStringWithComposable = with(AnnotatedString.Builder()) {
            // The subtitle resource is expected to contain the marker "{icon}". For example, "A
            // {icon} B" splits into "A " and " B", and the icon is placed between them. If the
            // marker is missing, parts has one element and parts[1] throws. Text after a second
            // marker would be dropped.
            val parts = stringResource(id = R.string.expose_section_statistics_subtitle).split("{icon}")
            append(parts[0])
            appendInlineContent(placeholderId)
            append(parts[1])
            toAnnotatedString()
        }
        // The placeholder reserves a 30sp by 16sp box, vertically centred on the text line. The
        // lock image is fitted into that box, so its size follows the font scale.
        val inlineContentList = mapOf(
            Pair(placeholderId,
                InlineTextContent(
                    Placeholder(30.sp, 16.sp, PlaceholderVerticalAlign.TextCenter),
                    children = {
                        Image(
                            painter = painterResource(id = R.drawable.lock),
                            contentDescription = stringResource(id = R.string.expose_statistics_locked))
                    }))
        )

        // The title and subtitle sit side by side, aligned to their bottoms by the Row.
        Text(text = stringResource(id = R.string.expose_section_statistics_title), style = CosmaFonts.H5_BOLD)
        Text(text = annotatedStringWithComposable,
            style = CosmaFonts.STANDARD,
            inlineContent = inlineContentList,
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.half_gap)))
    }
}

@Composable
fun ExposeStatisticsItemsRow(data: StatisticsSectionData, isBlurred: Boolean) {
    // SpaceAround gives each of the four items equal space on both sides across the full width.
    Row(
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = dimensionResource(R.dimen.default_gap)
            )
    ) {
        // onlineSince is passed as it is. The other three values are converted with toString, so
        // they are shown without locale formatting.
        ExposeStatisticsItem(
            stringResource(id = R.string.expose_statistics_online_since),
            data.onlineSince,
            painterResource(id = R.drawable.expose_ic_status_online_since),
            isBlurred
        )
        ExposeStatisticsItem(
            stringResource(id = R.string.expose_statistics_seen),
            data.seen.toString(),
            painterResource(id = R.drawable.expose_ic_status_seen),
            isBlurred
        )
        ExposeStatisticsItem(
            stringResource(id = R.string.expose_statistics_contacted),
            data.contacted.toString(),
            painterResource(id = R.drawable.expose_ic_status_contacted),
            isBlurred
        )
        ExposeStatisticsItem(
            stringResource(id = R.string.expose_statistics_liked),
            data.liked.toString(),
            painterResource(id = R.drawable.expose_ic_status_liked),
            isBlurred
        )
    }

}

/**
 * Draws one statistic as a column: the icon, the bold label, then either the value or the blurred
 * placeholder.
 */
@Composable
fun ExposeStatisticsItem(
    label: String,
    content: String,
    icon: Painter,
    isBlurred: Boolean
) {
    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.quarter_gap)),
        horizontalAlignment = Alignment.CenterHorizontally) {
        // The height is fixed at 14dp, and FillHeight scales the width to keep the icon's aspect
        // ratio.
        Image(painter = icon,
            contentDescription = label,
            modifier = Modifier
                .wrapContentWidth()
                .height(14.dp),
            contentScale = ContentScale.FillHeight)
        // This 4dp padding adds to the quarter-gap spacing of the Column, so the gap above the
        // label is wider than the gap below it.
        Text(text = label,
            style = CosmaFonts.STANDARD_BOLD,
            modifier = Modifier.padding(top = 4.dp))
        // Exactly one of the value text or the blurred image is drawn, depending on isBlurred.
        if (!isBlurred) {
            Text(text = content, style = CosmaFonts.STANDARD)
        }
        if (isBlurred) {
            // The blurred image reuses the label as its content description, so accessibility
            // services announce the label and not the hidden value.
            Image(painter = painterResource(id = R.drawable.expose_ic_status_blurred),
                contentDescription = label,
                modifier = Modifier
                    .wrapContentWidth()
                    .height(30.dp),
                contentScale = ContentScale.FillHeight)
        }
    }
}
