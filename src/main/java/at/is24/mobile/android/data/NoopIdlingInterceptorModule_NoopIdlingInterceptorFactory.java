/*
 * Supplies a new NoopIdlingInterceptor on each get(); the held module is not used to build it.
 */
package at.is24.mobile.android.data;

import dagger.internal.Factory;

public final class NoopIdlingInterceptorModule_NoopIdlingInterceptorFactory implements Factory {
    public final NoopIdlingInterceptorModule module;

    public NoopIdlingInterceptorModule_NoopIdlingInterceptorFactory(NoopIdlingInterceptorModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // getClass() throws NullPointerException when module is null, so a missing module fails
        // here.
        module.getClass();
        return new NoopIdlingInterceptor();
    }
}
