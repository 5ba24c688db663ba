/*
 * Binds the views of the activity_webview layout to typed fields. inflate turns the layout
 * resource into a view tree and hands it to bind, which looks up five child views by ID. bind then
 * wraps those views, with the root LinearLayout, in one binding object whose fields never change
 * afterwards.
 */
package at.is24.mobile.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.is24.android.R;

import at.is24.mobile.ui.view.ButtonWithPressAnimation;
import at.is24.mobile.webview.DefaultWebView;

public final class ActivityWebviewBinding implements ViewBinding {
  public final ButtonWithPressAnimation noConnectionButton;

  public final LinearLayout noConnectionView;

  public final ProgressBar progressView;

  public final LinearLayout rootView;

  public final Toolbar toolbar;

  public final DefaultWebView webView;

  public ActivityWebviewBinding(LinearLayout rootView, ButtonWithPressAnimation noConnectionButton,
      LinearLayout noConnectionView, ProgressBar progressView, Toolbar toolbar, DefaultWebView webView) {
    this.rootView = rootView;
    this.noConnectionButton = noConnectionButton;
    this.noConnectionView = noConnectionView;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public final LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, no parent generates the root's layout parameters,
    // and the returned root is not attached to any view yet.
    return bind(inflater.inflate(R.layout.activity_webview, null, false));
  }

  public static ActivityWebviewBinding bind(View rootView) {
    // The index order here must match the casts below: views[0] becomes the button and views[4]
    // the web view.
    int[] ids = {R.id.noConnectionButton, R.id.noConnectionView, R.id.progressView, R.id.toolbar, R.id.webView};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // Fails on the first missing ID and names its resource, so a layout edit that drops one of
        // these views surfaces at bind time instead of leaving a null field.
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // The root itself is cast to LinearLayout, so a layout whose root is another view type throws
    // ClassCastException here.
    return new ActivityWebviewBinding((LinearLayout) rootView, (ButtonWithPressAnimation) views[0],
        (LinearLayout) views[1], (ProgressBar) views[2], (Toolbar) views[3], (DefaultWebView) views[4]);
  }
}
