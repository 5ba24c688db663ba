/*
 * Presents the rate-me dialog. It keeps the SharedPreferences it was given and the visit count
 * read from them at construction.
 */
package at.is24.mobile.android.ui.fragment.dialog;

import android.content.SharedPreferences;

public final class RateMeDialogPresenter implements at.is24.mobile.ui.dialog.RateMeDialogPresenter {
    public final SharedPreferences sharedPreferences;
    public int visitCounter;

    public RateMeDialogPresenter(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
        // A missing key yields 0, so the first run counts from zero.
        this.visitCounter = sharedPreferences.getInt("rate_me_dialog_counter", 0);
    }
}
