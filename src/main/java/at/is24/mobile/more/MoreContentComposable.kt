/*
 * Draws the More screen as one scrolling column backed by ScoutManagerViewModel. The login state
 * and a loading flag are collected with the lifecycle and pick the top block. Every entry only
 * calls a view model method: navigateWithSlideIn, startAction, triggerLogin or triggerLogout. The
 * mortgage calculator and developer entries depend on flags read directly from the view model.
 */
package at.is24.mobile.more

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import at.is24.android.R
import at.is24.mobile.android.libcompose.widgets.CosmaButton
import at.is24.mobile.android.libcompose.widgets.CosmaDivider
import at.is24.mobile.more.viewmodel.ScoutManagerViewModel
import at.is24.mobile.nav.Navigation

/** The More screen: login, or profile entries and logout, on top, then the menu entries and the version footer. */
@Composable
fun MoreContentComposable(moreViewModel: ScoutManagerViewModel) {
    val loginState by moreViewModel.userLoginState.collectAsStateWithLifecycle()
    val showLoading by moreViewModel.showLoading.collectAsStateWithLifecycle()
    // A null login state counts as logged out, so the login button shows until a state arrives.
    val loggedIn = loginState?.isLoggedIn == true
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        // Loading takes priority over the login state. While showLoading is true, neither the
        // profile entries nor the login button are shown.
        when {
            showLoading -> CircularProgressIndicator(Modifier.padding(16.dp))
            loggedIn -> {
                // A missing profile or email shows an empty line rather than failing.
                Text(loginState?.userProfile?.email.orEmpty(), Modifier.padding(16.dp))
                MoreEntry(R.string.more_section_profile) { moreViewModel.navigateWithSlideIn(Navigation.Route.MyProfile) }
                MoreEntry(R.string.more_section_account) { moreViewModel.navigateWithSlideIn(Navigation.Route.AccountSettings) }
                MoreEntry(R.string.more_section_contact) { moreViewModel.navigateWithSlideIn(Navigation.Route.ContactSettings) }
                MoreEntry(R.string.more_logout) { moreViewModel.triggerLogout() }
            }
            else -> CosmaButton(
                onClick = { moreViewModel.triggerLogin() },
                text = stringResource(R.string.more_login),
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            )
        }
        // Everything below the divider is shown whatever the login state.
        CosmaDivider(padding = 0.dp)
        MoreEntry(R.string.more_section_notifications) { moreViewModel.navigateWithSlideIn(Navigation.Route.PushNotificationSettings) }
        // Language and rate-app pass a MoreAction to startAction instead of navigating to a route.
        MoreEntry(R.string.more_section_language) { moreViewModel.startAction(Navigation.Route.More.MoreAction.ChangeLanguage) }
        if (moreViewModel.showMortgageCalculator) {
            MoreEntry(R.string.mortgage_calculator_title) { moreViewModel.navigateWithSlideIn(Navigation.Route.MortgageCalc) }
        }
        MoreEntry(R.string.more_feedback_title) { moreViewModel.navigateWithSlideIn(Navigation.Route.Feedback) }
        MoreEntry(R.string.more_feedback_rate_app) { moreViewModel.startAction(Navigation.Route.More.MoreAction.OpenStore) }
        MoreEntry(R.string.more_section_tracking_infos) { moreViewModel.navigateWithSlideIn(Navigation.Route.TrackingInfo) }
        MoreEntry(R.string.more_section_used_libraries) { moreViewModel.navigateWithSlideIn(Navigation.Route.ThirdPartyLicenses) }
        if (moreViewModel.showDeveloperSettings) {
            MoreEntry(R.string.more_section_config_screen) { moreViewModel.navigateWithSlideIn(Navigation.Route.ChameleonConfig) }
            MoreEntry(R.string.more_section_components_viewer) { moreViewModel.navigateWithSlideIn(Navigation.Route.ComponentsViewer) }
        }
        // The version footer is always the last item.
        Text(moreViewModel.versionInfo, Modifier.padding(16.dp))
    }
}

@Composable
private fun MoreEntry(@StringRes title: Int, onClick: () -> Unit) {
    // clickable comes before padding, so each entry's whole padded full-width area is tappable.
    Text(stringResource(title), Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp))
}
