/*
 * Captures every argument of a material card so the card can be composed again later. When invoke
 * runs with a composer, it rebuilds the change flags from the captured changed value. It then
 * forwards everything to Room.CosmaMaterialCard_vtUHdqY.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.room.Room
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ContactButtonNewCard(
  private val modifier: Modifier,
  private val onClick: Function0<*>,
  private val dp: Dp,
  private val shape: RoundedCornerShape,
  private val stroke: BorderStroke,
  private val content: ComposableLambdaImpl,
  private val changed: Int,
  private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<ComposerImpl, Int, Unit> {
  override fun invoke(composer: ComposerImpl, num: Int) {
    // OR-ing with 1 sets the lowest bit, so a changed value of 4 becomes 5 before
    // Updater.updateChangedFlags sees it; the num argument is never read.
    val updateFlags : Int = Updater.updateChangedFlags(changed or 1);
    Room.CosmaMaterialCard_vtUHdqY(modifier, onClick, dp, shape, stroke, content, composer, updateFlags, defaultFlags)
  }
}
