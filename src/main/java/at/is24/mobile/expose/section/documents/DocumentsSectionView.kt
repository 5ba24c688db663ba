/*
 * Declares the tap callback for document rows, plus a NO_OP listener that ignores taps.
 */
package at.is24.mobile.expose.section.documents

interface DocumentsSectionView {

    interface Listener {
        fun onDocumentClick(url: String)

        companion object {
            val NO_OP: Listener = object : Listener {
                override fun onDocumentClick(url: String) {}
            }
        }

    }
}
