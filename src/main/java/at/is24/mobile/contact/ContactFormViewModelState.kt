/*
 * Enumerates the contact form's screen states as a closed hierarchy, so a when over them can be
 * exhaustive. Init and EditorialProperty carry no data, while the others carry what their screen
 * needs.
 */
package at.is24.mobile.contact

public sealed class ContactFormViewModelState {
  public data object Init : ContactFormViewModelState()
  public data object EditorialProperty : ContactFormViewModelState()

  public data class PayWall(public val expirationTimeMinutes: Long) : ContactFormViewModelState()

  /**
   * Passes its exception up to Error, whose copy is private, and exposes it again as a public
   * property.
   */
  public data class LoadError(public val exception: Throwable) : Error(exception)

  public data class LoginWall(public val providerName: String) : ContactFormViewModelState()

  public data class DataInput(
    public val contactFormData: ContactFormViewData,
    public val showPriceNegotiationCheckbox: Boolean,
    public val showMinimized: Boolean,
    public val showDebugNotSentHint: Boolean,
    public val shouldInvalidateInitialValue: Boolean,
    public val isSending: Boolean,
    public val sendingFailedException: Throwable?,
  ) : ContactFormViewModelState()

  /**
   * showSuccessScreen forwards the first two flags to its callback.
   */
  public data class SentSuccess(
    public val addedToShortlist: Boolean,
    public val sendingDisabled: Boolean,
    public val contactedAtTimestamp: Long,
  ) : ContactFormViewModelState()

  /**
   * Being sealed and nested, Error can only be subclassed inside this hierarchy; LoadError extends
   * it.
   */
  public sealed class Error(private val exception: Throwable) : ContactFormViewModelState()
}
