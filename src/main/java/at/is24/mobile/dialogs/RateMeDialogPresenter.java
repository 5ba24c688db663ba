/*
 * Loads the stored rate-me visit count from preferences once, when constructed.
 */
package at.is24.mobile.dialogs;

import android.content.SharedPreferences;

public final class RateMeDialogPresenter {
  public int visitCounter;
  public final SharedPreferences sharedPreferences;

  public RateMeDialogPresenter(SharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
    // The count defaults to 0 when the key has never been written. The field can change later
    // without being stored back here.
    this.visitCounter = sharedPreferences.getInt("rate_me_dialog_counter", 0);
  }
}
