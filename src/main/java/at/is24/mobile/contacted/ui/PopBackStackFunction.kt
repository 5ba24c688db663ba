/*
 * Wraps a NavHostController's popBackStack as a no-argument function.
 */
package at.is24.mobile.contacted.ui

import androidx.navigation.NavHostController

class PopBackStackFunction(private val receiver: NavHostController): () -> Unit {
    override fun invoke() {
        receiver.popBackStack()
    }

}
