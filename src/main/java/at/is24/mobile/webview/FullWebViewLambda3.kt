/*
 * Packs four one-argument callbacks into one class, chosen by classId: 0 loads a url into a
 * DefaultWebView, 1 places two lists of lazy list items, 2 adds pager scroll accessibility
 * actions, and any other value builds a Material 3 SheetState. The three stored fields are reused
 * with a different meaning per branch and cast back on each call. An instance therefore only fits
 * the branch its constructor values were made for. The second constructor always yields the
 * placing branch.
 */
package at.is24.mobile.webview

import androidx.compose.foundation.lazy.LazyListMeasuredItem
import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.foundation.pager.PagerKtPagerSemanticsLambda
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.unit.Density
import at.is24.mobile.log.Logger
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

/**
 * Shared one-argument lambda; [classId] selects the behaviour:
 * 0 loads the initial url, 1 places list items, 2 sets pager scroll actions, any other value creates a [SheetState].
 */
class FullWebViewLambda3 : Lambda<Any?>, Function1<Any?, Any?> {
    private val classId: Int
    /**
     * Chooses the login path for branch 0, is handed to place for branch 1, picks vertical over
     * horizontal actions for branch 2, and is the first SheetState argument otherwise.
     */
    private val requiresLogin: Boolean
    /**
     * Holds the AuthenticationClientWrapper for branch 0, the first item list for branch 1, the
     * DefaultPagerState for branch 2 and the Density for the sheet branch. initialUrl likewise
     * holds the url, the second list, the CoroutineScope or the confirm callback.
     */
    private val authenticationClient: Any?
    private val initialUrl: Any?

    constructor(
        classId: Int,
        authenticationClient: Any?,
        initialUrl: Any?,
        requiresLogin: Boolean
    ) : super(1) {
        this.classId = classId
        this.requiresLogin = requiresLogin
        this.authenticationClient = authenticationClient
        this.initialUrl = initialUrl
    }

    constructor(
        authenticationClient: ArrayList<*>,
        initialUrl: List<*>,
        requiresLogin: Boolean
    ) : super(1) {
        this.classId = 1
        this.requiresLogin = requiresLogin
        this.authenticationClient = authenticationClient
        this.initialUrl = initialUrl
    }

    override fun invoke(p1: Any?): Any {
        when (classId) {
            0 -> {
                val view = p1 as DefaultWebView
                val url = initialUrl as String
                if (!requiresLogin) {
                    // Loading goes through post, so it runs later on the view's message queue
                    // rather than inside this call.
                    view.post {
                        view.loadUrl(
                            url
                        )
                    }
                } else {
                    try {
                        // The url is passed to authenticationUrlWithRedirect and the returned url
                        // is loaded instead.
                        val authenticationUrl =
                            (authenticationClient as AuthenticationClientWrapper).authenticationUrlWithRedirect(
                                url
                            )
                        view.post { view.loadUrl(authenticationUrl) }
                    } catch (e: Exception) {
                        // Fall back to the plain url when the login url can't be built
                        Logger.facade.e(e)
                        view.post { view.loadUrl(url) }
                    }
                }
                return Unit
            }
            1 -> {
                val scope = p1 as Placeable.PlacementScope
                val items = authenticationClient as ArrayList<*>
                // All items of the first list are placed before any of the second, each in list
                // order.
                for (index in 0 until items.size) {
                    (items[index] as LazyListMeasuredItem).place(scope, requiresLogin)
                }
                val otherItems = initialUrl as List<*>
                for (index in 0 until otherItems.size) {
                    (otherItems[index] as LazyListMeasuredItem).place(scope, requiresLogin)
                }
                return Unit
            }
            2 -> {
                val configuration = p1 as SemanticsConfiguration
                val state = authenticationClient as DefaultPagerState
                val scope = initialUrl as CoroutineScope
                // false gives the horizontal PageLeft and PageRight actions, true gives the
                // vertical PageUp and PageDown actions. Each action wraps a
                // PagerKtPagerSemanticsLambda with the same state and scope and its own code.
                if (!requiresLogin) {
                    configuration.set(
                        SemanticsActions.PageLeft,
                        AccessibilityAction(
                            action = PagerKtPagerSemanticsLambda(
                                state,
                                scope,
                                2
                            ), label = null
                        )
                    )
                    configuration.set(
                        SemanticsActions.PageRight,
                        AccessibilityAction(
                            action = PagerKtPagerSemanticsLambda(
                                state,
                                scope,
                                3
                            ), label = null
                        )
                    )
                } else {
                    configuration.set(
                        SemanticsActions.PageUp,
                        AccessibilityAction(
                            action = PagerKtPagerSemanticsLambda(
                                state,
                                scope,
                                0
                            ), label = null
                        )
                    )
                    configuration.set(
                        SemanticsActions.PageDown,
                        AccessibilityAction(
                            action = PagerKtPagerSemanticsLambda(
                                state,
                                scope,
                                1
                            ), label = null
                        )
                    )
                }
                return Unit
            }
        }
        // Reached for any classId other than 0, 1 and 2. A new SheetState is returned on every
        // call, built from the stored flag, density and confirm callback, with p1 as its initial
        // value.
        val value = p1 as SheetValue
        val density = authenticationClient as Density
        val confirmValueChange = initialUrl as (SheetValue) -> Boolean
        return SheetState(requiresLogin, density, value, confirmValueChange)
    }
}
