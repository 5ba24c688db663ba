/*
 * Draws the no-offers step of the finance lead flow in Compose, inside a ComposeView. A themed
 * scaffold supplies a top bar whose back arrow calls onBackPressed and whose bookmark action calls
 * onSaveForLaterClicked. Its body is NoFinancePartnerFoundView. Pressing that view's button
 * rewrites the shared view model state so that the flow's step becomes the mortgage calculator
 * again.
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
import at.is24.mobile.finance.flt_mc_new.FinanceLeadStep

class Step5NoOffersFragment : AbstractFinanceFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                CosmaTheme {
                    CosmaScaffold(
                        topBar = {
                            CosmaTopBar(
                                title = R.string.finquest_offers_title_get_offer,
                                popBackStack = ::onBackPressed,
                                actions = {
                                    IconButton(
                                        onClick = { onSaveForLaterClicked() },
                                        content = { BookmarkOutlineIcon() }
                                    )
                                }
                            )
                        },
                        content = {
                            NoFinancePartnerFoundView {
                                // Go back to the calculator step, keeping the rest of the state
                                val model = viewModel
                                // If the state holds no value yet, nothing is posted and the
                                // button click has no effect.
                                model.state.value?.let {
                                    // copy keeps every other field and changes only step.
                                    // postValue queues the update to the main thread rather than
                                    // setting it at once.
                                    model.state.postValue(it.copy(step = FinanceLeadStep.Step1_CalculateMortgage))
                                }
                            }
                        }
                    )
                }
            }
        }
}
