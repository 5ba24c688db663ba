package at.is24.mobile.finance.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FinanceEmptyActivityBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout content;

  public FinanceEmptyActivityBinding(FrameLayout rootView, FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  public FrameLayout getRoot() {
    // Returns rootView, not content. The two fields are held as separate references.
    return rootView;
  }
}
