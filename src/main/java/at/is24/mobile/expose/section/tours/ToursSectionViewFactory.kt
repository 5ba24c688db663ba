/*
 * Builds a fresh ToursSectionViewStub for the given context on every call.
 */
package at.is24.mobile.expose.section.tours

import android.content.Context

object ToursSectionViewFactory : (Context) -> ToursSectionViewStub {

    override fun invoke(context: Context): ToursSectionViewStub = ToursSectionViewStub(context)
}
