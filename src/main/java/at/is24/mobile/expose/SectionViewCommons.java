/*
 * Abstract FrameLayout base whose only addition is a constructor that passes the Context upward.
 */
package at.is24.mobile.expose;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class SectionViewCommons extends FrameLayout {
    public SectionViewCommons(final Context inContext) {
        super(inContext);
    }
}
