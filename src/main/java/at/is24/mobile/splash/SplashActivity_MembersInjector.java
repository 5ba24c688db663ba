/*
 * Turns a collapsed selection into a one-character range, packed into a long by Compose's
 * TextRange.
 */
package at.is24.mobile.splash;

import androidx.compose.ui.text.TextRangeKt;

public final class SplashActivity_MembersInjector {

    // Widens a collapsed selection at the given offset so that it covers at least one character.
    public static final long ensureAtLeastOneChar(final int offset, final int lastOffset, final boolean isStartHandle, boolean handlesCrossed) {
        // Zero length leaves nothing to cover, so the collapsed range at offset is kept.
        if (lastOffset == 0) {
            return TextRangeKt.TextRange(offset, offset);
        }
        // At either end handlesCrossed is ignored; offset 0 with the start handle yields the
        // reversed range 1 to 0.
        if (offset == 0) {
            if (isStartHandle) {
                return TextRangeKt.TextRange(1, 0);
            }
            return TextRangeKt.TextRange(0, 1);
        } else if (offset == lastOffset) {
            if (isStartHandle) {
                return TextRangeKt.TextRange(lastOffset - 1, lastOffset);
            }
            return TextRangeKt.TextRange(lastOffset, lastOffset - 1);
        } else if (isStartHandle) {
            if (!handlesCrossed) {
                return TextRangeKt.TextRange(offset - 1, offset);
            }
            return TextRangeKt.TextRange(offset + 1, offset);
        } else if (!handlesCrossed) {
            return TextRangeKt.TextRange(offset, offset + 1);
        }
        return TextRangeKt.TextRange(offset, offset - 1);
    }
}
