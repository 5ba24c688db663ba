/*
 * Inflates the children section layout into a section container. It offers toggles for the loading
 * indicator, the more button and the empty hint, and holds the section listener.
 */
package at.is24.mobile.expose.section.children

import android.content.Context
import android.view.LayoutInflater
import at.is24.android.R
import at.is24.mobile.expose.SectionViewCommons
import at.is24.mobile.expose.databinding.ExposeSectionChildrenBinding
import at.is24.mobile.nav.visible
import at.is24.mobile.ui.view.setVisibleOrGone

internal class ChildrenSectionViewStub(context: Context) : SectionViewCommons(context) {

    val binding = run {
        // Inflating with attachToRoot false returns the layout's own root, which is added by hand
        // and then bound.
        val view = LayoutInflater.from(context).inflate(R.layout.expose_section_children, this, false)
        addView(view)
        ExposeSectionChildrenBinding.bind(view)
    }

    var viewListener: ChildrenSectionView.Listener? = null
        private set

    fun setListener(viewListener: ChildrenSectionView.Listener?) {
        this.viewListener = viewListener
    }

    fun showLoading(visible: Boolean) {
        binding.childrenLoading.setVisibleOrGone(visible)
    }

    fun showMoreButton(visible: Boolean) {
        binding.moreChildrenButton.setVisibleOrGone(visible)
    }

    fun showHint() {
        binding.childPropertiesEmptyHint.visible()
    }
}
