/*
 * Builds this fragment's UI in Compose: the body shows LoadingSpinner beneath a CosmaTopBar, all
 * inside CosmaScaffold and CosmaTheme. The top bar's back action calls onBackPressed, and its icon
 * button calls onSaveForLaterClicked.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.IconButton
import androidx.compose.ui.platform.ComposeView
import at.is24.android.R
import at.is24.mobile.android.libcompose.scaffold.CosmaScaffold
import at.is24.mobile.android.libcompose.scaffold.CosmaTopBar
import at.is24.mobile.android.libcompose.theme.CosmaTheme

class Step0LoadingFragment : AbstractFinanceFragment() {

    /**
     * A new ComposeView is built every time onCreateView runs. requireContext throws if the
     * fragment is not attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // CosmaTheme wraps the scaffold, so the top bar and body render under one theme.
                CosmaTheme {
                    CosmaScaffold(
                        topBar = {
                            CosmaTopBar(
                                text = R.string.mortgage_calculator_title,
                                onBackPressed = { onBackPressed() },
                                actions = {
                                    IconButton(
                                        onClick = { onSaveForLaterClicked() },
                                        content = { SaveForLaterIcon() }
                                    )
                                }
                            )
                        },
                        content = { LoadingSpinner() },
                    )
                }
            }
        }
}
