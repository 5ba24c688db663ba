/*
 * Hosts the description section view. It inflates the layout, wraps the expandable text view in a
 * binding, and offers setup, setDescription and showTranslateButton for the logic to drive.
 * Expand, collapse and translate clicks go to the listener given through setListener, and
 * collapsing also scrolls back to the section top. setup should run before setDescription, because
 * it clears the text and installs link handling.
 */
package at.is24.mobile.expose.section.description

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater

import at.is24.android.R
import at.is24.mobile.expose.SectionViewCommons
import at.is24.mobile.expose.ui.ExposeExpandableTextView
import at.is24.mobile.search.databinding.SearchFormResultBinding

class DescriptionSectionViewStub(context: Context, private val scrollToRelativeTop: () -> Unit) : SectionViewCommons(context) {

    /**
     * Stays null until setListener is called; clicks that happen earlier are dropped by the safe
     * calls.
     */
    private var viewListener: DescriptionSectionView.Listener? = null
    val binding: SearchFormResultBinding

    init {
        // The view is inflated unattached and added by hand, so the returned view is the layout
        // root and the text view is looked up inside it.
        val view = LayoutInflater.from(context).inflate(R.layout.expose_section_description, this, false)
        addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val expandableTextView = view.findViewById<ExposeExpandableTextView>(R.id.description)
        // Both binding slots hold the same expandable text view, and the rest of the class reaches
        // it through submitButton.
        binding = SearchFormResultBinding(expandableTextView, expandableTextView, 3)
    }

    fun setListener(viewListener: DescriptionSectionView.Listener) {
        this.viewListener = viewListener
    }

    fun setup() {
        val expandableTextView = binding.submitButton as ExposeExpandableTextView
        expandableTextView.setText(null)
        expandableTextView.setExpandCollapseClickListener { expanded: Boolean ->
            viewListener?.onShowMoreClicked(expanded)
            // Only collapsing scrolls, moving the view back to the top of the section.
            if (!expanded) scrollToRelativeTop()
        }

        val tv = expandableTextView.textView
        // The link movement method makes the clickable spans set by the logic respond to taps.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.setLinkTextColor(expandableTextView.resources.getColor(R.color.brand_charcoal))
    }

    fun setDescription(description: CharSequence) {
        // Blank text leaves the view empty, as setup left it.
        if (!description.isBlank()) {
            (binding.submitButton as ExposeExpandableTextView).setText(description)
        }
    }

    fun showTranslateButton() {
        (binding.submitButton as ExposeExpandableTextView).showTranslateButton({ viewListener?.onTranslateClicked() }, true)
    }
}
