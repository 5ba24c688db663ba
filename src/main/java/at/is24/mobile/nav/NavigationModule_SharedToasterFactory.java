package at.is24.mobile.nav;

import android.content.Context;

import at.is24.mobile.brand.SharedToaster;
import at.is24.mobile.nav.bottomnavigation.BottomNavigationRouter;
import at.is24.mobile.nav.bottomnavigation.SectionIntentsImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.LazyKt__LazyKt;

public final class NavigationModule_SharedToasterFactory implements Factory {
    public final int $r8$classId;
    public final NavigationModule module;
    /**
     * What this provider must supply depends on $r8$classId; a provider of the wrong type fails
     * with ClassCastException in get.
     */
    public final Provider contextProvider;

    public NavigationModule_SharedToasterFactory(
            NavigationModule navigationModule, Factory factory, int i) {
        this.$r8$classId = i;
        this.module = navigationModule;
        this.contextProvider = factory;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        int i = this.$r8$classId;
        NavigationModule navigationModule = this.module;
        Provider provider = this.contextProvider;
        // Id 0 turns the provided Context into a SharedToaster; any other id turns a
        // SectionIntentsImpl into a BottomNavigationRouter.
        switch (i) {
            case 0:
                Context context = (Context) provider.get();
                navigationModule.getClass();
                // A null context is rejected before the toaster is built.
                LazyKt__LazyKt.checkNotNullParameter(context, "context");
                return new SharedToaster(context);
            default:
                SectionIntentsImpl sectionIntentsImpl = (SectionIntentsImpl) provider.get();
                navigationModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(sectionIntentsImpl, "sectionIntents");
                return new BottomNavigationRouter(sectionIntentsImpl);
        }
    }
}
