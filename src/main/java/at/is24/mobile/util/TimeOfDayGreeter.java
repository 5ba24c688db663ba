/*
 * Takes Android Resources only to check that they are non-null; the instance keeps no state.
 */
package at.is24.mobile.util;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public final class TimeOfDayGreeter {

    public TimeOfDayGreeter(Resources resources) {
        Intrinsics.checkNotNullParameter(resources, "resources");
    }
}
