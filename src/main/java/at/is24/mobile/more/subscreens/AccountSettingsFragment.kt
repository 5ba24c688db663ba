/*
 * Hosts a Compose settings screen inside a fragment: the view is a ComposeView that wraps
 * SettingsContent in the Cosma theme and scaffold. The top bar's back action pops the navigation
 * back stack rather than finishing the activity.
 */
package at.is24.mobile.more.subscreens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import dagger.android.support.DaggerFragment
import at.is24.mobile.android.libcompose.scaffold.CosmaScaffold
import at.is24.mobile.android.libcompose.scaffold.CosmaTopBar

class AccountSettingsFragment : DaggerFragment() {

    /**
     * A new ComposeView is built each time the view is created, and requireContext throws if the
     * fragment is not attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CosmaTheme {
                    CosmaScaffold(
                        topBar = {
                            CosmaTopBar(
                                title = R.string.more_settings_account_settings,
                                onBackPressed = { findNavController().popBackStack() },
                            )
                        },
                        content = { SettingsContent() }
                    )
                }
            }
        }
    }
}
