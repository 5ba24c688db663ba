/*
 * Declares the badges view's listener contract with a do-nothing default instance.
 */
package at.is24.mobile.expose.section.badges

interface BadgesSectionView {
    interface Listener {

        companion object {
            val NO_OP: Listener = object : Listener {}
        }
    }
}
