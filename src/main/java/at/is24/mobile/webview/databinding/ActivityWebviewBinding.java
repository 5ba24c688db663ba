package at.is24.mobile.webview.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.ui.view.ButtonWithPressAnimation;
import at.is24.mobile.webview.DefaultWebView;

/**
 * Holds the views of the web view screen. Every field is set once in the constructor and never
 * reassigned.
 */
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

  /**
   * Part of the ViewBinding contract: returns the top-level layout, which is what gets attached as
   * the screen's content.
   */
  public final LinearLayout getRoot() {
    return rootView;
  }
}
