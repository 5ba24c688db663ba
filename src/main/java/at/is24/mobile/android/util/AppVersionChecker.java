package at.is24.mobile.android.util;

import at.is24.mobile.android.data.preferences.PreferencesServiceImpl;

import com.adcolony.sdk.a;
import com.tealium.tagmanagementdispatcher.d;

import kotlin.SynchronizedLazyImpl;

/**
 * {@link AppVersionChecker} takes care of checking the app version. It checks if the app is installed for the first time or if there is a version change.
 */
public final class AppVersionChecker
{

  public final SynchronizedLazyImpl isNewInstall$delegate;

  public final PreferencesServiceImpl preferences;

  public AppVersionChecker( PreferencesServiceImpl preferences )
  {
    this.preferences = preferences;
    // The lazy value is computed once on first access and then cached. A later refreshVersionInfo
    // does not change it.
    this.isNewInstall$delegate = a.lazy( new d( this, 7 ) );
  }

  public final void refreshVersionInfo()
  {
    PreferencesServiceImpl preferencesServiceImpl = this.preferences;
    // Clears the first start flag and records version code 34502. Each apply commits in memory and
    // writes to disk asynchronously.
    preferencesServiceImpl.sharedPreferences.edit().putBoolean( "first_start", false ).apply();
    preferencesServiceImpl.sharedPreferences.edit().putInt( "at.is24.android.release.version.code", 34502 ).apply();
  }
}
