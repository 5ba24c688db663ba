package at.is24.mobile.expose.section.fomo

import at.is24.mobile.nav.login.LoginWallSource

// The variant selects which argument is handed to the click callback.
class FomoStartPlusAction(
    private val onStartPlusClicked: (Any?) -> Unit,
    private val variant: Int,
) : () -> Unit {
    /**
     * Only variants 0 and 2 pass a LoginWallSource; variant 1 passes a String, and any other
     * variant passes null.
     */
    override fun invoke() {
        when (variant) {
            0 -> onStartPlusClicked(LoginWallSource.EXPOSE_FOMO)
            1 -> onStartPlusClicked("")
            2 -> onStartPlusClicked(LoginWallSource.EXPOSE_CHANCENCHECK)
            else -> onStartPlusClicked(null)
        }
    }
}
