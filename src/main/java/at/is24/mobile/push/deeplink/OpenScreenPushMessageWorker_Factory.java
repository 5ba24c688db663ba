/*
 * Holds the three providers an open-screen push worker needs: notification manager, notification
 * builder factory and URL-to-bitmap wrapper. It does not implement Factory and has no get(); like
 * the fulfillment and last-search worker factories, it only exposes its providers as public
 * fields.
 */
package at.is24.mobile.push.deeplink;

import android.app.NotificationManager;

import at.is24.mobile.common.notification.CommonNotificationBuilderFactory;
import at.is24.mobile.push.search.UrlToBitmapWrapper;

import javax.inject.Provider;

public final class OpenScreenPushMessageWorker_Factory {
  public final Provider<NotificationManager> notificationManagerProvider;

  public final Provider<CommonNotificationBuilderFactory> builderFactoryProvider;

  public final Provider<UrlToBitmapWrapper> urlToBitmapWrapperProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until a caller invokes get() on
   * one.
   */
  public OpenScreenPushMessageWorker_Factory(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<CommonNotificationBuilderFactory> builderFactoryProvider,
      Provider<UrlToBitmapWrapper> urlToBitmapWrapperProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.builderFactoryProvider = builderFactoryProvider;
    this.urlToBitmapWrapperProvider = urlToBitmapWrapperProvider;
  }
}
