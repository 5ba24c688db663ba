/*
 * Serves two callback roles. As p.a it casts the argument to b and forwards it, with the captured
 * object and int, to one of five static methods of a chosen by classId. As an
 * AccessibilityViewCommand it moves the captured SideSheetBehavior to the captured int state.
 */
package com.applovin.exoplayer2.a

import android.view.View

import androidx.core.view.accessibility.AccessibilityViewCommand

import com.applovin.exoplayer2.l.p
import com.google.android.material.sidesheet.SideSheetBehavior

class LambdaAdapter10(val captured0: Any?, val captured1: Int, val classId: Int) : p.a, AccessibilityViewCommand {
    override fun invoke(a1: Any?) {
        val i = classId
        val b1 = a1 as b
        // classId 0 to 3 each pick a fixed target; any other value, negatives included, takes the
        // last one.
        when (i) {
            0 -> a.`$r8$lambda$rIwCuRzBhifWsl4M1nblpOzDsWA`(captured0 as b.a, captured1, b1)
            1 -> a.`$r8$lambda$2hyHPlFPFus3jdkFOWYawRoPHI8`(captured0 as b.a, captured1, b1)
            2 -> a.`$r8$lambda$x6qyoThhceiUuiPXxiHtszJ_seE`(captured0 as b.a, captured1, b1)
            3 -> a.`$r8$lambda$lHFqtB_Hj3JuII6_y3mW2rg9B6I`(captured0 as b.a, captured1, b1)
            else -> a.`$r8$lambda$fK0D_tGz99_o0c2FPLQQ_SVGIMk`(captured0 as b.a, captured1, b1)
        }
    }

    /**
     * Always reports the command as handled and ignores the view. Here captured0 must be a
     * SideSheetBehavior, while invoke needs it to be b.a.
     */
    fun perform(view: View): Boolean {
        (captured0 as SideSheetBehavior<*>).setState(captured1)
        return true
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean =
        perform(view)
}
