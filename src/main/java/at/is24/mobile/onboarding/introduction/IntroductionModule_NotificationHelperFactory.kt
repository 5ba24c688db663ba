/*
 * Builds a new NotificationSettings on each get() call, from the IntroductionActivity that the
 * provider returns at that moment.
 */
package at.is24.mobile.onboarding.introduction

import at.is24.mobile.common.notification.NotificationSettings
import dagger.internal.Factory
import javax.inject.Provider

class IntroductionModule_NotificationHelperFactory(
    private val activityProvider: Provider<IntroductionActivity>
) : Factory<NotificationSettings> {

    override fun get(): NotificationSettings {
        return NotificationSettings(activityProvider.get())
    }
}
