/*
 * A custom row view shows one step as a bullet cell next to a text label, and its look switches
 * among three states. The init block inflates the layout, binds it, reads the label text, bullet
 * character and starting state from XML attributes, and then applies that state. Each later
 * assignment to state calls updateState, which sets the bullet cell's background and text and
 * passes a typeface style and colour to applyTextStyles.
 */
package at.is24.mobile.offer.controls

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import at.is24.android.R
import at.is24.mobile.offer.R.styleable
import at.is24.mobile.offer.databinding.OfferStepViewBinding

class OfferStepView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {
    private val bulletCharText: String
    private val binding: OfferStepViewBinding

    /**
     * The custom setter restyles the view on every assignment, even when the value is unchanged.
     */
    var state: State = State.DEFAULT
        set(value) {
            field = value
            updateState()
        }

    init {
        inflate(context, R.layout.offer_step_view, this)
        OfferStepViewBinding.bind(this).also { binding = it }

        // Attribute indices: 0 = bullet char, 1 = state, 2 = text
        context.obtainStyledAttributes(attrs, styleable.OfferStepView).apply {
            binding.offerTextView.text = getString(2)
            // A missing bullet attribute becomes an empty string, so the bullet cell shows no
            // character.
            bulletCharText = getString(0).orEmpty()
            // The attribute int is used as an index into State.values(), so 0 gives DEFAULT, 1
            // gives CHECKED and 2 gives HIGHLIGHTED, and any value outside 0..2 throws.
            state = State.values()[getInt(1, state.ordinal)]
            recycle()
        }

        updateState()
    }

    /**
     * Each typeface is derived from the view's current typeface with the given style, and colorId
     * is a colour resource that is resolved through the view's context.
     */
    fun applyTextStyles(style: Int, colorId: Int) {
        with(binding.offerBulletCharView) {
            setTypeface(Typeface.create(typeface, style), style)
        }
        with(binding.offerTextView) {
            setTypeface(Typeface.create(typeface, style), style)
            setTextColor(ContextCompat.getColor(this@OfferStepView.context, colorId))
        }
        with(binding.offerBulletCharView) {
            setTextColor(ContextCompat.getColor(this@OfferStepView.context, colorId))
        }
    }

    fun updateState() {
        when (state) {
            State.HIGHLIGHTED -> {
                binding.offerBulletCharView.background = context.getDrawable(R.drawable.offer_highlighter)
                applyTextStyles(Typeface.BOLD, R.color.brand_charcoal)
                binding.offerBulletCharView.text = bulletCharText
            }
            State.CHECKED -> {
                binding.offerBulletCharView.background = context.getDrawable(R.drawable.offer_ic_checkmark)
                applyTextStyles(Typeface.BOLD, R.color.brand_charcoal)
                // The checkmark drawable replaces the bullet, so the character is cleared.
                binding.offerBulletCharView.text = ""
            }
            State.DEFAULT -> {
                binding.offerBulletCharView.background = null
                applyTextStyles(Typeface.NORMAL, R.color.brand_dim_gray)
                binding.offerBulletCharView.text = bulletCharText
            }
        }
    }

    /**
     * The XML state attribute maps to these ordinals, so reordering the entries changes what
     * existing layouts display.
     */
    enum class State {
        DEFAULT,
        CHECKED,
        HIGHLIGHTED
    }
}
