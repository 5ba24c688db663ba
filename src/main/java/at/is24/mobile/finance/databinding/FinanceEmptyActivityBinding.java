/*
 * View binding for the finance_empty_activity layout, whose FrameLayout root is exposed together
 * with a nested content FrameLayout.
 */
package at.is24.mobile.finance.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import at.is24.android.R;

public final class FinanceEmptyActivityBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout content;

  public FinanceEmptyActivityBinding(FrameLayout rootView, FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FinanceEmptyActivityBinding inflate(LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached, so the caller must attach the
    // root itself; content holds whatever findViewById returns for R.id.content.
    FrameLayout rootView = (FrameLayout) inflater.inflate(R.layout.finance_empty_activity, null, false);
    return new FinanceEmptyActivityBinding(rootView, rootView.findViewById(R.id.content));
  }
}
