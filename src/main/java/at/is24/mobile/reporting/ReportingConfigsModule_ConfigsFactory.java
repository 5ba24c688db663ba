/*
 * Builds a set holding ReportingConfigs.TRACKING_MIRROR and
 * ReportingConfigs.TRACKING_VERIFICATION_ID on each get() call, and shares one factory object
 * through InstanceHolder.
 */
package at.is24.mobile.reporting;

import dagger.internal.Factory;

import kotlin.collections.SetsKt;

public final class ReportingConfigsModule_ConfigsFactory implements Factory {
    @Override
    public final Object get() {
        return SetsKt.setOf(ReportingConfigs.TRACKING_MIRROR, ReportingConfigs.TRACKING_VERIFICATION_ID);
    }

    /**
     * The JVM initializes this holder only when INSTANCE is first read, so the shared factory is
     * created lazily and exactly once.
     */
    public static final class InstanceHolder {
        public static final ReportingConfigsModule_ConfigsFactory INSTANCE = new ReportingConfigsModule_ConfigsFactory();
    }
}
