package at.is24.mobile.expose.section.tours

interface ToursSectionView {

    interface Listener {
        fun onVideoTourClick()
        fun onVirtualTourClick()

        companion object {
            // Ignores both clicks, for a view that is not bound to a listing.
            val NO_OP = object : Listener {
                override fun onVideoTourClick() {}
                override fun onVirtualTourClick() {}
            }
        }
    }
}
