package at.is24.mobile.expose.section.notes

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.widgets.CosmaButton
import at.is24.mobile.android.libcompose.widgets.CosmaButtonType

/**
 * The notes on a saved listing, as NotesSectionViewHolder binds them: the stored notes first, else
 * the unsaved ones; each change goes to the listener as unsaved notes, the save button stores them.
 */
@Composable
fun NotesSectionWidget(memo: String?, unsavedMemo: String?, listener: NotesSectionView.Listener) {
    var text by remember(memo) { mutableStateOf(memo?.takeIf { it.isNotBlank() } ?: unsavedMemo.orEmpty()) }
    Column(modifier = Modifier.fillMaxWidth()) {
        OutlinedTextField(
            value = text,
            onValueChange = {
                // Notes are capped at 2000 characters, as NotesEditText caps them.
                text = it.take(2000)
                listener.onUnsavedNotesChanged(text)
            },
            label = { Text(stringResource(R.string.expose_notes_hint)) },
            modifier = Modifier.fillMaxWidth(),
        )
        CosmaButton(
            onClick = { listener.onNotesSaveClicked(text) },
            text = stringResource(R.string.expose_notes_save),
            type = CosmaButtonType.SECONDARY,
            modifier = Modifier.fillMaxWidth().padding(top = CosmaPadding.HALF_GAP),
        )
    }
}
