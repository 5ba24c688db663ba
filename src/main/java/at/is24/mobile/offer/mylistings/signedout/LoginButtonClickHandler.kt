package at.is24.mobile.offer.mylistings.signedout

// Ignores the login result.
object LoginButtonClickHandler : (Boolean) -> Unit {
    /**
     * One shared instance; true and false results take the same empty path.
     */
    override fun invoke(result: Boolean) {}
}
