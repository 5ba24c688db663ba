/*
 * Click listener that does nothing on each click, so the view stays unchanged.
 */
package at.is24.mobile.expose.header;

import android.view.View;

public final class ExposeToolbarAndroidView$NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {}
}
