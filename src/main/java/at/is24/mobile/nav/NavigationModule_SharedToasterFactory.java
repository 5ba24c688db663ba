/*
 * Builds a SharedToaster from a Context fetched from the injected provider on every get call. The
 * module is checked for null but takes no other part in construction, and no instance is cached
 * between calls.
 */
package at.is24.mobile.nav;

import android.content.Context;

import at.is24.mobile.brand.SharedToaster;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationModule_SharedToasterFactory implements Factory {
    public final int $r8$classId;
    public final Navigation module;
    public final Provider contextProvider;

    public NavigationModule_SharedToasterFactory(
            Navigation navigationModule, Factory factory, int i) {
        this.$r8$classId = i;
        this.module = navigationModule;
        // The Factory argument can be stored as a Provider because Dagger's Factory interface
        // extends javax.inject.Provider.
        this.contextProvider = factory;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        Navigation navigationModule = this.module;
        Provider provider = this.contextProvider;
        // Turns the provided Context into a SharedToaster.
        Context context = (Context) provider.get();
        // Calling getClass throws a NullPointerException here if the module is null, before any
        // toaster is created.
        navigationModule.getClass();
        // A null Context from the provider makes this check throw, and the error names the
        // "context" parameter.
        Intrinsics.checkNotNullParameter(context, "context");
        return new SharedToaster(context);
    }
}
