/*
 * Decides, for one WorkManager constraint picked by classId, whether a WorkSpec asks for it and
 * whether a tracker value currently blocks it. The tracker goes to the ConstraintController base.
 * hasConstraint reads the matching flag or network type from workSpec.constraints.
 * isConstrained(Object) casts the tracker value to Boolean or NetworkState according to classId
 * and forwards it to the typed overload, which returns true while the work must wait.
 */
package androidx.work.impl.constraints.controllers;

import android.os.Build;

import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

import kotlin.LazyKt__LazyKt;

public final class BatteryNotLowController extends ConstraintController {
    // Selects the checked constraint: 0 battery not low, 1 charging, 2 network connected,
    // 3 network unmetered, anything else storage not low.
    public final int classId;

    /**
     * Single-argument form fixes classId to 0, so this instance checks battery-not-low; the null
     * check on tracker runs only after super has already received it.
     */
    public BatteryNotLowController(BatteryNotLowTracker tracker) {
        super(tracker);
        this.classId = 0;
        LazyKt__LazyKt.checkNotNullParameter(tracker, "tracker");
    }

    /**
     * classId is not range-checked; any value other than 0 to 3 falls into the storage-not-low
     * branches of every switch.
     */
    public BatteryNotLowController(ConstraintTracker tracker, int classId) {
        super(tracker);
        this.classId = classId;
        LazyKt__LazyKt.checkNotNullParameter(tracker, "tracker");
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        boolean result = false;
        switch (this.classId) {
            case 0:
                LazyKt__LazyKt.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.constraints.requiresBatteryNotLow;
            case 1:
                LazyKt__LazyKt.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.constraints.requiresCharging;
            case 2:
                LazyKt__LazyKt.checkNotNullParameter(workSpec, "workSpec");
                // Only requiredNetworkType 2 counts here; for example, type 3 gives false and is
                // matched by a classId 3 instance instead.
                if (workSpec.constraints.requiredNetworkType == 2) {
                    result = true;
                }
                return result;
            case 3:
                LazyKt__LazyKt.checkNotNullParameter(workSpec, "workSpec");
                int networkType = workSpec.constraints.requiredNetworkType;
                // Type 3 always matches; type 6 matches only on API 30 or later, so on API 29 a
                // spec with type 6 reports no constraint.
                if (networkType == 3 || (Build.VERSION.SDK_INT >= 30 && networkType == 6)) {
                    result = true;
                }
                return result;
            default:
                LazyKt__LazyKt.checkNotNullParameter(workSpec, "workSpec");
                return workSpec.constraints.requiresStorageNotLow;
        }
    }

    public final boolean isConstrained(NetworkState networkState) {
        switch (this.classId) {
            case 2:
                LazyKt__LazyKt.checkNotNullParameter(networkState, "value");
                // From API 26 the connection must also be validated: isConnected true with
                // isValidated false returns true (still blocked), while below API 26 the same
                // state returns false.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (!networkState.isConnected || !networkState.isValidated) {
                        return true;
                    }
                    return false;
                } else if (!networkState.isConnected) {
                    return true;
                } else {
                    return false;
                }
            // Reached for every classId except 2; blocked when disconnected or metered, so a
            // connected but metered network still returns true.
            default:
                LazyKt__LazyKt.checkNotNullParameter(networkState, "value");
                if (!networkState.isConnected || networkState.isMetered) {
                    return true;
                }
                return false;
        }
    }

    /**
     * Every branch returns the negation, so a true tracker value lifts the constraint and false
     * keeps the work waiting.
     */
    public final boolean isConstrained(boolean value) {
        switch (this.classId) {
            case 0:
                return !value;
            case 1:
                return !value;
            default:
                return !value;
        }
    }

    /**
     * A value whose type does not match classId, such as a NetworkState given to a classId 0
     * instance, throws ClassCastException; a null Boolean throws NullPointerException on unboxing.
     */
    @Override
    public final boolean isConstrained(Object value) {
        switch (this.classId) {
            case 0:
                return isConstrained(((Boolean) value).booleanValue());
            case 1:
                return isConstrained(((Boolean) value).booleanValue());
            case 2:
                return isConstrained((NetworkState) value);
            case 3:
                return isConstrained((NetworkState) value);
            default:
                return isConstrained(((Boolean) value).booleanValue());
        }
    }
}
