package at.is24.mobile.notification.reengage;

import android.os.Build;

import androidx.work.Constraints;

import at.is24.mobile.home.HomeActivity$scope$2;

import com.valmelix.chameleon.Chameleon;

import java.util.Calendar;

import javax.inject.Provider;

import kotlin.LazyKt__LazyKt;
import kotlin.SynchronizedLazyImpl;

public final class UserReEngagementUseCase {
    public static final Constraints CONSTRAINTS;
    public final Chameleon chameleon;
    public Calendar dayOfRecentReschedule;
    public final UserReEngagementNotifier notifier;
    public final UserReEngagementPreferences preferences;
    public final SynchronizedLazyImpl workManager$delegate;
    public final Provider workManagerProvider;

    static {
        Constraints constraints;
        // Builder.requiresDeviceIdle is an API 23 setting, so older devices get Constraints.NONE
        // and their work may run while the device is in use.
        if (Build.VERSION.SDK_INT >= 23) {
            Constraints.Builder builder = new Constraints.Builder();
            builder.requiresDeviceIdle = true;
            constraints = builder.build();
        } else {
            constraints = Constraints.NONE;
        }
        CONSTRAINTS = constraints;
    }

    public UserReEngagementUseCase(Provider provider, UserReEngagementPreferences userReEngagementPreferences, UserReEngagementNotifier userReEngagementNotifier, Chameleon chameleon) {
        // Each check throws as soon as a Kotlin-declared non-null argument arrives as null, before
        // any field is assigned.
        LazyKt__LazyKt.checkNotNullParameter(provider, "workManagerProvider");
        LazyKt__LazyKt.checkNotNullParameter(userReEngagementPreferences, "preferences");
        LazyKt__LazyKt.checkNotNullParameter(userReEngagementNotifier, "notifier");
        LazyKt__LazyKt.checkNotNullParameter(chameleon, "chameleon");
        this.workManagerProvider = provider;
        this.preferences = userReEngagementPreferences;
        this.notifier = userReEngagementNotifier;
        this.chameleon = chameleon;
        // The lazy value is computed once, on the first access, under a lock, rather than here in
        // the constructor.
        this.workManager$delegate = LazyKt__LazyKt.lazy(new HomeActivity$scope$2(this, 14));
    }
}
