/*
 * Reads the two SentSuccess flags and hands them to the finish callback.
 */
package at.is24.mobile.contact

public suspend fun showSuccessScreen(contactFormViewState: ContactFormViewModelState, showSuccessScreenAndFinish: (Boolean, Boolean) -> Unit) {
  // Any other state makes this cast throw ClassCastException, so call it only after sending
  // succeeded.
  val state = contactFormViewState as ContactFormViewModelState.SentSuccess
  showSuccessScreenAndFinish(
    state.addedToShortlist,
    state.sendingDisabled,
  )
}
