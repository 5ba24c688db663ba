/*
 * Describes a snackbar action whose label defaults to retry and whose action defaults to reloading
 * drafts, while autoDismiss must always be given.
 */
package at.is24.mobile.offer.mylistings.signedin

import androidx.annotation.StringRes
import at.is24.android.R
import at.is24.mobile.offer.mylistings.MyListingInteraction

data class MyListingSnackAction @JvmOverloads constructor(
    @StringRes
    val actionResId: Int = R.string.retry,
    val action: MyListingInteraction.ReloadDrafts = MyListingInteraction.ReloadDrafts,
    val autoDismiss: Boolean,
)
