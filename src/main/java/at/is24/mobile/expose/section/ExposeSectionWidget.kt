package at.is24.mobile.expose.section

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.expose.ui.SectionHeaderTitle

/**
 * One section of the listing's list: its title over its content. The content keeps the side
 * padding unless [horizontalPadding] is false (a carousel that scrolls to the screen's edges).
 */
@Composable
fun LazyItemScope.ExposeSectionWidget(
    title: String,
    horizontalPadding: Boolean = true,
    content: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = CosmaPadding.DEFAULT_GAP)) {
        Box(modifier = Modifier.padding(horizontal = CosmaPadding.DEFAULT_GAP)) {
            SectionHeaderTitle(title)
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = CosmaPadding.HALF_GAP)
                .padding(horizontal = if (horizontalPadding) CosmaPadding.DEFAULT_GAP else 0.dp),
        ) {
            content()
        }
    }
}
