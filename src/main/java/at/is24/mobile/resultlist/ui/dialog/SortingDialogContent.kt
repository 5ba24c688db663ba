/*
 * Lists each available sorting as a row with a radio button and its label, between a title and an
 * info link button. Tapping a row or its button calls onSortChanged with that sorting and then
 * onDismiss, in that order, so the choice is handed on before the dialog closes.
 */
package at.is24.mobile.resultlist.ui.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import at.is24.android.R
import at.is24.mobile.android.libcompose.widgets.CosmaRadioButton
import at.is24.mobile.android.libcompose.widgets.CosmaTextButton
import at.is24.mobile.domain.search.criteria.Sorting

/**
 * The sortings as a radio list: choosing one hands it on and closes the dialog.
 */
@Composable
fun SortingDialogContent(
    availableSortings: List<Sorting>,
    preSelectedSorting: Sorting,
    onDismiss: () -> Unit,
    onSortChanged: (Sorting) -> Unit,
    onInfoLinkClicked: () -> Unit,
) {
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.resultlist_sorting_title))
        availableSortings.forEach { sorting ->
            val select = {
                onSortChanged(sorting)
                onDismiss()
            }
            // The row and its radio button share one select action, so a tap anywhere on the row
            // chooses that sorting.
            Row(Modifier.clickable(onClick = select), verticalAlignment = Alignment.CenterVertically) {
                // Selection is decided by equality with preSelectedSorting; if no entry equals it,
                // no button shows as selected.
                CosmaRadioButton(selected = sorting == preSelectedSorting, onClick = select)
                Text(stringResource(sorting.resId))
            }
        }
        CosmaTextButton(text = stringResource(R.string.resultlist_sorting_info), onClick = onInfoLinkClicked)
    }
}
