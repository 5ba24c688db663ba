/*
 * Runs LoadingView with flags from updateChangedFlags(1), which forces it to run, and ignores the
 * incoming flag argument.
 */
package at.is24.mobile.locationsearch.ui

import androidx.compose.runtime.updateChangedFlags

class LoadingViewLambda() : kotlin.jvm.internal.Lambda<kotlin.Unit>(2),
    kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer,Int,kotlin.Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, force: Int) {
        LoadingView(updateChangedFlags(1), composer)
    }
}
