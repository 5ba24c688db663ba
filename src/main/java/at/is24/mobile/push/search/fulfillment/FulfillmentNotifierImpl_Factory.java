package at.is24.mobile.push.search.fulfillment;

import android.app.NotificationManager;
import android.content.Context;

import at.is24.mobile.common.notification.RichNotificationBuilder;
import at.is24.mobile.common.reporting.Reporting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FulfillmentNotifierImpl_Factory implements Factory {
  public final Provider<Context> ctxProvider;

  public final Provider<NotificationManager> notificationManagerProvider;

  public final Provider<RichNotificationBuilder> notificationBuilderProvider;

  public final Provider<Reporting> reportingProvider;

  /**
   * Parameter order mirrors the notifier constructor after the context, which the notifier does not
   * take, so each other provider is passed into the matching argument in get().
   */
  public FulfillmentNotifierImpl_Factory(Provider<Context> ctxProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<RichNotificationBuilder> notificationBuilderProvider,
      Provider<Reporting> reportingProvider) {
    this.ctxProvider = ctxProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationBuilderProvider = notificationBuilderProvider;
    this.reportingProvider = reportingProvider;
  }

  @Override
  public Object get() {
    // Returns a new notifier per call. The manager, builder and reporting providers are resolved on
    // every call, in that order.
    return new FulfillmentNotifierImpl(notificationManagerProvider.get(), notificationBuilderProvider.get(), reportingProvider.get());
  }
}
