/*
 * A lifecycle callback that checks its seven dependencies for null and marks itself as
 * foreground-only. Construction attaches an error-logging label to the shared application
 * coroutine scope. The start hook does nothing beyond checking that its application argument is
 * not null.
 */
package at.is24.mobile.reporting.iterable;

import at.is24.mobile.android.RequesterApplication;

import at.is24.mobile.common.notification.NotificationChannelStateRepository;
import at.is24.mobile.common.resources.StringResourceLoader;
import at.is24.mobile.coroutines.AppScopeProvider;
import at.is24.mobile.coroutines.DefaultAppScopeProvider;
import at.is24.mobile.lifecycle.ApplicationLifecycleCallbackNormalImportance;
import at.is24.mobile.reporting.wrappers.TealiumAnalytics;
import at.is24.mobile.user.UserDataRepository;

import kotlin.jvm.internal.Intrinsics;

import at.is24.mobile.common.extensions.CoroutinesExtensionsKt;

public final class IterableSubscriptionManager extends ApplicationLifecycleCallbackNormalImportance {
    public final boolean shouldOnlyRunInForeground;

    public IterableSubscriptionManager(StringResourceLoader stringResourceLoader, AppScopeProvider appScopeProvider, NotificationChannelStateRepository notificationChannelStateRepository, UserDataRepository userDataRepository, TealiumAnalytics tealiumAnalytics, IterableApiClient iterableApiClient, IterableWrapperImpl iterableWrapperImpl) {
        // Each check throws on a null argument, naming it, before any other step runs.
        Intrinsics.checkNotNullParameter(stringResourceLoader, "res");
        Intrinsics.checkNotNullParameter(appScopeProvider, "appScopeProvider");
        Intrinsics.checkNotNullParameter(notificationChannelStateRepository, "notificationChannelStateRepository");
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        Intrinsics.checkNotNullParameter(tealiumAnalytics, "tealiumAnalytics");
        Intrinsics.checkNotNullParameter(iterableApiClient, "apiClient");
        Intrinsics.checkNotNullParameter(iterableWrapperImpl, "iterableWrapper");
        // Uses the shared DefaultAppScopeProvider singleton's application scope rather than the
        // injected appScopeProvider.
        CoroutinesExtensionsKt.withErrorLogger(DefaultAppScopeProvider.INSTANCE.getApplicationScope(), "Exception in IterableSubscriptionManager");
        // Set unconditionally, so every instance reports true.
        this.shouldOnlyRunInForeground = true;
    }

    public final boolean getShouldOnlyRunInForeground() {
        return this.shouldOnlyRunInForeground;
    }

    @Override // at.is24.mobile.lifecycle.ApplicationLifecycleCallbackNormalImportance
    public final void onApplicationStarted(RequesterApplication application) {
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
