/*
 * Holds a LinearLayout root with two TextViews, one for the meta info and one that is clickable
 * for fraud reports, along with an integer $r8$classId. getRoot always returns the root and does
 * not read the id.
 */
package at.is24.mobile.expose.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ExposeSectionMetaBinding implements ViewBinding {
    public final int $r8$classId;
    public final TextView exposeMetaFraudClickable;
    public final TextView exposeMetaInfo;
    public final LinearLayout rootView;

    public ExposeSectionMetaBinding(LinearLayout linearLayout, TextView fraudClickableView, TextView infoView, int classId) {
        this.$r8$classId = classId;
        this.rootView = linearLayout;
        this.exposeMetaFraudClickable = fraudClickableView;
        this.exposeMetaInfo = infoView;
    }

    public final View getRoot() {
        return this.rootView;
    }
}
