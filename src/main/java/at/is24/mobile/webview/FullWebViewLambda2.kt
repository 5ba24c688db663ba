/*
 * Packs two one-argument callbacks into one class, chosen by classId. With 0 it casts its argument
 * to DefaultWebView, otherwise ignores it, and calls AdjustBridge.unregister. Every other value
 * writes web view route settings into a Bundle.
 */
package at.is24.mobile.webview

import android.os.Bundle
import at.is24.android.R
import at.is24.mobile.nav.Navigation
import com.adjust.sdk.webbridge.AdjustBridge
import kotlin.jvm.internal.Lambda

/**
 * Shared one-argument lambda; [classId] 0 unregisters the Adjust bridge,
 * any other value fills the web view route bundle for deleting the account.
 */
class FullWebViewLambda2 : Lambda<Any?>, Function1<Any?, Any?> {
    private val classId: Int

    constructor(arity: Int, classId: Int) : super(arity) {
        this.classId = classId
    }

    override fun invoke(p1: Any?): Any {
        when (classId) {
            0 -> {
                p1 as DefaultWebView
                AdjustBridge.unregister()
                return Unit
            }
            else -> {
                val bundle = p1 as Bundle
                // Inside with, url, titleId and requiresLogin resolve through
                // Navigation.Route.WebView and are written into the given bundle.
                with(Navigation.Route.WebView) {
                    bundle.url = "https://sso.portal.example/account/verwaltung#expandDeleteAccount"
                    bundle.titleId = R.string.more_account_settings_delete_account
                    bundle.requiresLogin = true
                }
                return Unit
            }
        }
    }
    companion object {
        /**
         * This shared instance has classId 0, so it only unregisters; the bundle branch needs its
         * own instance.
         */
        @JvmField
        val INSTANCE: FullWebViewLambda2 = FullWebViewLambda2(1, 0)
    }
}
