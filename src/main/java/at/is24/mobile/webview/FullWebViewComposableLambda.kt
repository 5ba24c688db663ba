/*
 * Captures every argument of one FullWebView call so that call can be replayed. invoke receives
 * the Composer as its first argument and ignores the second. It then calls FullWebView again with
 * the stored values and passes defaultFlags through unchanged.
 */
package at.is24.mobile.webview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import at.is24.mobile.deeplink.NavControllerDeeplinkHandler
import kotlin.jvm.internal.Lambda

/**
 * Recomposes [FullWebView] with the arguments it was first called with.
 */
class FullWebViewComposableLambda(
    private val initialUrl: String,
    private val modifier: Modifier,
    private val pageLoadCallback: DefaultWebView.PageLoadCallback,
    private val jsBridgeManager: JavascriptBridgesManager?,
    private val requiresLogin: Boolean
    , private val skipCmp: Boolean, private val includesSafeScrollSpace: Boolean, private val deeplinkHandler: NavControllerDeeplinkHandler?, private val changed: Int
    , private val defaultFlags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        // The stored changed mask gets its lowest bit set and then goes through updateChangedFlags
        // before it is handed on. Every other argument is the value captured at construction.
        FullWebView(
            initialUrl,
            modifier,
            pageLoadCallback,
            jsBridgeManager,
            requiresLogin,
            skipCmp,
            includesSafeScrollSpace,
            deeplinkHandler,
            composer,
            updateChangedFlags(changed or 1),
            defaultFlags
        )
        return Unit
    }
}
