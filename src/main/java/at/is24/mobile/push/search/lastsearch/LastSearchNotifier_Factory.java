package at.is24.mobile.push.search.lastsearch;

import android.app.NotificationManager;
import android.content.Context;

import at.is24.mobile.common.notification.RichNotificationBuilder;
import at.is24.mobile.common.reporting.Reporting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastSearchNotifier_Factory implements Factory {
  public final Provider<Context> ctxProvider;

  public final Provider<NotificationManager> notificationManagerProvider;

  public final Provider<RichNotificationBuilder> notificationBuilderProvider;

  public final Provider<Reporting> reportingProvider;

  /**
   * Parameter order matches the LastSearchNotifier constructor after the context, which the notifier
   * does not take, so get() can pass each other provider straight through.
   */
  public LastSearchNotifier_Factory(Provider<Context> ctxProvider,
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
    // Every call builds a new notifier. Manager, builder and reporting are provided in that order
    // each time.
    return new LastSearchNotifier(notificationManagerProvider.get(), notificationBuilderProvider.get(), reportingProvider.get());
  }
}
