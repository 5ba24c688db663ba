package at.is24.mobile.android.util;

import android.app.Activity;

import at.is24.mobile.android.data.preferences.PreferencesServiceImpl;
import at.is24.mobile.booting.BootingFeature;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * {@link AppVersionChecker} takes care of checking the app version. It checks if the app is installed for the first time or if there is a version change.
 */
public final class AppVersionChecker
{

  public final Lazy<Boolean> isNewInstall;

  public final PreferencesServiceImpl preferences;

  public AppVersionChecker( PreferencesServiceImpl preferences )
  {
    this.preferences = preferences;
    // The lazy value is computed once on first access and then cached. A later refreshVersionInfo
    // does not change it.
    this.isNewInstall = LazyKt.lazy( () -> !preferences.getSharedPreferences().contains( "at.is24.android.release.version.code" ) );
  }

  public final void refreshVersionInfo()
  {
    // Clears the first start flag and records version code 34502. Each apply commits in memory and
    // writes to disk asynchronously.
    preferences.getSharedPreferences().edit().putBoolean( "first_start", false ).apply();
    preferences.getSharedPreferences().edit().putInt( "at.is24.android.release.version.code", 34502 ).apply();
  }

  /**
   * Shows the dialogs the system must settle before the app can run: Google Play services missing,
   * disabled or outdated. Shown on the activity in front, else on the one that booted; features are
   * the boot features done so far.
   */
  public final void showSystemRequiredDialogs( Activity bootingActivity, Activity currentActivity, Set<BootingFeature> features )
  {
    Activity activity = currentActivity.isFinishing() ? bootingActivity : currentActivity;
    GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
    int result = availability.isGooglePlayServicesAvailable( activity );
    if ( result != ConnectionResult.SUCCESS && availability.isUserResolvableError( result ) && !activity.isFinishing() )
    {
      availability.showErrorDialogFragment( activity, result, PLAY_SERVICES_REQUEST_CODE );
    }
  }

  private static final int PLAY_SERVICES_REQUEST_CODE = 9000;
}
