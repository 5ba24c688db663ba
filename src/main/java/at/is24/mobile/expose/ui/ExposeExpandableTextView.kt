/*
 * Shows a block of text clipped to a configurable number of lines, with a row below it holding an
 * expand/collapse link and an optional translate link. The init block builds the child views once,
 * reading the line limit and text appearance from the styled attributes. Each tap on the link
 * flips `collapsed`, then swaps the text view's line limit and the link label together. Each
 * measure pass first measures with the action row hidden, then shows the row and measures again
 * only if the text overflows or is ellipsized. `showTranslateButton` sets a flag that keeps the
 * row visible even when the text fits.
 */
package at.is24.mobile.expose.ui

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import at.is24.android.R
import at.is24.mobile.brand.extensions.underline
import at.is24.mobile.nav.onDebouncedClick
import at.is24.mobile.expose.R as ExposeR
import at.is24.mobile.ui.view.EllipsizingTextView

class ExposeExpandableTextView(context: Context, set: AttributeSet? = null) : LinearLayout(context, set) {

  /**
   * Starts true, so the first label is the expand text and the first line limit is
   * `maxCollapsedLines`; only the click handler changes it.
   */
  private var collapsed: Boolean = true
  /**
   * Overwritten in init by the styled attribute; it is the limit restored on each collapse and the
   * threshold `onMeasure` compares against.
   */
  private var maxCollapsedLines: Int = 5

  private val textView: EllipsizingTextView
  private val actionGroup: LinearLayout
  private val actionTextView: AppCompatTextView
  private val translateTextView: AppCompatTextView
  private val expandText: String
  private val collapseText: String

  /**
   * Gets the state from before the toggle: `true` means the text is about to expand.
   */
  var expandCollapseClickListener: ((Boolean) -> Unit) = { }
  /**
   * Read by `onMeasure` so the action row stays visible for the translate link even when the text
   * needs no toggle.
   */
  private var showTranslateButton: Boolean = false

  var text: CharSequence
    get() = textView.text
    set(value) { textView.text = value }

  init {
    // The collapsed line limit defaults to 5 and the text appearance to 0.
    val array = context.obtainStyledAttributes(set, ExposeR.styleable.ExposeExpandableTextView)
    val lines = array.getInteger(ExposeR.styleable.ExposeExpandableTextView_expandableMaxCollapsedLines, 5)
    maxCollapsedLines = lines
    orientation = LinearLayout.VERTICAL
    val resources = context.resources

    val textParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    textView = EllipsizingTextView(context)
    textView.text = ""
    textView.ellipsize = TextUtils.TruncateAt.END
    // Matches the initial collapsed state, so the first measure already clips to the collapsed
    // limit.
    textView.maxLines = lines
    textView.setLineSpacing(0f, 1.1f)
    // Falls back to 0 when the attribute is missing; both branches below receive that value
    // unchanged.
    val textAppearance = array.getResourceId(ExposeR.styleable.ExposeExpandableTextView_expandableTextAppearance, 0)

    // API 22 and lower only have the overload that takes a Context.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
      @Suppress("DEPRECATION")
      textView.setTextAppearance(textView.context, textAppearance)
    } else {
      textView.setTextAppearance(textAppearance)
    }
    addView(textView, textParams)

    actionGroup = LinearLayout(context)
    actionGroup.orientation = LinearLayout.HORIZONTAL
    val textActionParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    actionTextView = AppCompatTextView(context)
    actionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                               resources.getDimensionPixelSize(R.dimen.font_size_h2).toFloat())
    actionTextView.setTextIsSelectable(false)

    val verticalPadding = this.resources.getDimensionPixelSize(R.dimen.quarter_gap)
    actionTextView.setPadding(0, verticalPadding, 0, verticalPadding)
    actionTextView.setTextColor(ContextCompat.getColorStateList(context, R.color.brand_charcoal))
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
      @Suppress("DEPRECATION")
      actionTextView.setTextAppearance(actionTextView.context, R.style.Brand_TextAppearance_Standard_Bold)
    } else {
      actionTextView.setTextAppearance(R.style.Brand_TextAppearance_Standard_Bold)
    }
    actionTextView.underline()
    actionGroup.addView(actionTextView, textActionParams)

    val placeHolderParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    placeHolderParams.weight = 1.0f
    // The empty weighted view takes up the spare width, pushing the translate link to the far end
    // of the row.
    actionGroup.addView(View(context), placeHolderParams)

    translateTextView = AppCompatTextView(context)
    val textTranslateActionParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    translateTextView.setText(R.string.translate)
    translateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                               resources.getDimensionPixelSize(R.dimen.font_size_text_regular).toFloat())
    translateTextView.visibility = View.GONE

    val translateColor = ContextCompat.getColorStateList(context, R.color.brand_textlink_blue)

    translateTextView.setTextColor(translateColor)
    translateTextView.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.quarter_gap)

    translateTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.expose_ic_translate, 0, 0, 0)
    // The `compoundDrawableTintList` property exists from API 24; older versions set the same tint
    // through `TextViewCompat`.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      translateTextView.compoundDrawableTintList = translateColor
    } else {
      TextViewCompat.setCompoundDrawableTintList(translateTextView, translateColor)
    }
    translateTextView.elevation = 8F

    actionGroup.addView(translateTextView, textTranslateActionParams)

    val groupParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    groupParams.topMargin = this.resources.getDimensionPixelSize(R.dimen.default_gap)
    addView(actionGroup, groupParams)
    expandText = resources.getString(R.string.show_more)
    collapseText = resources.getString(R.string.show_less)
    // `collapsed` is still true here, so this always sets the expand label.
    actionTextView.text = if (collapsed) expandText else collapseText
    actionTextView.onDebouncedClick(this::handleOnExpandCollapseClick)
    // Recycled only after the last attribute read above.
    array.recycle()
  }

  private fun handleOnExpandCollapseClick(view: View) {
    // The listener is called before the flip, so it sees the old state.
    expandCollapseClickListener(collapsed)
    collapsed = !collapsed
    // `Int.MAX_VALUE` lifts the limit, so the expanded text shows every line.
    textView.maxLines = if (collapsed) maxCollapsedLines else Int.MAX_VALUE
    actionTextView.text = if (collapsed) expandText else collapseText
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // A gone view skips the toggle logic and its extra measure pass.
    if (visibility == View.GONE) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    } else {
      // Hiding the link first means the test below depends only on the text, not on the link's
      // earlier visibility.
      actionTextView.visibility = View.GONE
      if (!showTranslateButton) {
        actionGroup.visibility = View.GONE
      }
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
      // With a limit of 5 and 8 lines of text: while collapsed the view clips the text and reports
      // itself ellipsized; while expanded `lineCount` is 8 > 5. In both cases the link stays
      // visible, so the user can toggle back.
      if (textView.lineCount > maxCollapsedLines || textView.isEllipsized) {
        actionGroup.visibility = View.VISIBLE
        actionTextView.visibility = View.VISIBLE
        // Measures again so the height includes the action row that just became visible.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
      }
    }
  }

  /**
   * A null listener leaves any earlier translate click handler in place; hiding the link takes
   * effect on the row at the next measure.
   */
  fun showTranslateButton(clickListener: ((View) -> Unit)?, visible: Boolean) {
    showTranslateButton = visible
    translateTextView.visibility = if (showTranslateButton) View.VISIBLE else View.GONE
    clickListener?.let {
      translateTextView.onDebouncedClick(clickListener)
    }
  }
}
