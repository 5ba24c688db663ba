/*
 * Shows a loading placeholder inside the themed scaffold, under a top bar with the mortgage
 * calculator title whose back action calls this fragment's onBackPressed. The view is built in
 * code as a ComposeView, so no layout is inflated.
 */
package at.is24.mobile.finance.calculator.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.android.libcompose.scaffold.CosmaScaffold
import at.is24.mobile.android.libcompose.scaffold.CosmaTopBar

class Step0LoadingFragment : AbstractFinanceFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                CosmaTheme {
                    // The back handler is remembered with the fragment as key, so each
                    // recomposition passes CosmaTopBar the same function reference rather than a
                    // new one.
                    CosmaScaffold(
                        topBar = {
                            val onCloseClick = remember(this@Step0LoadingFragment) { this@Step0LoadingFragment::onBackPressed }
                            CosmaTopBar(
                                title = R.string.mortgage_calculator_title,
                                onBackPressed = onCloseClick,
                            )
                        },
                    ) {
                        LoadingPlaceholderView()
                    }
                }
            }
        }
}
