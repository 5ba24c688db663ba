/*
 * Bundles four one-argument callbacks behind one Function1 that reuses the same six fields for
 * every variant. Each public constructor fixes a classId and stores its arguments in those fields
 * in its own order, so the field names only fit variant 0. invoke casts the fields back to the
 * types that variant's constructor took. Variant 0 configures an ExposeExpandableTextView, variant
 * 2 fills scroll and collection semantics, variant 4 reacts to a text field's new layout
 * coordinates, and any other id, such as the 5 from the last constructor, launches validation of a
 * string on Dispatchers.Default.
 */
package at.is24.mobile.expose.ui

import androidx.collection.`ScatterSet$toString$1`
import androidx.compose.foundation.`ScrollKt$scroll$2$semantics$1$1`
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.TextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.visibleBounds
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.compose.ui.text.input.TextInputSession
import androidx.core.text.HtmlCompat
import androidx.datastore.core.`SimpleActor$1`

import at.is24.mobile.android.libcompose.widgets.`CosmaTextInputWithValidationKt$CosmaTextInputWithValidation$validate$1$1`
import at.is24.mobile.domain.validation.Validator
import at.is24.mobile.util.UiHelper

import com.valmelix.chameleon.`Chameleon$get$2`

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.sequences.`SequencesKt__SequencesKt$generateSequence$1`

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import unnamed.isSelectionHandleInVisibleBound

// Several unrelated one-argument lambdas share this class; classId selects which body runs.
class ExpandableTextViewWidgetLambda4 private constructor(
  private val classId: Int,
  @JvmField val text: Any?,
  @JvmField val shouldShowTranslateButton: Boolean,
  @JvmField val onTranslateButtonClicked: Any?,
  @JvmField val expandCollapseClickListener: Any?,
  @JvmField val scrollFunction: Any?,
  @JvmField val coroutineScope: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

  /**
   * Variant 4 maps state to text, enabled to shouldShowTranslateButton, windowInfo to
   * onTranslateButtonClicked, manager to expandCollapseClickListener, value to scrollFunction and
   * offsetMapping to coroutineScope, and invoke reads them back through this mapping.
   */
  constructor(
    state: TextFieldState,
    enabled: Boolean,
    windowInfo: WindowInfo,
    manager: TextFieldSelectionManager,
    value: TextFieldValue,
    offsetMapping: OffsetMapping
  ) : this(4, state, enabled, windowInfo, manager, value, offsetMapping)

  /**
   * In variant 0 the last two arguments swap places, so function ends up in scrollFunction and the
   * scope in coroutineScope.
   */
  constructor(
    container: CharSequence,
    sameRef: Boolean,
    container1: Function0<*>,
    container2: Function1<*, *>,
    coroutineScope: CoroutineScope,
    function: Function1<*, *>
  ) : this(0, container, sameRef, container1, container2, function, coroutineScope)

  /**
   * Variant 2 reorders its arguments: the ScrollAxisRange goes into text, hasItem into the flag,
   * the scroll-by lambda into onTranslateButtonClicked, function into expandCollapseClickListener,
   * beforeInSequence into scrollFunction and the CollectionInfo into coroutineScope.
   */
  constructor(
    function: `SequencesKt__SequencesKt$generateSequence$1`,
    hasItem: Boolean,
    afterInSequence: ScrollAxisRange,
    coroutineScope: `ScrollKt$scroll$2$semantics$1$1`,
    beforeInSequence: `SimpleActor$1`,
    scrollToIndex: CollectionInfo
  ) : this(2, afterInSequence, hasItem, coroutineScope, function, beforeInSequence, scrollToIndex)

  /**
   * In variant 5, validator goes into text and the two MutableState values go into
   * onTranslateButtonClicked and scrollFunction; id 5 has no branch of its own and runs the else
   * branch.
   */
  constructor(
    coroutineScope: CoroutineScope,
    validator: Validator,
    sameRef: Boolean,
    container2: Function1<*, *>,
    state: MutableState<*>,
    itemState: MutableState<*>
  ) : this(5, validator, sameRef, state, container2, itemState, coroutineScope)

  /**
   * Returns Unit for ids 0, 2 and 4; only the else branch returns what UiHelper's launch call
   * gives back. A p1 of the wrong type for the chosen id fails with a ClassCastException.
   */
  override fun invoke(p1: Any?): Any {
    when (classId) {
      0 -> {
        val view = p1 as ExposeExpandableTextView
        view.setText(text as CharSequence)
        val function0 = onTranslateButtonClicked
        // The translate callback is wrapped before it reaches the view, and
        // shouldShowTranslateButton decides whether the button is shown.
        view.showTranslateButton(`SequencesKt__SequencesKt$generateSequence$1`(8, function0 as Function0<*>), shouldShowTranslateButton)
        val create = (expandCollapseClickListener as Function1<*, *>).let {
          // The click listener given to the view combines the stored listener, the coroutine scope
          // and the scroll function.
          `Chameleon$get$2`(it, coroutineScope as CoroutineScope, scrollFunction as Function1<*, *>, 3)
        }
        view.setExpandCollapseClickListener(create)
      }
      2 -> {
        val semanticProperties = p1 as SemanticsPropertyReceiver

        // Marks the node as a traversal group, so accessibility services move through its children
        // as one unit.
        SemanticsProperties.IsTraversalGroup.setValue(semanticProperties, true)
        val function1 = expandCollapseClickListener as Function1<Any, Int>
        val configuration = semanticProperties as SemanticsConfiguration
        // IndexForKey is set on the configuration directly, which needs the receiver to be a
        // SemanticsConfiguration, or this cast fails.
        configuration.set(SemanticsProperties.IndexForKey, function1)
        // Here the flag picks the axis: true publishes the range as vertical and false as
        // horizontal, and only one of the two is set.
        if (shouldShowTranslateButton) {
          SemanticsProperties.VerticalScrollAxisRange.setValue(semanticProperties, text as ScrollAxisRange)
        } else {
          SemanticsProperties.HorizontalScrollAxisRange.setValue(semanticProperties, text as ScrollAxisRange)
        }
        val onTranslateButtonClicked = onTranslateButtonClicked as Function2<Float, Float, Boolean>?
        if (onTranslateButtonClicked != null) {
          // ScrollBy and ScrollToIndex are added only when their lambdas are non-null, so a node
          // without them offers no such action.
          configuration.set(SemanticsActions.ScrollBy, AccessibilityAction(null, onTranslateButtonClicked))
        }
        val scrollFunction = scrollFunction as Function1<Int, Boolean>?
        if (scrollFunction != null) {
          configuration.set(SemanticsActions.ScrollToIndex, AccessibilityAction(null, scrollFunction))
        }
        SemanticsProperties.CollectionInfo.setValue(semanticProperties, coroutineScope as CollectionInfo)
      }
      4 -> {
        val coordinates = (text as TextFieldState).apply {
          // Stores the new coordinates on the state and, when a layout result exists, as its inner
          // text field coordinates, before any check below reads them.
          _layoutCoordinates = p1 as LayoutCoordinates
          layoutResult?.innerTextFieldCoordinates = p1
        }

        // The rest runs only when the enabled flag is true; otherwise only the coordinates are
        // updated.
        if (shouldShowTranslateButton) {
          if (coordinates.handleState == HandleState.Selection) {
            // The toolbar is shown only when the floating toolbar flag is set and the window has
            // focus; in every other selection case it is hidden.
            if (coordinates.`showFloatingToolbar$delegate`.value as Boolean && (onTranslateButtonClicked as WindowInfo).isWindowFocused) {
              (expandCollapseClickListener as TextFieldSelectionManager).`showSelectionToolbar$foundation_release`()
            } else {
              (expandCollapseClickListener as TextFieldSelectionManager).`hideSelectionToolbar$foundation_release`()
            }
            // Each selection handle stays visible only while it lies inside the visible bounds,
            // checked with true for start and false for end.
            coordinates.`showSelectionHandleStart$delegate`.value =
              isSelectionHandleInVisibleBound(expandCollapseClickListener as TextFieldSelectionManager, true)
            coordinates.`showSelectionHandleEnd$delegate`.value =
              isSelectionHandleInVisibleBound(expandCollapseClickListener as TextFieldSelectionManager, false)
            // In selection mode the cursor handle shows only for a collapsed selection, for
            // example TextRange(3, 3) but not TextRange(3, 5).
            coordinates.`showCursorHandle$delegate`.value =
              TextRange.getCollapsed_impl((scrollFunction as TextFieldValue).selection)
          } else if (coordinates.handleState == HandleState.Cursor) {
            // In cursor mode only the cursor handle is updated, using the start-handle bounds
            // check.
            val ret2 = isSelectionHandleInVisibleBound(expandCollapseClickListener as TextFieldSelectionManager, true)
            coordinates.`showCursorHandle$delegate`.value = ret2
          }

          val latestTextFieldValue = scrollFunction as TextFieldValue
          val offsetMapping = coroutineScope as OffsetMapping
          // Reports the focused rectangle whenever the flag is set, even when there is no focus or
          // input session.
          HtmlCompat.notifyFocusedRect(coordinates, latestTextFieldValue, offsetMapping)

          val textLayoutResult = coordinates.layoutResult
          // Cursor anchor info is pushed only when there is a layout, an input session, focus,
          // attached inner coordinates and decoration box coordinates; if any one is missing, the
          // update is skipped without notice.
          if (textLayoutResult != null) {
            val textInputSession = coordinates.inputSession
            if (textInputSession != null) {
              if (coordinates.hasFocus) {
                var innerCoords = textLayoutResult.innerTextFieldCoordinates
                if (innerCoords != null) {
                  if (innerCoords.isAttached) {
                    val decorationBoxCoords = textLayoutResult.decorationBoxCoordinates
                    if (decorationBoxCoords != null) {
                      // The transform comes from the inner coordinates, and the decoration box
                      // bounds are measured in the inner field's local space.
                      val textFieldToRootMat = `ScatterSet$toString$1`(innerCoords, 16)
                      val innerTextFieldBounds = innerCoords.visibleBounds()
                      val decorationBoxBounds =
                        innerCoords.localBoundingBoxOf(decorationBoxCoords, false)

                      // Only the session that the input service currently holds may update the
                      // controller, so an older session leaves it untouched.
                      val currentTextInputSession = textInputSession.textInputService._currentInputSession.get() as TextInputSession?
                      if (currentTextInputSession == textInputSession) {
                        val controller = (textInputSession.platformTextInputService as TextInputServiceAndroid).cursorAnchorInfoController
                        controller.textFieldValue = latestTextFieldValue
                        controller.offsetMapping = offsetMapping
                        controller.textLayoutResult = textLayoutResult.value
                        controller.textFieldToRootTransform = textFieldToRootMat
                        controller.innerTextFieldBounds = innerTextFieldBounds
                        controller.decorationBoxBounds = decorationBoxBounds

                        // The controller always receives the new values, but it sends cursor
                        // anchor info only when an immediate request is pending or monitoring is
                        // on.
                        if (controller.hasPendingImmediateRequest || controller.monitorEnabled) {
                          controller.updateCursorAnchorInfo()
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      else -> {
        // p1 must be the String to validate; it is passed with the validator, the flag, the
        // callback and both states into the block launched in coroutineScope on
        // Dispatchers.Default.
        val string = p1 as String
        return UiHelper.`launch$default`(
          coroutineScope as CoroutineScope,
          Dispatchers.Default, 0,
          `CosmaTextInputWithValidationKt$CosmaTextInputWithValidation$validate$1$1`(
            text as Validator,
            string,
            shouldShowTranslateButton,
            expandCollapseClickListener as Function1<*, *>,
            onTranslateButtonClicked as MutableState<*>,
            scrollFunction as MutableState<*>,
            null,
          ),
          2
        )
      }
    }
    return Unit
  }
}
