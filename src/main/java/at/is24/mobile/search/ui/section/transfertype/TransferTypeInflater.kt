/*
 * Builds the binding for the transfer-type search section. It inflates the layout and attaches it
 * to the parent when asked, then checks that each required chip and the chip group are present
 * before creating the binding. A missing view ends in an exception that names its resource.
 */
package at.is24.mobile.search.ui.section.transfertype

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import at.is24.android.R
import at.is24.mobile.search.databinding.SearchFormSectionTransfertypeBinding
import com.adcolony.sdk.o
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

object TransferTypeInflater : (LayoutInflater, ViewGroup?, Boolean) -> SearchFormSectionTransfertypeBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean,
    ): SearchFormSectionTransfertypeBinding {
        // The view is inflated unattached so it is added at most once, by the manual addView
        // below.
        val view = inflater.inflate(R.layout.search_form_section_transfertype, parent, false)

        if (attachToRoot) {
            // When attachToRoot is true, parent must not be null, or the !! throws before any
            // lookup.
            parent!!.addView(view)
        }

        // every required child view is checked; the id of the first missing one is reported
        var id = R.id.search_transfer_type_buy
        // The buy, rent and buy-and-rent chips are only checked for presence. Only the chip group
        // goes into the binding.
        if (o.findChildViewById<Chip>(id, view) != null) {
            id = R.id.search_transfer_type_rent
            if (o.findChildViewById<Chip>(id, view) != null) {
                id = R.id.transferTypeBuyAndRent
                if (o.findChildViewById<Chip>(id, view) != null) {
                    id = R.id.transferTypeGroup
                    val transferTypeGroup = o.findChildViewById<ChipGroup>(id, view)
                    if (transferTypeGroup != null) {
                        return SearchFormSectionTransfertypeBinding(view as LinearLayout, transferTypeGroup)
                    }
                }
            }
        }

        // id still holds the last id tried. For example, a missing rent chip reports the resource
        // name of search_transfer_type_rent.
        val name: String = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $name")
    }
}
