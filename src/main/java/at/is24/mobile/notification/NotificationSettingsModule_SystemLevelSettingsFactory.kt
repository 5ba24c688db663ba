/*
 * Supplies a new NotificationSystemSettingsReporting on each get call, wrapping the system
 * settings instance that the injected provider returns.
 */
package at.is24.mobile.notification

import dagger.internal.Factory
import javax.inject.Provider

public class NotificationSettingsModule_SystemLevelSettingsFactory(
    private val notificationSystemSettingsProvider: Provider<NotificationSystemSettings>,
) : Factory<NotificationSystemSettingsReporting> {

    /**
     * Nothing is cached: every call builds a fresh wrapper.
     */
    override fun get(): NotificationSystemSettingsReporting =
        NotificationSystemSettingsReporting(notificationSystemSettingsProvider.get())
}
