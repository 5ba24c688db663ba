/*
 * Draws Divider again with the given composer, always passing Updater.updateChangedFlags(1) and
 * ignoring num.
 */
package unnamed

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class DividerLambda(arity: Int) : Lambda<Unit>(arity), Function2<ComposerImpl, Int, Unit> {
  override fun invoke(composer: ComposerImpl, num: Int) {
    Divider(Updater.updateChangedFlags(1), composer)
  }
}
