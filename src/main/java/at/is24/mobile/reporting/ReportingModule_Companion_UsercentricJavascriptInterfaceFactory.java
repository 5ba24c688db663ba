/*
 * Constructs another UsercentricJavascriptInterface on every get() call and keeps none itself, so
 * any reuse of one interface object must come from whoever caches the result.
 */
package at.is24.mobile.reporting;

import dagger.internal.Factory;

public final class ReportingModule_Companion_UsercentricJavascriptInterfaceFactory implements Factory {
    @Override
    public final Object get() {
        return new UsercentricJavascriptInterface();
    }

    /**
     * Read INSTANCE instead of constructing this factory, since it has no state and one object
     * serves all callers.
     */
    public static final class InstanceHolder {
        public static final ReportingModule_Companion_UsercentricJavascriptInterfaceFactory INSTANCE = new ReportingModule_Companion_UsercentricJavascriptInterfaceFactory();
    }
}
