/*
 * Set of events a listing card reports to its listener, one data class per user action: opening,
 * favoriting, contacting, gallery scrolling, and the editorial and boost cards. Most carry the
 * affected expose plus the data needed to handle that action. Being data classes, they compare by
 * value.
 */
package at.is24.mobile.expose

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.activity.TransitionElements

/**
 * Open, so the list screens of other packages add their own interactions.
 */
public interface ExposeCardInteraction {

    public data class OpenExpose(
        val expose: BaseExpose,
        val galleryItemPosition: Int,
        val transitionElements: TransitionElements?,
    ) : ExposeCardInteraction

    public data class ShortlistExpose(
        val expose: BaseExpose,
        val isFavorite: Boolean,
    ) : ExposeCardInteraction

    public data class OpenContactForm(
        val expose: BaseExpose,
        val askAddress: Boolean,
    ) : ExposeCardInteraction

    /**
     * Equality here includes the callback, and Kotlin lambdas compare by reference, so two
     * requests are equal only when they hold the same function object.
     */
    public data class OneClickContactRequest(
        val expose: BaseExpose,
        val onOneClickRequestNotPossible: (BaseExpose) -> Unit,
    ) : ExposeCardInteraction

    public data class ExposeGalleryScrolled(val expose: BaseExpose, val curImageIndex: Int) : ExposeCardInteraction

    /**
     * The boost events carry only an id, plus a url for clicks, and no expose.
     */
    public data class AquiseBoostClicked(
        val cwid: String,
        val url: String,
    ) : ExposeCardInteraction

    public data class AquiseBoostShown(
        val cwid: String,
    ) : ExposeCardInteraction

    public data class OpenEditorialProperty(
        val expose: BaseExpose,
    ) : ExposeCardInteraction
}
