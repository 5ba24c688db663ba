package at.is24.mobile.nav;

import android.os.Bundle;
import at.is24.mobile.inject.DaggerLifecycleActivity;

/**
 * Base for activities that are a NoNavControllerNavigator.
 */
public abstract class NavigatingActivity extends DaggerLifecycleActivity implements NoNavControllerNavigator {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPreCreate();
    }

    /**
     * Runs once injection is done, before the subclass's own onCreate body.
     */
    public void onPreCreate() {
    }
}
