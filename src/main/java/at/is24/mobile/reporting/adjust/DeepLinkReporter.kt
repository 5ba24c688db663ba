package at.is24.mobile.reporting.adjust

/**
 * Tracks an opened deep link: its address, page title, campaign and error, if any.
 */
interface DeepLinkReporter {
    fun trackDeeplink(deepLinkUri: String, pageTitle: String?, campaign: String?, error: String?)
}
