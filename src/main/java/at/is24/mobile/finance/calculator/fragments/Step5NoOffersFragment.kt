/*
 * Shows the screen for the case where no finance partner was found, using the same themed scaffold
 * as the loading step. The top bar has the offer title, a back action and a save-for-later button
 * wired to the base fragment's handlers. The body's own action also routes to onBackPressed, so
 * both paths leave this step the same way.
 */
package at.is24.mobile.finance.calculator.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.android.libcompose.scaffold.CosmaScaffold
import at.is24.mobile.android.libcompose.scaffold.CosmaTopBar
import at.is24.mobile.finance.flt_mc_new.fragments.NoFinancePartnerFoundView

class Step5NoOffersFragment : AbstractFinanceFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                CosmaTheme {
                    CosmaScaffold(
                        topBar = {
                            CosmaTopBar(
                                R.string.finquest_offers_title_get_offer,
                                onBackPressed = this@Step5NoOffersFragment::onBackPressed,
                                actions = {
                                    IconButton(onClick = this@Step5NoOffersFragment::onSaveForLaterClicked) {
                                        saveForLaterIcon()
                                    }
                                },
                            )
                        },
                    ) { innerPadding ->
                        Box(Modifier.padding(innerPadding)) { NoFinancePartnerFoundView { onBackPressed() } }
                    }
                }
            }
        }
}
