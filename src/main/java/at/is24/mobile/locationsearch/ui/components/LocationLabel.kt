/*
 * Builds a single-line Compose label for a location. The first case-insensitive match of the typed
 * text inside the location's label is drawn in a dimmed color, and the rest of the label uses the
 * background's foreground color. A bold type label may follow, and the row type decides which
 * wording it uses or whether it appears at all.
 */
package at.is24.mobile.locationsearch.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import at.is24.android.R
import at.is24.mobile.android.libcompose.commons.appendWithStyle
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.theme.cosmaColors
import at.is24.mobile.domain.search.Location

@Composable
fun LocationLabel(
    location: Location,
    rowType: LocationRowType,
    highlightedText: String,
    modifier: Modifier
) {
    val annotatedText = buildAnnotatedString {
        val name = location.label
        val baseColor = MaterialTheme.cosmaColors.material.onBackground
        // For example, with label "Wien Mitte" and highlightedText "mitte", the match starts at 5
        // and ends at 10, which gives the pieces "Wien ", "Mitte" and "". indexOf of an empty
        // string returns 0, so only the isNotEmpty check sends empty input to the plain branch.
        val highlightStart = name.indexOf(highlightedText, ignoreCase = true)
        if (highlightedText.isNotEmpty() && highlightStart > -1) {
            val highlightEnd = highlightStart + highlightedText.length

            appendWithStyle(name.substring(0, highlightStart), SpanStyle(color = baseColor))

            val highlightColor = MaterialTheme.cosmaColors.dimmedOnBackground
            appendWithStyle(name.substring(highlightStart, highlightEnd), SpanStyle(color = highlightColor))

            appendWithStyle(name.substring(highlightEnd, name.length), SpanStyle(color = baseColor))
        } else {
            appendWithStyle(location.label, SpanStyle(color = baseColor))
        }

        // NO_TYPE_LABEL yields null, so no suffix is appended. PARENT uses the "whole" wording for
        // five types and "" for any other type, which still appends a bold space. All other row
        // types use the tag-aware type label.
        val typeLabel = when (rowType) {
            LocationRowType.NO_TYPE_LABEL -> null
            LocationRowType.PARENT -> {
                val labelRes = when (location.type) {
                    Location.Type.region -> R.string.location_type_region_whole
                    Location.Type.city -> R.string.location_type_city_whole
                    Location.Type.district -> R.string.location_type_district_whole
                    Location.Type.quarterOrTown -> R.string.location_type_quarterortown_whole
                    Location.Type.quarter -> R.string.location_type_quarter_whole
                    else -> null
                }
                labelRes?.let { stringResource(id = it) } ?: ""
            }
            else -> stringResource(id = location.typeLabelResIdConsideringTags())
        }

        if (typeLabel != null) {
            appendWithStyle(" $typeLabel", SpanStyle(color = baseColor, fontWeight = FontWeight.Bold))
        }
    }

    Text(
        text = annotatedText,
        modifier = modifier,
        softWrap = false,
        maxLines = 1,
        style = CosmaFonts.STANDARD
    )
}
