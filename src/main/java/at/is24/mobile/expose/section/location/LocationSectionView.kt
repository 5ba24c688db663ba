package at.is24.mobile.expose.section.location

interface LocationSectionView {

    interface Listener {
        fun onAskForMoreInfoClick()
        fun onMapClick()

        companion object {
            // Ignores both clicks, for a view that is not bound to a listing.
            val NO_OP = object : Listener {
                override fun onAskForMoreInfoClick() {}
                override fun onMapClick() {}
            }
        }
    }
}
