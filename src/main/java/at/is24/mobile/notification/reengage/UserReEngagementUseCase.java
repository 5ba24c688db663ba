/*
 * Bundles what user re-engagement scheduling needs: a WorkManager resolved lazily from an injected
 * provider, the re-engagement preferences and notifier, Chameleon, and a mutable record of the
 * most recent reschedule day. A class-wide Constraints value is built once when the class loads.
 * isSameDayAs compares two calendars by year and day of year, so a caller can check a date against
 * dayOfRecentReschedule.
 */
package at.is24.mobile.notification.reengage;

import android.os.Build;

import androidx.work.Constraints;
import androidx.work.WorkManager;

import com.valmelix.chameleon.Chameleon;

import java.util.Calendar;

import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class UserReEngagementUseCase {
    /**
     * Built once in the static block and shared by every instance. It requires an idle device on
     * API 23 and later and imposes nothing on older devices.
     */
    public static final Constraints CONSTRAINTS;
    public final Chameleon chameleon;
    /**
     * Not final and initially null; a null value reaches isSameDayAs as a day that never matches.
     */
    public Calendar dayOfRecentReschedule;
    public final UserReEngagementNotifier notifier;
    public final UserReEngagementPreferences preferences;
    public final Lazy<WorkManager> lazyWorkManager;
    public final Provider workManagerProvider;

    static {
        Constraints constraints;
        // setRequiresDeviceIdle is available only from Marshmallow (API 23), so older releases
        // fall back to Constraints.NONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Constraints.Builder builder = new Constraints.Builder();
            builder.setRequiresDeviceIdle(true);
            constraints = builder.build();
        } else {
            constraints = Constraints.NONE;
        }
        CONSTRAINTS = constraints;
    }

    public UserReEngagementUseCase(Provider workManagerProvider, UserReEngagementPreferences preferences, UserReEngagementNotifier notifier, Chameleon chameleon) {
        Intrinsics.checkNotNullParameter(workManagerProvider, "workManagerProvider");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(notifier, "notifier");
        Intrinsics.checkNotNullParameter(chameleon, "chameleon");
        this.workManagerProvider = workManagerProvider;
        this.preferences = preferences;
        this.notifier = notifier;
        this.chameleon = chameleon;
        // workManagerProvider.get() is deferred until getWorkManager is first called. Kotlin's
        // default lazy is synchronized, so the provider runs at most once, even across threads.
        this.lazyWorkManager = LazyKt.lazy(() -> (WorkManager) workManagerProvider.get());
    }

    public final WorkManager getWorkManager() {
        return lazyWorkManager.getValue();
    }

    /**
     * Same year and day of year in the default time zone; a missing day (never rescheduled) is
     * another day.
     */
    public final boolean isSameDayAs(Calendar day, Calendar otherDay) {
        // The first argument is dereferenced and must not be null. Both fields must match: 31 Dec
        // 2023 against 1 Jan 2024 differs in year and gives false, and day 32 of 2023 against day
        // 32 of 2024 also gives false.
        return otherDay != null
            && day.get(Calendar.YEAR) == otherDay.get(Calendar.YEAR)
            && day.get(Calendar.DAY_OF_YEAR) == otherDay.get(Calendar.DAY_OF_YEAR);
    }
}
