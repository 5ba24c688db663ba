package at.is24.mobile.android.libcompose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Provides chip view from the COSMA UI Kit
 * @param items list of items
 * @param modifier modifier for the container
 * @param selectedItem currently selected item
 * @param getLabel returns the String representation of the individual item
 * @param onSelectedChanged to be called when the user selects a different chip item
 * @param withBeforeSpace space in Dp to be added before the first element
 */
@Composable
fun <T> CosmaChipGroup(
    items: List<T>,
    modifier: Modifier = Modifier,
    selectedItem: T? = null,
    getLabel: @Composable ((T) -> String),
    onSelectedChanged: ((T) -> Unit),
    withBeforeSpace: Dp = 0.dp,
) {
    // The modifier goes to this outer Column, not to the Row.
    Column(modifier = modifier) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The spacer is always added inside the row, so it offsets only the first chip; at the
            // default 0.dp it takes no width.
            Spacer(Modifier.width(withBeforeSpace))
            // Selection is by equality, so every item equal to selectedItem shows as selected, and
            // a null selectedItem selects none. An empty list renders only the spacer.
            items.forEach { item ->
                CosmaChip(
                    item,
                    getLabel(item),
                    isSelected = selectedItem == item,
                    onSelectionChanged = { onSelectedChanged(item) },
                )
            }
        }
    }
}
