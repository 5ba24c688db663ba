package at.is24.mobile.expose.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.expose.section.notes.NotesEditText;

/**
 * Binds a single NotesEditText inside a LinearLayout root; both fields are final.
 */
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

  /**
   * Returns the constructor's LinearLayout as a View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
