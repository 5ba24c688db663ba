/*
 * Loads a resource with Integer.MIN_VALUE as width and height, Glide's SIZE_ORIGINAL, and never
 * displays it. Once its request completes it hands itself to the shared main-looper HANDLER, whose
 * callback clears it through its RequestManager.
 */
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.transition.Transition;

/** A {@link com.bumptech.glide.request.target.Target} that clears loaded resources without showing them. */
public final class PreloadTarget extends CustomTarget {
  /**
   * One static handler serves all instances. Its variant-0 callback accepts what=1 with a
   * PreloadTarget in obj.
   */
  public static final Handler HANDLER = new Handler(Looper.getMainLooper(), new PreloadTarget$1(0));
  public final RequestManager requestManager;

  public PreloadTarget(RequestManager requestManager) {
    super(Integer.MIN_VALUE, Integer.MIN_VALUE);
    this.requestManager = requestManager;
  }

  @Override
  public final void onLoadCleared(Drawable placeholder) {}

  @Override
  public final void onResourceReady(Object resource, Transition transition) {
    Request request = this.request;
    // Only a completed request is posted for clearing; a null or incomplete request leaves the
    // resource loaded.
    if (request != null && request.isComplete()) {
      HANDLER.obtainMessage(1, this).sendToTarget();
    }
  }
}
