/*
 * Binds the expose_section_notes layout, a LinearLayout root containing one NotesEditText found by
 * id. Instances come from inflate, which builds and optionally attaches the tree before binding
 * it, or from bind on a root already inflated from this layout.
 */
package at.is24.mobile.expose.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import at.is24.android.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.expose.section.notes.NotesEditText;

public final class ExposeSectionNotesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NotesEditText exposeNotes;

  public ExposeSectionNotesBinding(@NonNull LinearLayout rootView,
      @NonNull NotesEditText exposeNotes) {
    this.rootView = rootView;
    this.exposeNotes = exposeNotes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExposeSectionNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExposeSectionNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false takes layout params from it while still returning the
    // new root for bind.
    View root = inflater.inflate(R.layout.expose_section_notes, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExposeSectionNotesBinding bind(@NonNull View rootView) {
    return new ExposeSectionNotesBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.expose_notes));
  }
}
