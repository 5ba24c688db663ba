/*
 * Runs one of several small actions chosen by the constructor's kind value, casting the argument
 * and the bound receiver to whatever that branch needs. The branches log a throwable, register a
 * listener on a Compose view, move focus out of Compose into Android views, run a stored callback,
 * test a feature row for a non-blank value, turn an error into a snackbar on a view model, or
 * forward a link click. Only the focus branch and the row test return a Boolean; the rest return
 * Unit. If kind does not match the receiver or argument, the cast throws ClassCastException.
 */
package at.is24.mobile.config

import android.view.FocusFinder
import android.view.View

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.AndroidComposeView
import androidx.core.os.HandlerCompat
import androidx.room.util.TableInfoKt

import at.is24.mobile.expose.logic.ExposeViewModel
import at.is24.mobile.expose.section.features.FeatureSectionRowData
import at.is24.mobile.lifecycle.UserNotification.SnackBarTextOnly
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiException
import at.is24.mobile.ui.util.SnackBarHelper

import com.adcolony.sdk.d1
import com.usercentrics.sdk.models.settings.PredefinedUIHtmlLinkType
import com.usercentrics.sdk.ui.firstLayer.UCFirstLayerViewModelImpl

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function references shared by several callers; kind selects the referenced function.
class `ConfigsModule$chameleon$1`(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
  /**
   * Any kind other than 0 to 5, including negative values, falls through to the link-click branch.
   */
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        Logger.facade.e(p1 as Throwable)
        Unit
      }
      1 -> {
        val listener = p1 as () -> Unit
        val listeners = (receiver as AndroidComposeView).endApplyChangesListeners
        // The contains check means adding a listener that is already registered leaves the list
        // unchanged.
        if (!listeners.contains(listener)) {
          listeners.add(listener)
        }
        Unit
      }
      2 -> {
        val direction = (p1 as FocusDirection).unbox_impl()
        val composeView = receiver as AndroidComposeView
        // moved stays false for directions 7 and 8 and when no next view is found, so the caller
        // sees that focus did not move.
        var moved = false
        // Directions 7 and 8 are not passed on to the Android focus finder
        if (!FocusDirection.equals_impl0(direction, 7) && !FocusDirection.equals_impl0(direction, 8)) {
          // A direction that cannot be converted throws instead of returning false.
          val androidDirection = HandlerCompat.toAndroidFocusDirection_3ESFkO8(direction)
            ?: throw IllegalStateException("Invalid focus direction")
          val intValue = androidDirection.toInt()
          val focusRect: Rect? = composeView.onFetchFocusRect()
          val androidRect: android.graphics.Rect? = if (focusRect != null) TableInfoKt.toAndroidRect(focusRect) else null
          val finder = FocusFinder.getInstance()
          // With a focus rect the search starts from that rect; without one it starts from the
          // view that currently has focus inside the Compose view.
          val next: View? = if (androidRect == null) {
            finder.findNextFocus(composeView, composeView.findFocus(), intValue)
          } else {
            finder.findNextFocusFromRect(composeView, androidRect, intValue)
          }
          if (next != null) {
            // The rect, which may be null, is passed along, and requestInteropFocus's result
            // becomes the branch's return value.
            moved = HandlerCompat.requestInteropFocus(next, intValue, androidRect)
          }
        }
        moved
      }
      3 -> {
        (receiver as () -> Unit)()
        Unit
      }
      // For example, a value of "  " gives false and "3" gives true.
      4 -> !(p1 as FeatureSectionRowData).value.isBlank()
      5 -> {
        val error = p1 as Throwable
        val viewModel = receiver as ExposeViewModel
        // Errors that are not ApiException pass -1; an ApiException passes the code returned by
        // getErrorCodeForReason.
        val stringIdForError = SnackBarHelper.getStringIdForError(
          if (error is ApiException) d1.getErrorCodeForReason(error) else -1
        )
        // The Boolean result of tryEmit is not checked.
        viewModel._snackbarNotifications.tryEmit(SnackBarTextOnly(stringIdForError))
        Unit
      }
      else -> {
        (receiver as UCFirstLayerViewModelImpl).onHtmlLinkClick(p1 as PredefinedUIHtmlLinkType)
        Unit
      }
    }
  }
}
