/*
 * Renders a full-width row of label/value pairs taken from KeyfactsQuickInfos, one column per
 * pair, and can overlay a shimmer skeleton while content loads. The row composable walks the pairs
 * in order and hands each pair to the column composable with a 1-based index. The column
 * composable stacks the label over the value, sizes both for the skeleton and draws the shimmer on
 * top of each text.
 */
package at.is24.mobile.expose.section.keyfacts

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import at.is24.mobile.android.libcompose.components.shimmerBrush
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.expose.ui.components.shimmerRadius

@Composable
@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
internal fun KeyfactsQuickInfosWidget(
    infos: KeyfactsQuickInfos,
    modifier: Modifier,
    showSkeleton: Boolean,
) {
    Row(
        modifier = modifier
            .testTag("QuickInfosWidget")
            .fillMaxWidth()
            .wrapContentHeight(Alignment.Top),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Tags are 1-based, so the first pair yields QuickInfosPairLabel1 and
        // QuickInfosPairValue1. If the list is empty, the row has no children.
        infos.pairs.forEachIndexed { index, pair ->
            KeyfactsQuickInfosPairColumn(
                index = index + 1,
                label = pair.first,
                value = pair.second,
                showSkeleton = showSkeleton,
            )
        }
    }
}

/**
 * Columns sit next to each other and are spread by SpaceBetween in the parent row; the end padding
 * keeps neighbouring columns apart.
 */
@Composable
fun KeyfactsQuickInfosPairColumn(
    index: Int,
    label: String,
    value: String,
    showSkeleton: Boolean,
) {
    val shimmer = shimmerBrush(showSkeleton)
    // CornerRadius expects pixels, so the dp radius is converted with the current screen density.
    val radius = with(LocalDensity.current) { shimmerRadius.dp.toPx() }
    Column(
        modifier = Modifier.padding(end = CosmaPadding.DEFAULT_GAP),
        verticalArrangement = Arrangement.spacedBy(CosmaPadding.HALF_GAP),
    ) {
        Text(
            text = label,
            // while loading, the text gets a minimum width so the shimmer placeholder is visible
            modifier = (if (showSkeleton) Modifier.widthIn(min = 100.dp) else Modifier)
                .drawWithCache {
                    onDrawWithContent {
                        drawContent()
                        // The rounded rect is drawn after drawContent, so while showSkeleton is
                        // true the shimmer sits over the text rather than under it.
                        drawRoundRect(brush = shimmer, cornerRadius = CornerRadius(radius))
                    }
                }
                .testTag("QuickInfosPairLabel$index"),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = CosmaFonts.STANDARD_DIMMED,
        )
        // The value gets a smaller minimum width than the label (80dp vs 100dp) while the skeleton
        // shows, and it uses default overflow instead of an ellipsis.
        Text(
            text = value,
            modifier = (if (showSkeleton) Modifier.widthIn(min = 80.dp) else Modifier)
                .testTag("QuickInfosPairValue$index")
                .drawWithCache {
                    onDrawWithContent {
                        drawContent()
                        drawRoundRect(brush = shimmer, cornerRadius = CornerRadius(radius))
                    }
                },
            maxLines = 1,
            style = CosmaFonts.STANDARD,
        )
    }
}

/**
 * Three sample pairs, with one long value and one long key, to check ellipsis and width behaviour.
 */
private val quickInfoSamples = listOf("Key1" to "Value1", "Key2" to "Value2 is very long", "Key3 is very long" to "Value3")
