/*
 * Captures the arguments of a chip group so it can be composed again with a new composer. invoke
 * rebuilds the change flags from the captured changed value and hands the list, selected value,
 * content, callback and spacing to BundleKt.CosmaChipGroup_rg9RtIk.
 */
package unnamed

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.core.os.BundleKt
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class ContactButtonNewChips(
    private val list: MutableList<*>,
    private val modifier: Modifier,
    private val value: Any?,
    private val content: Function3<*, *, *, *>,
    private val function: Function1<*, *>,
    private val dp: Dp,
    private val changed: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<ComposerImpl, Int, Unit> {
  override fun invoke(composer: ComposerImpl, num: Int) {
    // Bit 0 is always forced on, for example 2 becomes 3; num plays no part.
    val updateFlags : Int = Updater.updateChangedFlags(changed or 1);
    BundleKt.CosmaChipGroup_rg9RtIk(
    list,
    modifier,
    value,
    content,
    function,
    dp,
    composer,
    updateFlags,
    defaultFlags)
  }
}
