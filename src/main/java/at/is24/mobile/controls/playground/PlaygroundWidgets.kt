package at.is24.mobile.controls.playground

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.theme.cosmaColors

/**
 * Heading of a group of controls, in the theme's on-background colour.
 */
@Composable
fun GroupHeader(text: String?) {
    Text(text = text ?: "", color = MaterialTheme.cosmaColors.material.onBackground, style = CosmaFonts.H5_BOLD)
}

/**
 * A card holding one control in its Compose form ([contentForEditMode]) above its classic View form
 * ([content]); an empty title shows no label.
 */
@Composable
fun GroupContentWidget(
    title: String = "",
    contentForEditMode: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .fillMaxWidth()
            .background(CosmaColors.White)
            .padding(8.dp),
    ) {
        if (title.isNotEmpty()) {
            Text(text = title, style = CosmaFonts.STANDARD)
        }
        contentForEditMode()
        content()
    }
}
