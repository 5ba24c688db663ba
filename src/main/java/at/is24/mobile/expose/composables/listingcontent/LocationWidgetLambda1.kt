/*
 * Provides a single shared no-argument lambda whose invoke does nothing.
 */
package at.is24.mobile.expose.composables.listingcontent

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object LocationWidgetLambda1 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }

}
