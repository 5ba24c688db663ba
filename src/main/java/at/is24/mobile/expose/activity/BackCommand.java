/*
 * Navigation command that goes back by forwarding to the activity's OnBackPressedDispatcher. It
 * holds no state, so equals accepts any BackCommand and hashCode is the constant 1.
 */
package at.is24.mobile.expose.activity;

import androidx.fragment.app.FragmentActivity;

import at.is24.mobile.nav.Navigator;

import kotlin.jvm.internal.Intrinsics;

public final class BackCommand implements Navigator.Command {
    public final void navigateFrom(FragmentActivity fragmentActivity) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        fragmentActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    public final boolean equals(Object obj) {
        return obj instanceof BackCommand;
    }

    public final int hashCode() {
        return 1;
    }
}
