/*
 * Defines the display calls the section view must offer and the click callbacks it reports back
 * through Listener.
 */
package at.is24.mobile.expose.section.children

interface ChildrenSectionView {

    fun showChildProperties(children: List<ChildSectionAdapterItem>)

    fun showMoreButton(accent: Boolean)

    fun showHint()

    fun showLoading(loading: Boolean)

    interface Listener {
        fun onChildPropertyClicked(childExpose: ChildExpose)
        fun onMoreButtonClicked()

        companion object {
            // Ignores every click, so views can use it until a real listener is set.
            val NO_OP = object : Listener {
                override fun onChildPropertyClicked(childExpose: ChildExpose) {}
                override fun onMoreButtonClicked() {}
            }
        }
    }
}
