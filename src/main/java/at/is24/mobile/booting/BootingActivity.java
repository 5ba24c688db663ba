package at.is24.mobile.booting;

import androidx.lifecycle.LifecycleOwner;

import at.is24.mobile.nav.Navigator;

/**
 * Contract for activities that can defer navigation during booting.
 */
public interface BootingActivity extends LifecycleOwner, Navigator {
    boolean getNeedToPostponeNavigation();

    BootingServiceWrapperImpl getBootingServiceWrapper();

    void postponeNavigation();

    void setNeedToPostponeNavigation(boolean z);
}
