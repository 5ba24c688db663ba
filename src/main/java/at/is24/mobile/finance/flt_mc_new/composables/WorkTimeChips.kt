/*
 * Shows a dimmed title above a horizontally scrollable chip group offering every WorkTime value.
 * The chip group marks the selection passed in as selectedWorkTime. This composable holds no
 * selection state of its own: a tap only reports the chosen value through onWorkTimeSelected. The
 * caller must feed that value back as selectedWorkTime for the highlight to move. Chip captions
 * come from WorkTimeLabel.
 */
package at.is24.mobile.finance.flt_mc_new.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.widgets.CosmaChipGroup
import at.is24.mobile.finance.data.WorkTime

@Composable
fun AnimatedVisibilityScope.WorkTimeChips(
    modifier: Modifier,
    selectedWorkTime: WorkTime?,
    onWorkTimeSelected: (WorkTime) -> Unit,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The title builds its own padded Modifier, so the caller's modifier affects only the chip
        // row, not the heading.
        Text(
            text = stringResource(id = R.string.finquest_details_worktimes_title),
            modifier = Modifier.padding(horizontal = MCDesign.PADDING),
            style = CosmaFonts.HINT_DIMMED
        )
        // Remembering the scroll state keeps the row's scroll offset across recompositions, such
        // as after a new selection.
        val state = rememberScrollState()
        CosmaChipGroup(
            items = WorkTime.values().toList(),
            selectedItem = selectedWorkTime,
            onSelectedChanged = onWorkTimeSelected,
            getLabel = WorkTimeLabel,
            modifier = modifier.horizontalScroll(state),
        )
    }
}
