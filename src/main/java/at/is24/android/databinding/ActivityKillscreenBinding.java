/*
 * View binding for the activity_killscreen layout, holding its ConstraintLayout root, a button and
 * a text view. inflate builds the layout without a parent and looks up both children by id beneath
 * the root.
 */
package at.is24.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.is24.android.R;

public final class ActivityKillscreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView textView;

  public ActivityKillscreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKillscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no parent layout params and is not
    // attached; the caller attaches it.
    View root = inflater.inflate(R.layout.activity_killscreen, null, false);
    // The layout root must be a ConstraintLayout for this cast to succeed; each child is found by
    // its id beneath that root.
    return new ActivityKillscreenBinding((ConstraintLayout) root,
        ViewBindings.findChildViewById(root, R.id.button), ViewBindings.findChildViewById(root, R.id.textView));
  }
}
