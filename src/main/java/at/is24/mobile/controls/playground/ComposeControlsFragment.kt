/*
 * Shows a Compose playground screen inside a Fragment: onCreateView returns a ComposeView whose
 * content is ComposeControls wrapped in CosmaTheme. ComposeControls keeps one remembered boolean
 * state that decides whether the loading overlay covers the scrollable column. The button sets
 * that state to true and starts a LoadingOverlayTimer holding the same state object, and the timer
 * sets it back to false when it finishes, so the overlay appears and then hides itself.
 */
package at.is24.mobile.controls.playground

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import at.is24.mobile.android.libcompose.widgets.CosmaLoadingOverlay
import at.is24.mobile.android.libcompose.theme.CosmaTheme

@SuppressLint("SetTextI18n")
class ComposeControlsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CosmaTheme {
                    ComposeControls()
                }
            }
        }
    }

    @Composable
    fun ComposeControls() {
        val scrollState = rememberScrollState()
        // remember keeps the same MutableState across recompositions, so the timer and the overlay
        // read and write one shared object; a fresh state on each recomposition would leave the
        // timer clearing a stale copy.
        val loadingOverlayState = remember { mutableStateOf(false) }

        CosmaLoadingOverlay(isLoading = loadingOverlayState.value) {
            Column(
                modifier = Modifier
                    .padding(8.dp)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each tap starts its own timer, so repeated taps can hide the overlay at the end
                // of the earliest timer still running.
                Button(
                    onClick = {
                        loadingOverlayState.value = true
                        // hides the overlay again once the timer has run out
                        LoadingOverlayTimer(loadingOverlayState).start()
                    },
                ) {
                    Text("Show loading overlay")
                }
            }
        }
    }
}
