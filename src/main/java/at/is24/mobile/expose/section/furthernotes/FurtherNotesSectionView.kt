package at.is24.mobile.expose.section.furthernotes

interface FurtherNotesSectionView {

    interface Listener {
        fun onTranslateLocationNoteClick()
        fun onTranslateOtherNoteClick()

        companion object {
            // Ignores both clicks, for a view that is not bound to a listing.
            val NO_OP = object : Listener {
                override fun onTranslateLocationNoteClick() {}
                override fun onTranslateOtherNoteClick() {}
            }
        }
    }
}
