/*
 * Renders the account settings as a single full-width text row. A tap builds a WebView route
 * bundle and starts DeleteAccountWebViewActivity with it, as long as the fragment still has a
 * context.
 */
package at.is24.mobile.more.subscreens

import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.nav.Navigation

/** The account settings: deleting the account, on its web page. */
@Composable
fun AccountSettingsFragment.SettingsContent() {
    Column(modifier = Modifier.fillMaxWidth()) {
        // clickable comes before padding in the chain, so the padded area around the text is part
        // of the touch target too.
        Text(
            text = stringResource(R.string.more_account_settings_delete_account),
            modifier = Modifier
                .fillMaxWidth()
                .clickable { openDeleteAccount() }
                .padding(CosmaPadding.DEFAULT_GAP),
            style = CosmaFonts.STANDARD,
        )
    }
}

private fun AccountSettingsFragment.openDeleteAccount() {
    // The context is null once the fragment is detached, and then no activity is started.
    context?.let { context ->
        val bundle = Bundle()
        // with brings the WebView route's Bundle extension properties (url, titleId,
        // requiresLogin) into scope, and each is written into the local bundle.
        with(Navigation.Route.WebView) {
            bundle.url = "https://sso.portal.example/account/verwaltung#expandDeleteAccount"
            bundle.titleId = R.string.more_account_settings_delete_account
            bundle.requiresLogin = true
        }
        // putExtras copies the bundle's entries into the intent, so the activity receives the url,
        // the title and the login flag as extras.
        context.startActivity(Intent(context, DeleteAccountWebViewActivity::class.java).putExtras(bundle))
    }
}
