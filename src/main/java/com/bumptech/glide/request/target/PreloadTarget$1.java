/*
 * Implements one Handler callback whose variant, fixed at construction, picks one of three message
 * handlers. Variant 0 clears a PreloadTarget through its RequestManager. Variant 1 recycles a
 * Glide Resource. Any other value shows or dismisses a Material BaseTransientBottomBar. Each
 * handler acts only on specific message.what codes, casting message.obj to the type it expects.
 * Any other code returns false so the Handler's own handleMessage runs instead. PreloadTarget
 * posts what=1 messages to a main-looper handler built with variant 0.
 */
package com.bumptech.glide.request.target;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout$LayoutParams;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewCompat$Api19Impl;

import at.is24.mobile.util.AnimationUtil$fadeOut$1;

import com.bumptech.glide.load.engine.Resource;
import com.google.android.gms.maps.zzl;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.BaseTransientBottomBar$11;
import com.google.android.material.snackbar.BaseTransientBottomBar$16;
import com.google.android.material.snackbar.BaseTransientBottomBar$Behavior;
import com.google.android.material.snackbar.BaseTransientBottomBar$SnackbarBaseLayout;
import com.google.crypto.tink.Registry$1;

import java.util.List;
import java.util.WeakHashMap;

public final class PreloadTarget$1 implements Handler.Callback {
  // Selects which of the merged handler callbacks this instance runs.
  public final int variant;

  public PreloadTarget$1(int variant) {
    this.variant = variant;
  }

  @Override
  public final boolean handleMessage(Message message) {
    switch (variant) {
      case 0:
        // Clearing runs from the queued message, so it happens after onResourceReady has returned
        // rather than inside Glide's callback.
        if (message.what == 1) {
          PreloadTarget preloadTarget = (PreloadTarget) message.obj;
          preloadTarget.requestManager.clear(preloadTarget);
          return true;
        }
        return false;
      case 1:
        // obj must be a Resource here; any other type fails the cast.
        if (message.what == 1) {
          ((Resource) message.obj).recycle();
          return true;
        }
        return false;
      default: {
        int what = message.what;
        // what 0 shows the bar; what 1, further down, dismisses it.
        if (what == 0) {
          // show the snackbar
          BaseTransientBottomBar bottomBar = (BaseTransientBottomBar) message.obj;
          BaseTransientBottomBar$SnackbarBaseLayout view = bottomBar.view;
          // The view is attached only when it has no parent yet; an already attached view goes
          // straight to the layout check.
          if (view.getParent() == null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Inside a CoordinatorLayout a fresh behavior is installed. Its delegate gets the
            // bar's managerCallback, and a fixed inset edge is set before the view is added.
            if (layoutParams instanceof CoordinatorLayout$LayoutParams) {
              CoordinatorLayout$LayoutParams params = (CoordinatorLayout$LayoutParams) layoutParams;
              BaseTransientBottomBar$Behavior behavior = new BaseTransientBottomBar$Behavior();
              Registry$1 delegate = behavior.delegate;
              delegate.getClass();
              delegate.val$keyManager = bottomBar.managerCallback;
              behavior.listener = new zzl(bottomBar, 29);
              params.setBehavior(behavior);
              params.insetEdge = 80;
            }
            // The flag is true only for the duration of the addView call, and the view is then
            // made non-visible until the show runs.
            view.addingToTargetParent = true;
            bottomBar.targetParent.addView(view);
            view.addingToTargetParent = false;
            view.setVisibility(4);
          }
          WeakHashMap viewPropertyAnimatorMap = ViewCompat.sViewPropertyAnimatorMap;
          // If the view has already been laid out, showing starts now. Otherwise only
          // pendingShowingView is set and nothing is shown here.
          if (ViewCompat$Api19Impl.isLaidOut(view)) {
            bottomBar.showViewImpl();
          } else {
            bottomBar.pendingShowingView = true;
          }
          return true;
        }
        // Codes other than 0 and 1 are left to the Handler.
        if (what != 1) {
          return false;
        }
        // dismiss the snackbar, animated only when no accessibility service is enabled
        BaseTransientBottomBar bottomBar = (BaseTransientBottomBar) message.obj;
        // arg1 carries the dismiss event code, which is passed on to the animation end listener.
        int event = message.arg1;
        AccessibilityManager accessibilityManager = bottomBar.accessibilityManager;
        boolean shouldAnimate;
        // Animation runs only when there is no AccessibilityManager, or when the list for feedback
        // type 1 is non-null and empty. A null list therefore skips animation.
        if (accessibilityManager != null) {
          List<AccessibilityServiceInfo> enabledServices = accessibilityManager.getEnabledAccessibilityServiceList(1);
          shouldAnimate = enabledServices != null && enabledServices.isEmpty();
        } else {
          shouldAnimate = true;
        }
        if (shouldAnimate) {
          BaseTransientBottomBar$SnackbarBaseLayout view = bottomBar.view;
          if (view.getVisibility() == 0) {
            // Animation mode 1 runs a 75 ms linear animation from 1 to 0. Other modes slide the
            // bar by its height.
            if (view.getAnimationMode() == 1) {
              ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.0F);
              animator.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
              animator.addUpdateListener(new BaseTransientBottomBar$11(bottomBar, 0));
              animator.setDuration(75L);
              animator.addListener(new AnimationUtil$fadeOut$1(bottomBar, event, 1));
              animator.start();
              return true;
            }
            // The slide distance includes the bottom margin when the layout params carry one, e.g.
            // 48px tall with a 16px margin animates 0..64 over 250 ms.
            ValueAnimator animator = new ValueAnimator();
            int height = view.getHeight();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            animator.setIntValues(0,
                layoutParams instanceof ViewGroup.MarginLayoutParams
                    ? height + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin : height);
            animator.setInterpolator(AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
            animator.setDuration(250L);
            animator.addListener(new AnimationUtil$fadeOut$1(bottomBar, event, 2));
            animator.addUpdateListener(new BaseTransientBottomBar$16(bottomBar));
            animator.start();
            return true;
          }
        }
        // Reached when animation is skipped or the view is not visible; the bar is hidden at once
        // with no animation.
        bottomBar.onViewHidden();
        return true;
      }
    }
  }
}
