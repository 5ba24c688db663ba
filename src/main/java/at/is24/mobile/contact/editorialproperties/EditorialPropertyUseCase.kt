/*
 * Decides what happens when an editorial expose is opened. If the allowance checker says the
 * contact request should be guarded, the login wall is shown on the given host. Otherwise the
 * first link of the expose opens in a web view route. Without a link, an error is only logged.
 */
package at.is24.mobile.contact.editorialproperties

import at.is24.android.R
import at.is24.mobile.domain.attachment.LinkAttachment
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.Navigation.Route
import at.is24.mobile.nav.NavigatorImpl
import at.is24.mobile.nav.login.LoginWallSource
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker

class EditorialPropertyUseCase(
    val userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    val navigator: NavigatorImpl,
) {

    fun checkPermissionAndOpenExposeInWebView(
        canHostLoginWall: CanHostLoginWall,
        expose: BaseExpose,
        loginWallSource: LoginWallSource,
    ) {
        if (userFeatureAllowanceChecker.shouldGuardContactRequest(expose)) {
            userFeatureAllowanceChecker.showWall(canHostLoginWall, expose, loginWallSource)
        } else {
            // firstOrNull gives null for an empty links list, which leads to the logging branch
            // below.
            val attachment: LinkAttachment? = expose.links.firstOrNull() as LinkAttachment?
            if (attachment != null) {
                navigator.navigate(
                    Route.WebView.createRoute(attachment.url, R.string.expose_editorial_property_webview_title, false)
                )
            } else {
                // The exception is only passed to the logger and never thrown, so the call returns
                // normally without navigating.
                Logger.facade.e(
                    IllegalArgumentException(
                        "Error opening link-url for editorial property - no link data available for expose id '${expose.id}'"
                    )
                )
            }
        }
    }
}
