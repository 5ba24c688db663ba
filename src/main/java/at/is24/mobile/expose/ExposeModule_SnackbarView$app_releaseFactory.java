/*
 * Works like the child variant but takes an ExposeActivity from activityProvider and an
 * ExposeModule. get() null-checks the activity and then, depending on the id, returns a snackbar
 * view over the binding root, the activity, the referrer read from its launch intent, its support
 * fragment manager, or a coroutine scope tied to its lifecycle. Every call queries the provider
 * again; cases 0 and 4 create a fresh object each time.
 */
package at.is24.mobile.expose;

import android.app.Activity;
import android.content.Intent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManagerImpl;

import at.is24.android.R;
import at.is24.mobile.coroutines.lifecycle.LifecycleManagedCoroutineScope;
import at.is24.mobile.expose.activity.ExposeActivity;
import at.is24.mobile.expose.activity.ExposeActivity$Companion;
import at.is24.mobile.expose.activity.ExposeReferrer;
import at.is24.mobile.expose.activity.ExposeSnackbarView;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.LazyKt__LazyKt;

import okio.Okio;

public final class ExposeModule_SnackbarView$app_releaseFactory implements Factory {
    /**
     * Branch selector for get(): 0 gives the snackbar view, 1 the activity, 2 the referrer, 3 the
     * fragment manager and 4 the scope. Values outside 0 to 4 fall to the default branch, which
     * also returns the activity.
     */
    public final int $r8$classId;
    public final ExposeModule module;
    public final Provider activityProvider;

    public ExposeModule_SnackbarView$app_releaseFactory(ExposeModule exposeModule, Provider provider, int i) {
        this.$r8$classId = i;
        this.module = exposeModule;
        this.activityProvider = provider;
    }

    public static ExposeSnackbarView snackbarView$app_release(ExposeModule exposeModule, ExposeActivity exposeActivity) {
        // getClass() serves only as a dereference, so a null module fails with
        // NullPointerException here.
        exposeModule.getClass();
        LazyKt__LazyKt.checkNotNullParameter(exposeActivity, "activity");
        // The binding is read at call time. Its root CoordinatorLayout and the
        // expose_contact_buttons id, boxed as an Integer, become the snackbar view's arguments.
        CoordinatorLayout coordinatorLayout = exposeActivity.getBinding().root;
        LazyKt__LazyKt.checkNotNullExpressionValue(coordinatorLayout, "root");
        return new ExposeSnackbarView(coordinatorLayout, Integer.valueOf(R.id.expose_contact_buttons));
    }

    @Override // javax.inject.Provider
    public final Object get() {
        int i = this.$r8$classId;
        ExposeModule exposeModule = this.module;
        Provider provider = this.activityProvider;
        switch (i) {
            case 0:
                return snackbarView$app_release(exposeModule, (ExposeActivity) provider.get());
            case 1:
                ExposeActivity exposeActivity = (ExposeActivity) provider.get();
                exposeModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(exposeActivity, "activity");
                return exposeActivity;
            case 2:
                Activity exposeActivity2 = (ExposeActivity) provider.get();
                exposeModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(exposeActivity2, "activity");
                ExposeActivity$Companion exposeActivity$Companion = ExposeActivity.Companion_2;
                Intent intent = exposeActivity2.getIntent();
                LazyKt__LazyKt.checkNotNullExpressionValue(intent, "getIntent(...)");
                exposeActivity$Companion.getClass();
                // The referrer comes from the intent through the companion's first delegated
                // property and is checked as non-null before return.
                ExposeReferrer exposeReferrer = (ExposeReferrer) ExposeActivity.exposeReferrer$delegate.getValue(intent, ExposeActivity$Companion.$$delegatedProperties[0]);
                LazyKt__LazyKt.checkNotNullFromProvides(exposeReferrer);
                return exposeReferrer;
            case 3:
                FragmentActivity fragmentActivity = (ExposeActivity) provider.get();
                exposeModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(fragmentActivity, "activity");
                // The fragment manager is read from the activity on each call rather than stored
                // in the factory.
                FragmentManagerImpl supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                LazyKt__LazyKt.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                return supportFragmentManager;
            case 4:
                ExposeActivity exposeActivity3 = (ExposeActivity) provider.get();
                exposeModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(exposeActivity3, "activity");
                // Each call wraps the activity's lifecycle scope in a new
                // LifecycleManagedCoroutineScope.
                return new LifecycleManagedCoroutineScope(Okio.getLifecycleScope(exposeActivity3));
            default:
                ExposeActivity exposeActivity4 = (ExposeActivity) provider.get();
                exposeModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(exposeActivity4, "activity");
                return exposeActivity4;
        }
    }
}
