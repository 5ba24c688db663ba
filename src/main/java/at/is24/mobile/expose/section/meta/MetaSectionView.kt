/*
 * Declares the fraud-click callback and a NO_OP listener that ignores it.
 */
package at.is24.mobile.expose.section.meta

interface MetaSectionView {
    interface Listener {
        fun onFraudClick()

        companion object {
            val NO_OP = object : Listener {
                override fun onFraudClick() = Unit
            }
        }
    }
}
