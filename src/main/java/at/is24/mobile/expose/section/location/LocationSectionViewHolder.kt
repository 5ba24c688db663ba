/*
 * Fills the location layout with the address, the region, the contact button and an embedded map.
 * On create, the presenter's collaborators pick the address text and the button state and install
 * a ViewListener. MapPresenter is then bound with this holder as its MapView, so map results come
 * back through displayLocation, displayLocationApproximate, displayPolygons and showError. Release
 * and reset undo the binding and return the views to their defaults.
 */
package at.is24.mobile.expose.section.location

import android.view.View
import android.view.ViewGroup

import at.is24.android.R
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.ExposeHelper
import at.is24.mobile.expose.BindingSectionViewHolder
import at.is24.mobile.expose.activity.map.MapPresenter
import at.is24.mobile.expose.activity.map.MapView
import at.is24.mobile.expose.activity.map.data.GoogleMapPolygon
import at.is24.mobile.expose.databinding.ExposeSectionLocationBinding
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.gone
import at.is24.mobile.nav.onDebouncedClick

import com.google.android.gms.maps.model.LatLng

class LocationSectionViewHolder(
    parent: ViewGroup,
    val presenter: LocationSectionPresenter,
    val mapPresenter: MapPresenter
) : BindingSectionViewHolder<LocationSection, ExposeSectionLocationBinding>(
    parent,
    ExposeSectionLocationBinding::inflate,
    true
), MapView {

    /**
     * Starts as NO_OP, so clicks before a listener is set, or after release, do nothing.
     */
    var viewListener: LocationSectionView.Listener = LocationSectionView.Listener.NO_OP

    override fun create(section: LocationSection) {
        super.create(section)
        // The with block gives access to the presenter's checker, resources and inner
        // ViewListener, while setListener and the display calls still resolve to this holder. A
        // null expose skips all of it.
        with(presenter) {
            section.expose?.let { expose ->
                setListener(ViewListener(expose))

                // Any one of the three criteria makes the map container visible. With none, this
                // method leaves its visibility unchanged.
                if(expose.has(ExposeCriteria.LOCATION)
                    || expose.has(ExposeCriteria.GEOCODE_ID_FULL)
                    || expose.has(ExposeCriteria.OBJECT_POSTCODE)) {
                    displayMap()
                }

                val isPilotProperty = expose.isEditorialProperty
                val baseExposeUpgradeRequired =
                    userFeatureAllowanceChecker.shouldGuardWithPlusFeatures(expose)

                // address (if user is allowed to see the actual address)
                val address = if (isPilotProperty && baseExposeUpgradeRequired) {
                    // Only an editorial property that also needs the upgrade gets the minimal
                    // address. For example, an editorial property without the upgrade requirement
                    // takes the else branch, with false as the last argument.
                    ExposeHelper.getMinimalAddressString(expose)
                } else {
                    ExposeHelper.getAddressString(expose, resources, ", ", !isPilotProperty)
                }

                displayAddressString(address)

                // region
                if (expose.has(ExposeCriteria.OBJECT_REGION)) {
                    displayAddressRegion(expose.require(ExposeCriteria.OBJECT_REGION))
                }

                // show call-to-action to inquiry
                if (isPilotProperty) {
                    hideContactButton()
                } else {
                    if (expose.exposeAddress.isComplete) {
                        displayAskForMoreInformation()
                    } else {
                        displayAskForAddress()
                    }
                }
            }
        }

        // Passing this holder as the MapView routes the presenter's results into the display
        // methods below. A null expose requests no map data.
        section.expose?.let { mapPresenter.bind(it, this) }

        // The handlers call through viewListener, so they follow later setListener calls instead
        // of keeping one fixed listener.
        binding.mapTouch.setOnClickListener { viewListener.onMapClick() }
        binding.contactButton.onDebouncedClick { viewListener.onAskForMoreInfoClick() }
    }

    fun displayAddressString(address: String) {
        binding.address.text = address
    }

    fun displayAddressRegion(region: String) {
        binding.region.visibility = View.VISIBLE
        binding.region.text = region
    }

    fun displayAskForAddress() {
        binding.contactButton.text = context.getString(R.string.expose_ask_for_exact_address)
    }

    fun displayAskForMoreInformation() {
        binding.contactButton.text = context.getString(R.string.expose_ask_for_more_information)
    }

    fun hideContactButton() {
        binding.contactButton.gone()
    }

    override fun displayLocation(geoLocation: LatLng) {
        binding.map.apply {
            // The location is stored on the map view in every case, but the pin is drawn now only
            // if googleMap is already non-null.
            latLng = geoLocation
            googleMap?.let { renderPin(it) }
        }
    }

    override fun displayLocationApproximate(geoLocation: LatLng, safeRadiusInKm: Double) {
        binding.map.displayCircle(geoLocation, safeRadiusInKm)
    }

    fun displayMap() {
        binding.mapContainer.visibility = View.VISIBLE
    }

    override fun displayPolygons(polygons: List<GoogleMapPolygon>) {
        binding.map.apply {
            // This follows the same pattern as displayLocation: the polygons are stored and drawn
            // only when googleMap exists.
            this.polygons = polygons
            googleMap?.let { renderPolygons(it) }
        }
    }

    override fun release() {
        // Swaps in NO_OP, clears the map view's disposable and erases everything drawn on
        // googleMap, if one is present.
        setListener(null)
        binding.map.disposable.clear()
        binding.map.googleMap?.clear()
    }

    override fun reset() {
        // Returns the views to defaults for reuse, making the contact button visible again after
        // hideContactButton. The button's handler is replaced by an empty one, so create must run
        // again to restore clicks.
        binding.mapContainer.visibility = View.GONE
        binding.address.text = null
        binding.region.visibility = View.GONE
        binding.region.text = null
        binding.contactButton.visibility = View.VISIBLE
        binding.contactButton.setOnClickListener { }
    }

    override fun shouldSaveState() {
    }

    override fun showError(errorRes: Int) {
        // Only the resource id is logged, and the whole map container is hidden.
        Logger.e("Map-Error: $errorRes")
        binding.mapContainer.visibility = View.GONE
    }

    fun setListener(listener: LocationSectionView.Listener?) {
        // Null maps to NO_OP, so viewListener is never null.
        viewListener = listener ?: LocationSectionView.Listener.NO_OP
    }
}
