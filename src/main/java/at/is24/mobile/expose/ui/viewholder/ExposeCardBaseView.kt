/*
 * Gives named, lazily resolved access to the child views of an expose card layout. Each
 * findViewById runs only on first access of its property, and the result is reused after that.
 * Accessing a non-null property whose id is missing from the layout fails at that access.
 */
package at.is24.mobile.expose.ui.viewholder

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import at.is24.android.R
import at.is24.mobile.controls.LoadingButton
import at.is24.mobile.expose.ui.ListRecyclingGalleryView
import at.is24.mobile.expose.ui.TruncatedBadgesTextView

class ExposeCardBaseView(
    val view: View
) {
    val galleryView: ListRecyclingGalleryView by lazy { view.findViewById(R.id.galleryView) }
    val newBadge: TextView by lazy { view.findViewById(R.id.new_badge) }
    val privateBadge: TextView by lazy { view.findViewById(R.id.private_badge) }
    val videoTourBadge: TextView by lazy { view.findViewById(R.id.video_tour_badge) }
    val virtualTourBadge: TextView by lazy { view.findViewById(R.id.virtual_tour_badge) }
    val exposecardFavorite: CheckBox by lazy { view.findViewById(R.id.exposecard_favorite) }
    val exposecardLocation: TextView by lazy { view.findViewById(R.id.exposecard_location) }
    val exposecardLocationLink: TextView by lazy { view.findViewById(R.id.exposecardLocationLink) }
    val exposecardPrice: TextView by lazy { view.findViewById(R.id.exposecard_price) }
    val realtorLogo: ImageView by lazy { view.findViewById(R.id.realtor_logo) }
    /**
     * Receives its badges through drawBadges.
     */
    val infoTextBadges: TruncatedBadgesTextView by lazy { view.findViewById(R.id.info_text_badges) }
    /**
     * The realtor photo, name and company are nullable, matching the nullable parameters of
     * bindRealtorInfo, so a layout without these views still works with this holder.
     */
    val realtorPhoto: ImageView? by lazy { view.findViewById(R.id.realtor_photo) }
    val realtorName: TextView? by lazy { view.findViewById(R.id.realtor_name) }
    val realtorCompany: TextView? by lazy { view.findViewById(R.id.realtor_company) }
    val exposecardContactedButton: Button by lazy { view.findViewById(R.id.exposecard_contacted_button) }
    val exposecardContactButton: LoadingButton by lazy { view.findViewById(R.id.exposecard_contact_loading_buttton) }
    val exposecardRooms: TextView by lazy { view.findViewById(R.id.exposecard_rooms) }
    val exposecardArea: TextView by lazy { view.findViewById(R.id.exposecard_area) }
}
