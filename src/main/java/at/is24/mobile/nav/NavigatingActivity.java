package at.is24.mobile.nav;

import at.is24.mobile.inject.DaggerLifecycleActivity;

/**
 * Base for activities that are a NoNavControllerNavigator. It adds no members of its own.
 */
public abstract class NavigatingActivity extends DaggerLifecycleActivity implements NoNavControllerNavigator {
}
