package at.is24.mobile.expose.section.chancencheck;

import androidx.compose.ui.Modifier$_CC;

/**
 * Positive result carrying an integer threshold. Two values are equal exactly when their
 * thresholds match.
 */
public final class SolvencyViewState$Positive extends SolvencyViewState {
    public final int solvencyThreshold;

    public SolvencyViewState$Positive(int solvencyThreshold) {
        this.solvencyThreshold = solvencyThreshold;
    }

    public final String toString() {
        return Modifier$_CC.m(new StringBuilder("Positive(solvencyThreshold="), this.solvencyThreshold, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SolvencyViewState$Positive)) {
            return false;
        }

        SolvencyViewState$Positive positive = (SolvencyViewState$Positive) other;
        return this.solvencyThreshold == positive.solvencyThreshold;
    }

    public final int hashCode() {
        // The threshold itself serves as the hash, so equal thresholds always hash alike.
        return this.solvencyThreshold;
    }
}
