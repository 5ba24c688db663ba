/*
 * Implements one Function0 that dispatches on classId to one of several unrelated operations, each
 * using the bound receiver cast to a specific type. Most branches call one method on the receiver
 * and return Unit. Two return values: a Boolean thread check and an alternative-names map. A
 * receiver whose type does not match its branch throws ClassCastException at the cast. The
 * no-argument constructor binds the CrashlyticsWorkers companion with classId 4, so its invoke
 * runs the thread-name check.
 */
package at.is24.mobile.shortlist

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import at.is24.android.R
import at.is24.mobile.ListingsBaseViewModel
import at.is24.mobile.expose.api.ExposeBuilder
import at.is24.mobile.resultlist.ui.dialog.SortingDialogFragment
import at.is24.mobile.resultlist.ui.viewmodel.ResultListSearchFormViewModel
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
import com.usercentrics.sdk.ui.components.cookie.UCCookiesDialog
import com.usercentrics.sdk.ui.secondLayer.UCSecondLayerView
import com.usercentrics.sdk.ui.secondLayer.UCSecondLayerViewModelImpl
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.buildAlternativeNamesMap

// Bound function reference; classId selects which referenced function is invoked
class ShortlistFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val classId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    constructor() : this(0, CrashlyticsWorkers.Companion, CrashlyticsWorkers.Companion::class.java, "isBlockingThread", "isBlockingThread()Z", 0, 4)

    override fun invoke(): Any? {
        // Ids 0 to 7 have explicit branches. Any other id, including negatives, falls through to
        // the alternative-names map, which needs a SerialDescriptor receiver.
        return when (classId) {
            0 -> onLoginClick()
            1 -> dismissSortingDialog()
            2 -> openSortingTerms()
            3 -> navigateToResultList()
            4 -> isBlockingThread()
            5 -> dismissCookiesDialog()
            6 -> collapseHeader()
            7 -> copyToClipboard()
            else -> buildAlternativeNamesMap()
        }
    }

    private fun onLoginClick(): Any {
        (this.boundReceiver as ShortlistViewModel).onLoginClicked()
        // Unit is returned as Any so each branch fits the Any? result of invoke.
        return Unit
    }

    private fun dismissSortingDialog(): Any {
        (this.boundReceiver as SortingDialogFragment).dismiss()
        return Unit
    }

    /**
     * Opens a fixed web page through the receiver's cardNavigator, passing R.string.empty as the
     * resource argument.
     */
    private fun openSortingTerms(): Any {
        (this.boundReceiver as ResultListSearchFormViewModel).cardNavigator
            .navigateToWebView(R.string.empty, "https://www.realestate.example/unternehmen/AGB/agb-sortierung.html")
        return Unit
    }

    private fun navigateToResultList(): Any {
        val viewModel = this.boundReceiver as ListingsBaseViewModel
        // The referrer comes from the same view model whose navigator handles the navigation.
        val resultListReferrer = viewModel.resultListReferrer
        viewModel.navigator.navigateToResultList(resultListReferrer)
        return Unit
    }

    /**
     * Ignores boundReceiver. The boxed Boolean depends only on the calling thread's name, so one
     * instance can return true on one thread and false on another.
     */
    private fun isBlockingThread(): Any {
        val threadName = Thread.currentThread().name
        return threadName.contains("Firebase Blocking Thread #")
    }

    private fun dismissCookiesDialog(): Any {
        val cookiesDialog = this.boundReceiver as UCCookiesDialog
        // The ?. call skips dismissal when no dialog is held. The field is cleared either way, so
        // the dialog is no longer referenced.
        cookiesDialog.dialog?.dismiss()
        cookiesDialog.dialog = null
        return Unit
    }

    private fun collapseHeader(): Any {
        (this.boundReceiver as UCSecondLayerView).collapseHeader()
        return Unit
    }

    private fun copyToClipboard(): Any {
        val viewModel = this.boundReceiver as UCSecondLayerViewModelImpl
        // A scope that is not an ExposeBuilder, or an id that is not a String, throws here before
        // the try, so only clipboard failures are swallowed.
        val clipboardLabel = (viewModel.labels.scope as ExposeBuilder).id as String
        val context = viewModel.context
        val text = viewModel.controllerId
        try {
            // If getSystemService returns null, this cast throws inside the try and the failure is
            // ignored like the others.
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(ClipData.newPlainText(clipboardLabel, text))
        } catch (e: Throwable) {
            // copying is best effort; failures are ignored
        }
        return Unit
    }

    private fun buildAlternativeNamesMap(): Any {
        return (this.boundReceiver as SerialDescriptor).buildAlternativeNamesMap()
    }
}
