/*
 * Describes a navigation to an expose screen and carries it out from a given FragmentActivity.
 * navigateFrom has the ExposeActivity companion build the launch intent from the id, referrer,
 * child flag, gallery index and expose. With shared elements, it starts the activity with a scene
 * transition over the title picture and whichever bars exist. Without them, it marks the intent to
 * disable transitions and starts the activity for a result. equals, hashCode and toString cover
 * all six fields, so commands holding equal values compare equal.
 */
package at.is24.mobile.expose.activity;

import android.content.Intent;
import android.view.View;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.work.InputMergerFactory$1;

import at.is24.android.R;
import at.is24.mobile.domain.expose.BaseExpose;
import at.is24.mobile.domain.expose.ExposeId;
import at.is24.mobile.nav.Navigator$Command;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.LazyKt__LazyKt;
import kotlin.reflect.KProperty;

public final class ExposeNavigationCommand implements Navigator$Command {
    public final ExposeId exposeId;
    /**
     * Passed unchanged into the launch intent; it becomes 0 when bit 0x10 is set in the
     * constructor's mask.
     */
    public final int galleryPositionIndex;
    public final boolean forChild;
    public final BaseExpose expose;
    public final ExposeReferrer referrer;
    /**
     * When null, navigateFrom starts the activity with transitions disabled. Otherwise their title
     * picture becomes the first shared element.
     */
    public final TransitionElements sharedElements;

    public ExposeNavigationCommand(ExposeId exposeId, ExposeReferrer exposeReferrer, boolean forChild, int galleryPositionIndex,
            TransitionElements transitionElements, int defaultsMask) {
        LazyKt__LazyKt.checkNotNullParameter(exposeId, "exposeId");
        // bits in defaultsMask select the default value for the matching argument
        boolean z = (defaultsMask & 8) != 0 ? false : forChild;
        // Example: mask 0x30 with index 5 and elements set gives index 0 and null elements, while
        // forChild stays as passed. Mask 0 keeps all three arguments.
        int i = (defaultsMask & 0x10) != 0 ? 0 : galleryPositionIndex;
        TransitionElements elements = (defaultsMask & 0x20) != 0 ? null : transitionElements;
        this.exposeId = exposeId;
        this.referrer = exposeReferrer;
        // The constructor never takes an expose, so this field is null and newIntent receives null
        // for it.
        this.expose = null;
        this.forChild = z;
        this.galleryPositionIndex = i;
        this.sharedElements = elements;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExposeNavigationCommand)) {
            return false;
        }
        ExposeNavigationCommand exposeNavigationCommand = (ExposeNavigationCommand) obj;
        return LazyKt__LazyKt.areEqual(this.exposeId, exposeNavigationCommand.exposeId) && LazyKt__LazyKt.areEqual(this.referrer, exposeNavigationCommand.referrer) && LazyKt__LazyKt.areEqual(this.expose, exposeNavigationCommand.expose) && this.forChild == exposeNavigationCommand.forChild && this.galleryPositionIndex == exposeNavigationCommand.galleryPositionIndex && LazyKt__LazyKt.areEqual(this.sharedElements, exposeNavigationCommand.sharedElements);
    }

    public final int hashCode() {
        // Combines the fields in the order equals uses, with multiplier 31. referrer and exposeId
        // are dereferenced directly, so both must be non-null. A null expose or null shared
        // elements contributes 0, and forChild contributes 1231 or 1237.
        int hashCode = (this.referrer.hashCode() + (this.exposeId.hashCode() * 31)) * 31;
        BaseExpose baseExpose = this.expose;
        int hashCode2 = ((((((hashCode + (baseExpose == null ? 0 : baseExpose.hashCode())) * 31) + (this.forChild ? 1231 : 1237)) * 31) + this.galleryPositionIndex) * 31);
        TransitionElements transitionElements = this.sharedElements;
        return hashCode2 + (transitionElements != null ? transitionElements.hashCode() : 0);
    }

    public final String toString() {
        return "ExposeNavigationCommand(exposeId=" + this.exposeId + ", referrer=" + this.referrer + ", expose=" + this.expose + ", forChild=" + this.forChild + ", galleryPositionIndex=" + this.galleryPositionIndex + ", sharedElements=" + this.sharedElements + ")";
    }

    public final void navigateFrom(FragmentActivity fragmentActivity) {
        ExposeActivity$Transition none;
        LazyKt__LazyKt.checkNotNullParameter(fragmentActivity, "activity");
        ExposeActivity$Companion exposeActivity$Companion = ExposeActivity.Companion_2;
        BaseExpose baseExpose = this.expose;
        boolean z = this.forChild;
        int i = this.galleryPositionIndex;
        TransitionElements transitionElements = this.sharedElements;
        // Shared elements select the scene-transition path; without them the None transition is
        // used.
        if (transitionElements != null) {
            none = new ExposeActivity$Transition$Shared(transitionElements);
        } else {
            none = ExposeActivity$Transition$None.INSTANCE;
        }
        exposeActivity$Companion.getClass();
        ExposeId exposeId = this.exposeId;
        LazyKt__LazyKt.checkNotNullParameter(exposeId, "exposeId");
        ExposeReferrer exposeReferrer = this.referrer;
        LazyKt__LazyKt.checkNotNullParameter(exposeReferrer, "referrer");
        Intent intent = ExposeActivity$Companion.newIntent(fragmentActivity, exposeReferrer, exposeId, z, i, baseExpose);
        boolean z2 = none instanceof ExposeActivity$Transition$None;
        KProperty[] kPropertyArr = ExposeActivity$Companion.$$delegatedProperties;
        // None path: the fourth delegated property sets the disable-transition flag on the intent,
        // and the activity is started for a result with request code 0.
        if (z2) {
            ExposeActivity.disableTransition$delegate.setValue(intent, kPropertyArr[3], Boolean.TRUE);
            fragmentActivity.startActivityForResult(intent, 0);
            return;
        }
        if (none instanceof ExposeActivity$Transition$Pending) {
            ExposeActivity$Transition$Pending exposeActivity$Transition$Pending = (ExposeActivity$Transition$Pending) none;
            ExposeActivity.finishTransition$delegate.setValue(intent, kPropertyArr[4], exposeActivity$Transition$Pending.getFinishTransition());
            fragmentActivity.startActivity(intent);
            fragmentActivity.overridePendingTransition(exposeActivity$Transition$Pending.getStartTransition().enterAnimation, exposeActivity$Transition$Pending.getStartTransition().exitAnimation);
            return;
        }
        if (none instanceof ExposeActivity$Transition$Shared) {
            TransitionElements transitionElements2 = ((ExposeActivity$Transition$Shared) none).getSharedElements();
            LazyKt__LazyKt.checkNotNullParameter(transitionElements2, "sharedElements");
            // Pairs are collected in this order: the title picture with its transition name, then
            // the toolbar and app bar only if each has a transition name, then the system status
            // and navigation bar backgrounds if present, under fixed platform names.
            ArrayList arrayList = new ArrayList();
            View titlePicture = transitionElements2.getTitlePicture();
            String transitionName = transitionElements2.getTransitionName();
            arrayList.add(new Pair(titlePicture, transitionName));
            View findViewById = fragmentActivity.findViewById(R.id.toolbar);
            Pair pair = (findViewById != null ? findViewById.getTransitionName() : null) != null ? new Pair(findViewById, findViewById.getTransitionName()) : null;
            if (pair != null) {
                arrayList.add(pair);
            }
            View findViewById2 = fragmentActivity.findViewById(R.id.app_bar_layout);
            Pair pair2 = (findViewById2 != null ? findViewById2.getTransitionName() : null) != null ? new Pair(findViewById2, findViewById2.getTransitionName()) : null;
            if (pair2 != null) {
                arrayList.add(pair2);
            }
            // Listing the system bar backgrounds as shared elements lets them take part in the
            // transition instead of fading with the window content.
            View findViewById3 = fragmentActivity.findViewById(android.R.id.statusBarBackground);
            if (findViewById3 != null) {
                arrayList.add(new Pair(findViewById3, "android:status:background"));
            }
            View findViewById4 = fragmentActivity.findViewById(android.R.id.navigationBarBackground);
            if (findViewById4 != null) {
                arrayList.add(new Pair(findViewById4, "android:navigation:background"));
            }
            // Example: with a toolbar that has a transition name, no app bar and both system bars
            // present, the array holds four pairs, in the order title picture, toolbar, status
            // bar, navigation bar.
            Object[] array = arrayList.toArray(new Pair[0]);
            Pair[] pairArr = (Pair[]) array;
            // The pairs go into the scene-transition options bundle. This path uses startActivity
            // without a result, unlike the None path.
            fragmentActivity.startActivity(intent, InputMergerFactory$1.makeSceneTransitionAnimation(fragmentActivity, Arrays.copyOf(pairArr, pairArr.length)).toBundle());
        }
    }
}
