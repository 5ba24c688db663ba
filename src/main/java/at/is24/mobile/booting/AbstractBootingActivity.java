/*
 * Activity base that stores the postpone flag that the booting interface reads and writes. On
 * every resume it replays any postponed navigation, passing the launching intent's extras
 * converted to a map.
 */
package at.is24.mobile.booting;

import at.is24.mobile.android.BundleToMapKt;

import at.is24.mobile.nav.NavigatingActivity;

public abstract class AbstractBootingActivity extends NavigatingActivity implements BootingActivity {
    public boolean needToPostponeNavigation;

    @Override // at.is24.mobile.booting.BootingActivity
    public final boolean getNeedToPostponeNavigation() {
        return this.needToPostponeNavigation;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume, so the activity is fully resumed before it navigates.
        triggerNavigationIfPostponed(BundleToMapKt.toMap(getIntent().getExtras()));
    }

    @Override // at.is24.mobile.booting.BootingActivity
    public final void postponeNavigation() {
        setNeedToPostponeNavigation(true);
    }

    @Override // at.is24.mobile.booting.BootingActivity
    public final void setNeedToPostponeNavigation(boolean needToPostponeNavigation) {
        this.needToPostponeNavigation = needToPostponeNavigation;
    }
}
