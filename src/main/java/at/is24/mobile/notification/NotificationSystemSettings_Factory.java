/*
 * Creates NotificationSystemSettings from the platform NotificationManager and the AndroidX
 * NotificationManagerCompat, each taken from its provider when get() runs. Every call builds a new
 * settings object, and the constructor only keeps the providers.
 */
package at.is24.mobile.notification;

import android.app.NotificationManager;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationSystemSettings_Factory implements Factory<NotificationSystemSettings> {
  public final Provider<NotificationManager> notificationManagerProvider;

  public final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  public NotificationSystemSettings_Factory(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
  }

  @Override
  public NotificationSystemSettings get() {
    // The platform manager is passed first and the compat manager second, matching the settings
    // constructor.
    return new NotificationSystemSettings(notificationManagerProvider.get(), notificationManagerCompatProvider.get());
  }
}
