/*
 * Turns a push message's data map into a tappable notification on the re-engagement channel.
 * handleMessage is the entry point: it checks that the channel is active and that a body and an
 * "openscreen" value are present, then calls createNotification. createNotification fetches a
 * large icon when an image URL is given and builds a launch intent for the main activity that
 * carries the target and every data entry. It then builds the notification through the builder
 * factory and posts it with the notification manager.
 */
package at.is24.mobile.push.deeplink

import android.app.Notification
import android.app.NotificationManager
import android.content.Context

import androidx.work.WorkerParameters

import at.is24.mobile.android.MainActivityImpl
import at.is24.mobile.common.notification.CommonNotificationBuilderFactory
import at.is24.mobile.common.notification.NotificationChannelHelper
import at.is24.mobile.common.notification.toUniqueActivityPendingIntent
import at.is24.mobile.log.Logger
import at.is24.mobile.push.PushMessageWorker
import at.is24.mobile.push.search.UrlToBitmapWrapper

import kotlin.random.Random

public class OpenScreenPushMessageWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val notificationManager: NotificationManager,
    private val builderFactory: CommonNotificationBuilderFactory,
    private val urlToBitmapWrapper: UrlToBitmapWrapper,
) : PushMessageWorker(context, workerParameters) {

    /**
     * Suspends only while an image URL is being turned into a bitmap. With no
     * "notification.imageUrl" key the bitmap stays null, and a missing title is also passed on as
     * null.
     */
    suspend fun createNotification(context: Context, openScreen: String, data: Map<String, String>) {
        val body = data.get(key = "notification.body");
        val title = data.get(key = "notification.title");
        val imageUrl = data.get(key = "notification.imageUrl");
        val bitmap = imageUrl?.let { url: String ->
            this.urlToBitmapWrapper.getBitmapFromUrl(url)
        };

        val intent = MainActivityImpl.createLaunchIntent(context, null);
        intent.putExtra("openscreen", openScreen);
        // The data entries are added after "openscreen", so a data key with that name would
        // overwrite it. When called from handleMessage, both hold the same value.
        for (entry in data.entries) {
            intent.putExtra(entry.key, entry.value);
        }
        val pendingIntent = intent.toUniqueActivityPendingIntent(context.applicationContext);
        val notification =
            this.builderFactory.builder(NotificationChannelHelper.CHANNEL_REENGAGEMENT.id).apply {
                setShowWhen(true);
                setAutoCancel(true);
                setContentTitle(title);
                setCategory(Notification.CATEGORY_SOCIAL);
                setContentIntent(pendingIntent);
                setContentText(body);
                setLargeIcon(bitmap);
                clearActions();
            }.build();
        // A null tag with a random id makes each message post a separate notification instead of
        // replacing the previous one, unless two random ids happen to match.
        this.notificationManager.notify(null, Random.nextInt(), notification);
    }

    override suspend fun handleMessage(
        context: Context,
        data: Map<String, String>
    ): Result {
        Logger.d("handleMessage - data: $data");
        // An inactive channel counts as success, so the work finishes without a retry and nothing
        // is shown.
        if (!NotificationChannelHelper.CHANNEL_REENGAGEMENT.isChannelActive(context = context)) {
            Logger.i("not showing notification because channel is inactive");
            return Result.success();
        }
        val openScreen = data.get("openscreen");
        // Only the body and the target are required; a missing title or image still produces a
        // notification. A missing required field returns failure.
        if (data.get(key = "notification.body") == null || openScreen == null) {
            Logger.e("OpenScreenPushMessage without notification data")
            return Result.failure();
        }
        this.createNotification(context, openScreen, data);
        return Result.success();
    }
}
