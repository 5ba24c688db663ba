/*
 * Builds the cancel-subscription dialog's text from a Subscription and wires up its buttons. The
 * resources come from the dispatcher's string loader, and the price is formatted for the first
 * locale of their configuration. The expiry date is reformatted day first, with the device's
 * default locale. The positive button reuses the draft-deletion action, given the
 * cancel-subscription type, rather than a handler of its own.
 */
package at.is24.mobile.offer.mylistings

import androidx.core.os.ConfigurationCompat
import at.is24.android.R
import at.is24.mobile.controls.dialog.DialogFragmentRetainInstance.IS24Dialog
import at.is24.mobile.offer.api.Draft
import at.is24.mobile.offer.api.Subscription
import at.is24.mobile.util.DateFormatter
import at.is24.mobile.util.StringUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Fills the cancel-subscription dialog with the subscription's price, duration and expiry date;
 * its positive button cancels the subscription of the draft.
 */
internal class CancelSubscriptionDialogAction(
    private val subscription: Subscription,
    private val dispatcher: MyListingInteractionDispatcher,
    private val item: Draft,
) : (IS24Dialog) -> Unit {

    override fun invoke(dialog: IS24Dialog) {
        val resources = dispatcher.stringResourceLoader.resources
        val currencyFormatter =
            StringUtils.getCurrencyFormatterForLocale(ConfigurationCompat.getLocales(resources.configuration)[0]!!)
        // The pattern gives two-digit day and month and a four-digit year, separated by dots.
        val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        val formattedExpiryDate = dateFormat.format(DateFormatter.parseDate(subscription.expiryDate ?: ""))
        // A null charged price is formatted as a zero amount, and the duration is shown as its
        // plain integer text.
        val message = resources.getString(
            R.string.offer_mylistings_subscription_description,
            currencyFormatter.format(subscription.chargedPrice ?: 0.0),
            subscription.durationInDays.toString(),
            formattedExpiryDate,
        )
        dialog.title(R.string.offer_mylistings_subscription_title)
        dialog.message(text = message)
        dialog.negativeButton(R.string.button_cancel)
        // The null second argument is passed as is; the click goes to DeleteDraftDialogAction with
        // the dispatcher's view model and this draft.
        dialog.positiveButton(
            R.string.offer_mylistings_cancel_subscription,
            null,
            DeleteDraftDialogAction(
                dispatcher.viewModel,
                item,
                DeleteDraftDialogAction.DELETE_TYPE_CANCEL_SUBSCRIPTION,
            ),
        )
    }
}
