/*
 * Holds a regex matching one character: an ASCII digit or a no-break space.
 */
package at.is24.mobile.android.libcompose.commons;

import kotlin.text.Regex;

public abstract class InputConstraints {
    public static final Regex ONLY_DIGITS = new Regex("[0-9\u00a0]");
}
