/*
 * A shared one-argument callback that takes a Boolean and ignores it.
 */
package at.is24.mobile.expose.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object ExpandableTextViewIgnoreBoolean : Lambda<Unit>(1), Function1<Boolean, Unit> {

  override fun invoke(canScroll: Boolean) {}
}
