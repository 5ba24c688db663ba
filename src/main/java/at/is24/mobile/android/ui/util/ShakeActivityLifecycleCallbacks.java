/*
 * Lifecycle callbacks that override only pause and resume. Each override, like the constructor,
 * does nothing beyond rejecting a null argument, and the application is not stored anywhere.
 */
package at.is24.mobile.android.ui.util;

import android.app.Activity;
import android.app.Application;

import at.is24.mobile.lifecycle.AbstractActivityLifecycleCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class ShakeActivityLifecycleCallbacks extends AbstractActivityLifecycleCallbacks {

    public ShakeActivityLifecycleCallbacks(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
