/*
 * Supplies Dagger with one of several objects derived from a ChildExposeActivity, and the id
 * passed to the constructor decides which one. Each get() call asks activityProvider for the
 * activity, dereferences the module and null-checks the activity. It then returns a snackbar view
 * over the binding root, the activity itself, the referrer stored in the launch intent, the
 * activity's support fragment manager, or a coroutine scope bound to the activity's lifecycle.
 * Nothing is cached, so every call asks the provider again, and cases 0 and 4 build a new object
 * each time.
 */
package at.is24.mobile.expose;

import android.app.Activity;
import android.content.Intent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManagerImpl;

import at.is24.android.R;
import at.is24.mobile.coroutines.lifecycle.LifecycleManagedCoroutineScope;
import at.is24.mobile.expose.activity.ChildExposeActivity;
import at.is24.mobile.expose.activity.ExposeActivity;
import at.is24.mobile.expose.activity.ExposeActivity$Companion;
import at.is24.mobile.expose.activity.ExposeReferrer;
import at.is24.mobile.expose.activity.ExposeSnackbarView;

import com.adcolony.sdk.x0;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.LazyKt__LazyKt;

import okio.Okio;

public final class ChildExposeModule_SnackbarView$app_releaseFactory implements Factory {
    /**
     * Chooses the branch in get(): 0 gives the snackbar view, 1 the activity, 2 the referrer, 3
     * the fragment manager and 4 the lifecycle scope; any other value returns the activity, as 1
     * does.
     */
    public final int $r8$classId;
    /**
     * Only dereferenced by the shown code, in get() and in the static builder.
     */
    public final x0 module;
    public final Provider activityProvider;

    public ChildExposeModule_SnackbarView$app_releaseFactory(x0 childExposeModule, Provider provider, int i) {
        this.$r8$classId = i;
        this.module = childExposeModule;
        this.activityProvider = provider;
    }

    public static ExposeSnackbarView snackbarView$app_release(x0 childExposeModule, ChildExposeActivity childExposeActivity) {
        // Calling getClass() only dereferences the module, so a null module throws
        // NullPointerException before the activity is used.
        childExposeModule.getClass();
        LazyKt__LazyKt.checkNotNullParameter(childExposeActivity, "activity");
        // The binding is read when this method is called, so it must be available whenever the
        // snackbar view is requested. The root layout and the expose_contact_buttons id are passed
        // to the view.
        CoordinatorLayout coordinatorLayout = childExposeActivity.getBinding().root;
        LazyKt__LazyKt.checkNotNullExpressionValue(coordinatorLayout, "root");
        return new ExposeSnackbarView(coordinatorLayout, Integer.valueOf(R.id.expose_contact_buttons));
    }

    @Override // javax.inject.Provider
    public final Object get() {
        int i = this.$r8$classId;
        x0 childExposeModule = this.module;
        Provider provider = this.activityProvider;
        switch (i) {
            case 0:
                // Uses the static builder, so this case builds the snackbar view exactly as a
                // direct call to that method does.
                return snackbarView$app_release(childExposeModule, (ChildExposeActivity) provider.get());
            case 1:
                ChildExposeActivity childExposeActivity = (ChildExposeActivity) provider.get();
                childExposeModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(childExposeActivity, "activity");
                return childExposeActivity;
            case 2:
                Activity childExposeActivity2 = (ChildExposeActivity) provider.get();
                childExposeModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(childExposeActivity2, "activity");
                ExposeActivity$Companion exposeActivity$Companion = ExposeActivity.Companion_2;
                Intent intent = childExposeActivity2.getIntent();
                LazyKt__LazyKt.checkNotNullExpressionValue(intent, "getIntent(...)");
                exposeActivity$Companion.getClass();
                // Reads the referrer through the companion's first delegated property on the
                // launch intent, and the result is checked as non-null before it is returned.
                ExposeReferrer exposeReferrer = (ExposeReferrer) ExposeActivity.exposeReferrer$delegate.getValue(intent, ExposeActivity$Companion.$$delegatedProperties[0]);
                LazyKt__LazyKt.checkNotNullFromProvides(exposeReferrer);
                return exposeReferrer;
            case 3:
                FragmentActivity fragmentActivity = (ChildExposeActivity) provider.get();
                childExposeModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(fragmentActivity, "activity");
                FragmentManagerImpl supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                LazyKt__LazyKt.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                return supportFragmentManager;
            case 4:
                ChildExposeActivity childExposeActivity3 = (ChildExposeActivity) provider.get();
                childExposeModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(childExposeActivity3, "activity");
                // A new wrapper around the activity's lifecycle scope is created on every call.
                return new LifecycleManagedCoroutineScope(Okio.getLifecycleScope(childExposeActivity3));
            default:
                ChildExposeActivity childExposeActivity4 = (ChildExposeActivity) provider.get();
                childExposeModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(childExposeActivity4, "activity");
                return childExposeActivity4;
        }
    }
}
