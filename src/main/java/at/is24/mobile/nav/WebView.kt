package at.is24.mobile.nav

import android.os.Bundle
import androidx.annotation.StringRes

data object WebView : Route(route = "webview") {
    /**
     * Non-null with no default, so createRoute always sets it.
     */
    var Bundle.url: String by bundleExtra<String>(name = "url")
    /**
     * Reads as false when never set.
     */
    var Bundle.requiresLogin: Boolean by bundleExtraOrDefault<Boolean>(
        name = "requiresLogin",
        default = false,
    )

    /** should always be a string resId */
    var Bundle.titleId: Int? by bundleExtraOrNull<Int>(name = "titleId")

    fun createRoute(
        url: String,
        @StringRes titleId: Int,
        requiresLogin: Boolean,
    ): Route {
        // Always sets all three extras, even though titleId is declared nullable.
        return Navigation.createRoute(
            route = this,
            bundleSetter = {
                this.url = url
                this.titleId = titleId
                this.requiresLogin = requiresLogin
            },
        )
    }
}
