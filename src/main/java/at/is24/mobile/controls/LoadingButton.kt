/*
 * Wraps a press-animated button, inflated from a layout, inside a FrameLayout and keeps the text
 * and icon it was given in its own fields. XML attributes set the icon and text once, during
 * construction. After that, setText always stores the text but only pushes it to the button while
 * isLoading is false.
 */
package at.is24.mobile.controls

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import at.is24.android.R
import at.is24.mobile.controls.databinding.ControlsLoadingButtonBinding
import at.is24.mobile.ui.view.ButtonWithPressAnimation

class LoadingButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var textValue: CharSequence? = null
    var iconDrawable: Drawable? = null
    var isLoading = false

    val binding = ControlsLoadingButtonBinding.inflate(LayoutInflater.from(context), this)

    val button: ButtonWithPressAnimation
        get() = binding.controlsLoadingButtonButton

    init {
        attrs?.let {
            val typedArr = context.obtainStyledAttributes(it, at.is24.mobile.controls.R.styleable.LoadingButton, 0, 0)
            // Index 0 of the styleable holds the icon. A missing attribute gives the default 0,
            // which takeIf filters out.
            typedArr.getResourceId(0, 0).takeIf { it > 0 }?.let { resId ->
                iconDrawable = resources.getDrawable(resId, null)
                button.setIconResource(resId)
            }
            // Index 1 holds the text resource, read the same way as the icon.
            typedArr.getResourceId(1, 0).takeIf { it > 0 }?.let { resId ->
                textValue = resources.getString(resId)
                button.setText(resId)
            }

            typedArr.recycle()
        }
    }

    fun setText(@StringRes resId: Int) {
        textValue = resources.getString(resId)
        // While loading, only textValue changes, and the button keeps whatever it currently shows.
        if (!isLoading) {
            button.setText(resId)
        }
    }

    fun setIcon(@DrawableRes resId: Int) {
        button.setIconResource(resId)
    }

}
