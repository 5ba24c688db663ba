/*
 * Keeps the root LinearLayout and the ListView of an already inflated layout in final fields, and
 * getRoot returns the stored root.
 */
package at.is24.mobile.resultlist.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ResultlistDialogSortingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ListView dialogRadioList;

    /**
     * Stores the two views as given, with no lookup or type check, so the caller decides which
     * views are paired.
     */
    public ResultlistDialogSortingBinding(@NonNull LinearLayout rootView, @NonNull ListView dialogRadioList) {
        this.rootView = rootView;
        this.dialogRadioList = dialogRadioList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
