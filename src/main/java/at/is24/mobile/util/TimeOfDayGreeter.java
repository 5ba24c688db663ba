package at.is24.mobile.util;

import android.content.res.Resources;

import kotlin.LazyKt__LazyKt;

public final class TimeOfDayGreeter {

    /**
     * Only checks resources for null and keeps no reference.
     */
    public TimeOfDayGreeter(Resources resources) {
        LazyKt__LazyKt.checkNotNullParameter(resources, "resources");
    }
}
