/*
 * Declares the contract for showing a saved-search notification and for cancelling it by id.
 */
package at.is24.mobile.push.search.fulfillment

import android.content.Context
import at.is24.mobile.domain.search.SearchQuery

interface FulfillmentNotifier {
    fun dismissActiveNotification(id: Int)

    suspend fun notify(context: Context, data: SearchNotificationData, query: SearchQuery)
}
