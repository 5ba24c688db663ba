/*
 * A suspending callable that asks the presenter to load financing partner links for one expose and
 * show them in one view.
 */
package at.is24.mobile.expose.section.features

import at.is24.mobile.domain.expose.BaseExpose

class BindFinancingLinksBlock(
    private val presenter: FeaturesSectionPresenter,
    private val view: FeaturesSectionView,
    private val expose: BaseExpose,
) {
    suspend operator fun invoke() {
        presenter.displayFinancingAdPartnerLinks(view, expose)
    }
}
