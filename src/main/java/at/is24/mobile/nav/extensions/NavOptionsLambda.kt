/*
 * Implements a one-argument lambda that copies settings from an existing NavOptions into a
 * navigation options builder, with classId deciding which kind of builder the receiver is.
 */
package at.is24.mobile.nav.extensions

import androidx.navigation.AnimBuilder
import androidx.navigation.NavOptions
import androidx.navigation.PopUpToBuilder

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Ids 0 and 1 copy the pop-up-to settings of [other], any other id copies its animations.
class NavOptionsLambda(private val other: NavOptions, private val classId: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    @Suppress("DEPRECATION")
    override fun invoke(receiver: Any?) {
        // Callers must pass a PopUpToBuilder for ids 0 and 1 and an AnimBuilder for any other id,
        // since the unchecked casts throw ClassCastException on a mismatch.
        when (classId) {
            0, 1 -> {
                val builder = receiver as PopUpToBuilder
                builder.inclusive = other.isPopUpToInclusive()
                builder.saveState = other.shouldPopUpToSaveState()
            }
            else -> {
                val builder = receiver as AnimBuilder
                builder.enter = other.enterAnim
                builder.exit = other.exitAnim
                builder.popEnter = other.popEnterAnim
                builder.popExit = other.popExitAnim
            }
        }
    }
}
