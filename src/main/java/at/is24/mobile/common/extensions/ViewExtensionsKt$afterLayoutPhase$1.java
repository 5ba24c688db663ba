/*
 * One-shot global layout listener: on the first layout pass it unregisters itself from the text
 * view's tree observer, then runs the stored callback once.
 */
package at.is24.mobile.common.extensions;

import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

import com.tealium.core.messaging.c$i;

public final class ViewExtensionsKt$afterLayoutPhase$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AppCompatTextView $this_afterLayoutPhase;
    public final c$i $func;

    public ViewExtensionsKt$afterLayoutPhase$1(AppCompatTextView view, c$i callback) {
        this.$this_afterLayoutPhase = view;
        this.$func = callback;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        ViewTreeObserver viewTreeObserver = this.$this_afterLayoutPhase.getViewTreeObserver();
        if (viewTreeObserver != null) {
            // Removing the listener before the call means a layout that the callback itself
            // triggers does not run this listener again.
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
        this.$func.invoke();
    }
}
