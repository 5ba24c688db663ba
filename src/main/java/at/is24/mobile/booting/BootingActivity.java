/*
 * Contract for activities that boot the app. They expose the booting service wrapper and a flag
 * saying whether navigation is being held back.
 */
package at.is24.mobile.booting;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;

import at.is24.mobile.nav.Navigator;

public interface BootingActivity extends LifecycleOwner, Navigator {
    boolean getNeedToPostponeNavigation();

    BootingServiceWrapperImpl getBootingServiceWrapper();

    void postponeNavigation();

    void setNeedToPostponeNavigation(boolean needToPostponeNavigation);

    /** Carries out a navigation that booting held back (see postponeNavigation), once. */
    default void triggerNavigationIfPostponed(Map<String, ?> extras) {
        if (getNeedToPostponeNavigation()) {
            // The flag is cleared before navigating, so a repeated or nested call does not
            // navigate a second time.
            setNeedToPostponeNavigation(false);
            getBootingServiceWrapper().navigate((Map<String, Object>) extras);
        }
    }
}
