/*
 * Shows a label and a value text that is cut to a share of its characters while hidden and shown
 * in full once revealed. The constructor inflates the layout and reads the label, value and both
 * text styles from attributes. setValue and setHidden both end in updateValue, which rebuilds the
 * shown text from the stored value and the hidden flag.
 */
package at.is24.mobile.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.getStringOrThrow
import androidx.core.widget.TextViewCompat

import at.is24.android.R
import at.is24.mobile.common.R as CommonR
import at.is24.mobile.nav.onDebouncedClick

import kotlin.math.roundToInt

class ClickToRevealTextView(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs, 0) {

    val labelTextView: TextView
    val valueTextView: FadingTextView

    /**
     * Starts true, so a value set in the constructor is already cut to its hidden length.
     */
    private var isHidden: Boolean = true
    private var value: String? = null
    private var clickListener: OnClickListener? = null

    init {
        val view = View.inflate(context, R.layout.click_to_reveal_text_view, this)
        labelTextView = view.findViewById(R.id.label)
        // Assigned before setValue runs below, since updateValue reads this view.
        valueTextView = (view.findViewById<FadingTextView>(R.id.text)).apply {
            if (isInEditMode) {
                // preview in the layout editor
                forceFace = true
                shouldFade = true
            }
            // Clicks on the value text go to the listener from setOnClickListener and are ignored
            // while none is set.
            onDebouncedClick { clickListener?.onClick() }
        }

        // A missing attribute set throws here, and a missing crtv_label throws in
        // getStringOrThrow, while crtv_value may be absent and leaves the value null.
        val a =
            attrs?.let { context.obtainStyledAttributes(it, CommonR.styleable.ClickToRevealPhoneNumberView) }
                ?: throw IllegalArgumentException("missing attrs for ClickToRevealPhoneNumberView")

        setLabel(a.getStringOrThrow(CommonR.styleable.ClickToRevealPhoneNumberView_crtv_label))
        setValue(a.getString(CommonR.styleable.ClickToRevealPhoneNumberView_crtv_value))
        TextViewCompat.setTextAppearance(
            labelTextView,
            a.getResourceId(
                CommonR.styleable.ClickToRevealPhoneNumberView_crtv_labelStyle,
                R.style.TextAppearance_AppCompat_Headline
            )
        )
        TextViewCompat.setTextAppearance(
            valueTextView,
            a.getResourceId(
                CommonR.styleable.ClickToRevealPhoneNumberView_crtv_textStyle,
                R.style.TextAppearance_AppCompat_Headline
            )
        )
        a.recycle()
    }

    fun setHidden(hidden: Boolean) {
        isHidden = hidden
        valueTextView.shouldFade = hidden
        updateValue()
    }

    fun setLabel(label: String) {
        labelTextView.text = label
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.clickListener = onClickListener
    }

    fun setValue(value: String?) {
        this.value = value
        updateValue()
    }

    fun updateValue() {
        valueTextView.run {
            text = value?.let {
                // While hidden, three quarters of the characters are kept, rounded to nearest: a
                // 10-character value gives 7.5, so 8 characters; a null value clears the text.
                val background = if (isHidden) 0.75 else 1.0
                val backgroundVisibleCharCount =
                    (background * it.length).roundToInt()
                it.substring(0, backgroundVisibleCharCount)
            }
            invalidate()
        }
    }

    fun interface OnClickListener {
        fun onClick()
    }
}
