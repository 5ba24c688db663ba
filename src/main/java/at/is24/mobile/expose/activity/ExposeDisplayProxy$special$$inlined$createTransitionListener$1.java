/*
 * Transition listener that acts only when a transition ends: it marks its ExposeDisplayProxy's
 * animation as finished and then posts follow-up work for that proxy to the main thread. The other
 * callbacks only check their argument.
 */
package at.is24.mobile.expose.activity;

import android.os.Handler;
import android.os.Looper;
import android.transition.Transition;

import com.adcolony.sdk.d$n;

import kotlin.LazyKt__LazyKt;

public final class ExposeDisplayProxy$special$$inlined$createTransitionListener$1 implements Transition.TransitionListener {
    public final ExposeDisplayProxy proxy;

    public ExposeDisplayProxy$special$$inlined$createTransitionListener$1(ExposeDisplayProxy exposeDisplayProxy) {
        this.proxy = exposeDisplayProxy;
    }

    public final void onTransitionEnd(Transition transition) {
        LazyKt__LazyKt.checkNotNullParameter(transition, "transition");
        // Detached first, so the same transition cannot call back into this proxy again.
        transition.removeListener(this);
        this.proxy.animationFinished.set(true);
        // Posting through a main-looper Handler runs the work on the UI thread after this callback
        // returns, with the finished flag already set.
        new Handler(Looper.getMainLooper()).post(new d$n(this.proxy, 15));
    }

    public final void onTransitionCancel(Transition transition) {
        LazyKt__LazyKt.checkNotNullParameter(transition, "transition");
    }

    public final void onTransitionPause(Transition transition) {
        LazyKt__LazyKt.checkNotNullParameter(transition, "transition");
    }

    public final void onTransitionResume(Transition transition) {
        LazyKt__LazyKt.checkNotNullParameter(transition, "transition");
    }

    public final void onTransitionStart(Transition transition) {
        LazyKt__LazyKt.checkNotNullParameter(transition, "transition");
    }
}
