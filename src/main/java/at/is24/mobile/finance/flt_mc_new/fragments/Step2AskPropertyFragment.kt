/*
 * Shows the second finance questionnaire step, which asks whether the user has already found a
 * property. The fragment puts Compose content inside a ComposeView and wraps it in the Cosma theme
 * and scaffold. It reads the view model's state LiveData, so the answer is redrawn each time it
 * changes. A chip tap goes back to the view model through onHasFoundProperty, and the new state
 * then flows back into the screen.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudUpload
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import at.is24.android.R
import at.is24.mobile.android.libcompose.scaffold.CosmaScaffold
import at.is24.mobile.android.libcompose.scaffold.CosmaTopBar
import at.is24.mobile.android.libcompose.theme.CosmaTheme

class Step2AskPropertyFragment : AbstractFinanceFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CosmaTheme {
                CosmaScaffold(
                    topBar = {
                        CosmaTopBar(
                            title = R.string.finquest_property_page_title,
                            onBackPressed = { onBackPressed() },
                            actions = {
                                IconButton(
                                    onClick = { onSaveForLaterClicked() },
                                ) {
                                    // The cloud-upload icon is the save-for-later action, and its
                                    // content description gives screen readers that label.
                                    Icon(Icons.Outlined.CloudUpload, contentDescription = "Save for Later")
                                }
                            },

                            )
                    },
                ) { innerPadding ->
                    val state by viewModel.state.observeAsState()
                    // Before the LiveData emits, observeAsState yields null, so hasFoundProperty
                    // is null and no chip shows as selected.
                    Step2SpecificObjectContent(
                        hasFoundProperty = state?.financeProfile?.hasFoundProperty,
                        onHasFoundProperty = viewModel::onHasFoundProperty,
                    )
                }
            }
        }
    }
}
