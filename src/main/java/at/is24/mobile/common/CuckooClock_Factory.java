/*
 * Supplies many unrelated dependencies through one Dagger Factory class, picking by the integer
 * classId fixed at construction. get() switches on classId: ids 0 to 16 each map to one type or
 * value, and every other id, negative ones included, falls to a new CacheHelper. Id 4 hands back a
 * fixed string constant instead of an object.
 */
package at.is24.mobile.common;

import at.is24.mobile.android.util.ApplicationVersionProvider;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.coroutines.DefaultAppScopeProvider;
import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter;
import at.is24.mobile.domain.targeting.ExposeAdTargetingConverter;
import at.is24.mobile.expose.activity.ExposeDetailsTransitionCache;
import at.is24.mobile.expose.section.contactform.ContactFormVisibilityObserver;
import at.is24.mobile.expose.section.description.DescriptionContactReplacer;
import at.is24.mobile.nav.bottomnavigation.SectionIntentsImpl;
import at.is24.mobile.push.registration.PushToken;
import at.is24.mobile.push.search.UrlToBitmapWrapper;
import at.is24.mobile.reporting.UsercentricJavascriptInterface;
import at.is24.mobile.reporting.crash.CrashlyticsCrashReporting;
import at.is24.mobile.reporting.firebase.FirebaseAnalyticsConverter;
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference;
import at.is24.mobile.util.cache.CacheHelper;

import dagger.internal.Factory;

import kotlinx.coroutines.Dispatchers;

public final class CuckooClock_Factory implements Factory {
  // Selects which dependency this shared factory provides.
  public final int classId;

  public CuckooClock_Factory(int classId) {
    this.classId = classId;
  }

  /**
   * Holds the id 0 factory, so callers wanting CuckooClock objects share one factory object; the
   * JVM initializes this holder only on first access to INSTANCE.
   */
  public static final class InstanceHolder {
    public static final CuckooClock_Factory INSTANCE = new CuckooClock_Factory(0);
  }

  /**
   * Every call builds a new object, except ids 1 and 10, which return the shared
   * DefaultAppScopeProvider and SectionIntentsImpl instances.
   */
  @Override public final Object get() {
    switch (classId) {
      case 0:
        return new CuckooClock();
      case 1:
        return DefaultAppScopeProvider.INSTANCE;
      case 2:
        return new ApplicationVersionProvider();
      case 3:
        // Each provider built here wraps the same Dispatchers.IO dispatcher, so separate instances
        // still share one thread pool.
        return new BackgroundDispatcherProvider(Dispatchers.IO);
      case 4:
        return "https://www.portal.example";
      case 5:
        return new SearchQueryToApiParameterConverter();
      case 6:
        return new ExposeAdTargetingConverter();
      case 7:
        return new ExposeDetailsTransitionCache();
      case 8:
        return new ContactFormVisibilityObserver();
      case 9:
        return new DescriptionContactReplacer();
      case 10:
        return SectionIntentsImpl.INSTANCE;
      case 11:
        return new PushToken();
      case 12:
        return new UrlToBitmapWrapper();
      case 13:
        return new UsercentricJavascriptInterface();
      case 14:
        return new CrashlyticsCrashReporting();
      case 15:
        return new FirebaseAnalyticsConverter();
      case 16:
        return new UserInfoTrackingPreference();
      // Any id outside 0 to 16, for example 17 or -1, lands here and yields a new CacheHelper.
      default:
        return new CacheHelper();
    }
  }
}
