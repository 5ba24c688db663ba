/*
 * Runs the web-based draft creation or editing flow in a web view that requires login. The start
 * URL comes from the intent's WebTarget, joined to an injected base URL and a path read through
 * Chameleon. While the activity is started, it watches the web view's back-forward list. When the
 * current URL ends in finish-draft/<id>, it stores that id in the intent and sets RESULT_OK.
 * MyListingWebResultContract launches the activity with a target and maps the returned intent to
 * Completed or Cancelled, depending on whether that id is present.
 */
package at.is24.mobile.offer.mylistings.signedin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.is24.android.R
import at.is24.mobile.common.extensions.intentExtraOrDefault
import at.is24.mobile.common.extensions.intentExtraOrNull
import at.is24.mobile.offer.mylistings.MyListingConfig
import at.is24.mobile.webview.SimpleWebViewActivity
import com.valmelix.chameleon.Chameleon
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class MyListingWebViewActivity : SimpleWebViewActivity() {

    /**
     * The lookbehind requires "finish-draft" right before the slash, and the group takes word
     * characters up to the end of the URL. So ".../finish-draft/abc123" yields "abc123", while a
     * trailing slash or a query string gives no match.
     */
    private val draftEditCompleteUrlRegex by lazy { Regex("""(?<=finish-draft)/(?<draftId>\w+)$""") }

    @Inject
    lateinit var baseUrl: String

    @Inject
    lateinit var chameleon: Chameleon

    override fun getStartUrl(): String = intent.target.getUrl(baseUrl, chameleon)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts when it returns,
            // so URL changes are only handled while it is visible.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                binding.webView.backForwardListFlow.map { it?.currentItem?.url }.collect { currentUrl ->
                    val draftEditCompleteUrlMatcher = currentUrl
                        ?.let { draftEditCompleteUrlRegex.find(it) }
                        ?.groups
                        ?.get("draftId")

                    if (draftEditCompleteUrlMatcher != null) {
                        // The id is written onto the activity's own intent, which is then returned
                        // as the result. A later matching URL overwrites the earlier id.
                        intent.newCreatedDraftId = draftEditCompleteUrlMatcher.value
                        setResult(RESULT_OK, intent)
                    }
                }
            }
        }
    }

    override fun setUpActionbar(actionBar: ActionBar) {
        super.setUpActionbar(actionBar)
        setTitle(intent.target.titleRes)
        actionBar.setHomeAsUpIndicator(null)
    }

    override fun requiresLogin(): Boolean = true

    data class MyListingWebResult(val newCreatedDraftId: String)

    /**
     * How the web flow ended, as the my-listings page handles it.
     */
    sealed class WebResultState {
        data object Completed : WebResultState()
        data object NotLoggedIn : WebResultState()
        data object LoadingError : WebResultState()
        data object Cancelled : WebResultState()
    }

    class MyListingWebResultContract : ActivityResultContract<WebTarget, WebResultState>() {
        override fun createIntent(context: Context, input: WebTarget): Intent =
            Intent(context, MyListingWebViewActivity::class.java).apply {
                // Stores the target in the intent extra that getStartUrl and setUpActionbar read
                // back.
                target = input
            }

        /**
         * The result code is ignored; the flow counts as completed only when the returned intent
         * carries a draft id, otherwise as cancelled.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): WebResultState =
            if (intent?.newCreatedDraftId != null) WebResultState.Completed else WebResultState.Cancelled
    }

    sealed class WebTarget(
        @StringRes val titleRes: Int,
    ) : Parcelable {
        @Parcelize
        data object New : WebTarget(R.string.offer_tab_mylistings) {
            /**
             * The URL is built by plain concatenation, so the base URL and the configured path
             * must supply any separator between them.
             */
            override fun getUrl(baseUrl: String, chameleon: Chameleon): String =
                "$baseUrl${chameleon.get(MyListingConfig.MYLISTING_URL_NEW_DRAFT)}"
        }

        @Parcelize
        data class Edit(val draftId: String) : WebTarget(R.string.offer_mylisting_title_edit_draft) {
            override fun getUrl(baseUrl: String, chameleon: Chameleon): String =
                "$baseUrl${chameleon.get(MyListingConfig.MYLISTING_URL_EDIT_DRAFT).replace("{draftId}", draftId)}"
        }

        abstract fun getUrl(baseUrl: String, chameleon: Chameleon): String
    }

    companion object {
        /**
         * Stays null until a finish-draft URL has been seen, and parseResult treats null as
         * Cancelled.
         */
        var Intent.newCreatedDraftId: String? by intentExtraOrNull("mylisting_draft_id")

        /**
         * An intent without this extra falls back to New.
         */
        var Intent.target: WebTarget by intentExtraOrDefault<WebTarget>("mylisting_webview_target", WebTarget.New)
    }
}
