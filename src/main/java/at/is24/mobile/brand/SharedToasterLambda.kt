/*
 * Wraps a target and one Int in a Runnable so the action can run later. run casts the target to
 * the type its branch expects, so a mismatched pair throws ClassCastException. Values 0 to 3 have
 * their own branch, and any other value scrolls a RecyclerView.
 */
package at.is24.mobile.brand

import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.sidesheet.SideSheetBehavior

import java.util.function.IntConsumer

import kotlin.ResultKt

// Runs one of several deferred actions on the target, chosen by switchingField.
class SharedToasterLambda(
    val target: Any,
    val argument: Int,
    val switchingField: Int
) : Runnable {
    override fun run() {
        when (switchingField) {
            0 -> Toast.makeText((target as SharedToaster).context, argument, Toast.LENGTH_LONG).show()
            1 -> (target as IntConsumer).accept(argument)
            2 -> (target as ResultKt).onFontRetrievalFailed(argument)
            3 -> {
                val sideSheetBehavior = target as SideSheetBehavior<*>
                // If the referenced sheet view is gone, no settling happens.
                val sheet = sideSheetBehavior.viewRef.get() as View?
                if (sheet != null) {
                    sideSheetBehavior.startSettling(sheet, argument, false)
                }
            }
            else -> (target as RecyclerView).scrollToPosition(argument)
        }
    }

}
