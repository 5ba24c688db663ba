/*
 * Builds the Compose screen for the finance questionnaire step that asks whether the user has
 * already found a property. The fragment returns a ComposeView rather than inflating a layout, and
 * its content nests a theme, a scaffold with a top bar and the step's body. The body reads the
 * profile from viewModel.profileState and sends the user's answer back through
 * viewModel.onHasFoundProperty. The screen holds no answer of its own and shows whatever the
 * LiveData last emitted.
 */
package at.is24.mobile.finance.calculator.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import at.is24.android.R
import at.is24.mobile.android.libcompose.scaffold.CosmaScaffold
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.finance.data.FinanceProfile
import at.is24.mobile.finance.flt_mc_new.fragments.Step2SpecificObjectContent
import at.is24.mobile.android.libcompose.scaffold.CosmaTopBar

internal class Step2AskPropertyFragment : AbstractFinanceFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The ComposeView is the fragment's whole view, so inflater and container go unused.
        // requireContext() throws if the fragment is not attached.
        return ComposeView(context = requireContext())
            .apply {
                setContent {
                    CosmaTheme {
                        CosmaScaffold(
                            topBar = {
                                CosmaTopBar(
                                    R.string.finquest_property_page_title,
                                    onBackPressed = this@Step2AskPropertyFragment::onBackPressed,
                                    actions = {
                                        IconButton(onClick = this@Step2AskPropertyFragment::onSaveForLaterClicked) {
                                            // This save-for-later action appears only on this
                                            // step; the income step's top bar offers back
                                            // navigation alone.
                                            SaveIcon()
                                        }
                                    },
                                )
                            },
                        ) { paddingValues ->
                            val financeProfileData: FinanceProfile? by viewModel.profileState.observeAsState()
                            // Until the LiveData emits, financeProfileData is null, so
                            // hasFoundProperty is passed as null. The scaffold's padding goes on
                            // the modifier so the content starts below the top bar.
                            Step2SpecificObjectContent(
                                hasFoundProperty = financeProfileData?.hasFoundProperty,
                                onHasFoundProperty = viewModel::onHasFoundProperty,
                                modifier = Modifier.padding(paddingValues),
                            )
                        }
                    }
                }
            }
    }

}
