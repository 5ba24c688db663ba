package at.is24.mobile.nav.commands

import androidx.fragment.app.FragmentActivity

import at.is24.mobile.util.IntentHelper

/**
 * Navigation command that opens [url].
 */
@Deprecated("do not use this anymore - instead register activities inside which are gonna show them themselves")
data class WebPageCommand(val url: String) {
    /**
     * The activity is handed to IntentHelper.openUrl as the context the url opens from.
     */
    fun navigateFrom(activity: FragmentActivity) {
        IntentHelper.openUrl(activity, url)
    }
}
