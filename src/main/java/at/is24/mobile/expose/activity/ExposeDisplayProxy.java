/*
 * Holds the state around an expose details transition: a flag set once the transition ends, the
 * transition together with the end listener registered on it, an optional listener, and the shared
 * transition cache. The constructor creates the end listener bound to this proxy. release() clears
 * the cache's title image entries and drops every reference.
 */
package at.is24.mobile.expose.activity;

import android.transition.Transition;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.LazyKt__LazyKt;

public final class ExposeDisplayProxy {
    /**
     * Set to true by the end callback before it posts its follow-up work.
     */
    public final AtomicBoolean animationFinished;
    public boolean shouldCancelTransition;
    public ExposeDisplayProxy$Listener listener;
    public Transition transition;
    public ExposeDisplayProxy$special$$inlined$createTransitionListener$1 transitionListener;
    public final ExposeDetailsTransitionCache transitionResources;

    public ExposeDisplayProxy(ExposeDetailsTransitionCache exposeDetailsTransitionCache) {
        LazyKt__LazyKt.checkNotNullParameter(exposeDetailsTransitionCache, "transitionResources");
        this.transitionResources = exposeDetailsTransitionCache;
        this.animationFinished = new AtomicBoolean(false);
        this.transitionListener = new ExposeDisplayProxy$special$$inlined$createTransitionListener$1(this);
    }

    public final void release() {
        ExposeDetailsTransitionCache exposeDetailsTransitionCache = this.transitionResources;
        exposeDetailsTransitionCache.titleImage = null;
        exposeDetailsTransitionCache.titleImageTransitionName = null;
        // The listener is removed before the fields are nulled, because once they are null no
        // reference is left to detach it with.
        Transition transition = this.transition;
        if (transition != null) {
            transition.removeListener(this.transitionListener);
        }
        this.transition = null;
        this.transitionListener = null;
        this.listener = null;
    }
}
