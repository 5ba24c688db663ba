/*
 * Resolves a link to a DeepLinkDispatch result for an activity: the shared delegate finds the
 * entry, then builds the result from the activity's intent.
 */
package at.is24.mobile.deeplink

import android.app.Activity
import android.net.Uri

import at.is24.mobile.log.Logger

import com.airbnb.deeplinkdispatch.DeepLinkResult

val deepLinkDelegate = DeepLinkDelegate(AppDeepLinkModuleRegistry(0), AppDeepLinkModuleRegistry(1))

class DeeplinkHandlerImpl {
    fun getDeepLinkResultForUrl(activity: Activity, deepLinkUri: String): DeepLinkResult {
        Logger.d("trying to find deeplink target for '$deepLinkUri'")
        val findEntry = deepLinkDelegate.findEntry(deepLinkUri)
        Logger.d("found DeepLinkDispatch target: $findEntry")
        val intent = activity.intent
        // Sets the link on the activity's own intent object, so that intent keeps this data after
        // the call.
        intent.data = Uri.parse(deepLinkUri)
        val createResult = deepLinkDelegate.createResult(activity, intent, findEntry)
        Logger.d("deep link result for $deepLinkUri: $createResult")
        return createResult
    }
}
