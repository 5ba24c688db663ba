/*
 * Provides the bell icon shown in the save search floating action button, with the save search
 * call-to-action text as its accessibility description.
 */
package at.is24.mobile.resultlist.ui.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import at.is24.android.R

// Icon content of the save search floating action button
object ComposableSingletonsSaveSearchFloatingActionButtonKt {
    val saveSearchIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.brand_ic_search_alert_save_bell),
            contentDescription = stringResource(R.string.resultlist_save_search_cta),
        )
    }
}
