/*
 * Builds the Android notification for a saved-search push. When the payload has no listing id,
 * tapping opens the app with the whole query and hit count. When it has one, tapping opens that
 * listing, and request and save buttons are added. The picture is downloaded first, which is why
 * the method suspends. The result is assembled on the factory's builder for the given channel.
 * createSingleItemIntent builds every listing intent; the three differ only in two boolean extras.
 */
package at.is24.mobile.common.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import at.is24.android.R
import at.is24.mobile.android.MainActivityImpl
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.push.search.SearchNotificationSource
import at.is24.mobile.push.search.UrlToBitmapWrapper
import at.is24.mobile.push.search.fulfillment.SearchNotificationData
import kotlin.random.Random

class RichNotificationBuilder(
    private val context: Context,
    private val builderFactory: CommonNotificationBuilderFactory,
    private val urlToBitmapWrapper: UrlToBitmapWrapper,
) {
    /**
     * Returns a finished Notification; data.exposeId alone decides between the search-results
     * layout and the single-listing layout.
     */
    suspend fun createRichSearchNotification(
        data: SearchNotificationData,
        query: SearchQuery,
        source: SearchNotificationSource,
        notificationId: Int,
        notificationTag: String,
        channelId: String,
        deleteIntent: Intent?,
    ): Notification {
        // Assigned in exactly one branch below, so it stays a val although the two paths build it
        // differently.
        val intent: Intent
        if (data.exposeId == null) {
            val numberOfHits = data.numberOfHits
            intent = MainActivityImpl.createLaunchIntent(context, null)
            // The marker extra, whose key equals its value, is also put by createSingleItemIntent,
            // so both paths carry it.
            intent.putExtra("search.notification.intent", "search.notification.intent")
            intent.putExtra("search.notification.query", query)
                .putExtra("search.notification.source", source)
                .putExtra("search.notification.tag", notificationTag)
                .putExtra("search.notification.id", notificationId)
                .putExtra("search.notification.hits", numberOfHits)
        } else {
            // Both action flags default to false here, so a tap opens the listing without
            // triggering contact or favourite.
            intent = createSingleItemIntent(context, ExposeId(data.exposeId!!), source, notificationTag, notificationId)
        }

        val title = data.title
        val text = data.body
        val exposeId = data.exposeId
        // A null URL yields a null bitmap, which leaves the large icon empty and skips the big
        // picture style at the end.
        val bigImage: Bitmap? = data.bigPictureUrl?.let { imageUrl ->
            urlToBitmapWrapper.getBitmapFromUrl(imageUrl)
        }
        val requestIntent: Intent?
        val saveIntent: Intent?

        val actionText: String
        // For example, a payload with a listing id gets three buttons (details, request, save),
        // while one without gets a single "show matches" button.
        if (exposeId != null) {
            actionText = context.getString(R.string.search_notification_single_result_details)
            saveIntent = createSingleItemIntent(context, ExposeId(exposeId), source, notificationTag, notificationId, saveExpose = true)
            requestIntent = createSingleItemIntent(context, ExposeId(exposeId), source, notificationTag, notificationId, requestExpose = true)
        } else {
            saveIntent = null
            requestIntent = null
            actionText = context.getString(R.string.search_notification_single_result_show_matches)
        }

        // Everything in this block configures the builder returned for channelId before build() is
        // called.
        val builder = builderFactory.builder(channelId).apply {
            setShowWhen(true)
            setAutoCancel(true)
            setContentTitle(data.title)
            setCategory(null)

            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The content intent and the first action are both made from this same Intent object.
            setContentIntent(intent.toUniqueActivityPendingIntent(context))
            setContentText(text)

            setLargeIcon(bigImage)

            // Only the buttons added below appear, whatever actions the factory's builder already
            // held.
            clearActions()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            addAction(
                0,
                actionText,
                intent.toUniqueActivityPendingIntent(context)
            )
            // Adding request before save fixes the button order as details, request, save.
            if (requestIntent != null) {
                val requestText = context.getString(R.string.search_notification_single_result_request)
                requestIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                addAction(
                    0,
                    requestText,
                    requestIntent.toUniqueActivityPendingIntent(context),
                )
            }
            if (saveIntent != null) {
                val saveText = context.getString(R.string.search_notification_single_result_save)
                saveIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                addAction(
                    0,
                    saveText,
                    saveIntent.toUniqueActivityPendingIntent(context),
                )
            }

            deleteIntent?.let {
                // The system broadcasts it when the notification is swiped away (its receiver
                // tracks the dismissal), under a request code of its own as the other intents.
                setDeleteIntent(
                    PendingIntent.getBroadcast(context, Random.nextInt(), it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                )
            }
        }

        // The expanded style is applied only when a picture was loaded.
        bigImage?.let {
            // bigLargeIcon(null) hides the large icon in the expanded view, so the same picture
            // isn't shown twice.
            builder.setStyle(
                NotificationCompat.BigPictureStyle()
                    .setBigContentTitle(title)
                    .bigPicture(bigImage)
                    .bigLargeIcon(null as Bitmap?)
                    .setSummaryText(text)
            )
        }

        return builder.build()
    }
}

/**
 * Opens one listing from a search notification: the extras that the booting wrapper reads back
 * into the listing route, with the request and save flags as its contact and favourite actions.
 */
private fun createSingleItemIntent(
    context: Context,
    exposeId: ExposeId,
    source: SearchNotificationSource,
    notificationTag: String,
    notificationId: Int,
    saveExpose: Boolean = false,
    requestExpose: Boolean = false,
): Intent =
    MainActivityImpl.createLaunchIntent(context, null)
        .putExtra("search.notification.intent", "search.notification.intent")
        .putExtra("search.notification.source", source)
        .putExtra("search.notification.tag", notificationTag)
        .putExtra("search.notification.id", notificationId)
        .putExtra("search.notification.exposeId", exposeId)
        .putExtra("search.notification.expose.openContact", requestExpose)
        .putExtra("search.notification.expose.makeFavorite", saveExpose)
