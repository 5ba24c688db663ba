/*
 * Fills a meta section view with an expose's scout id, its external id when that differs, and an
 * underlined link for reporting the listing. The layout is inflated when the view is built, and
 * setup then writes the label text and wires the report click from the given expose.
 */
package at.is24.mobile.expose.section.meta

import android.content.Context
import android.view.LayoutInflater

import at.is24.android.R
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.expose.SectionViewCommons
import at.is24.mobile.expose.databinding.ExposeSectionMetaBinding
import at.is24.mobile.expose.navigation.ExposeNavigator

class MetaSectionViewStub(
    context: Context,
    private val exposeNavigator: ExposeNavigator
) : SectionViewCommons(context) {

    /**
     * Inflated and attached to this view at construction, so the child views exist before setup
     * reads them.
     */
    private val binding = ExposeSectionMetaBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setup(expose: BaseExpose) {
        // No-break spaces stop a line from wrapping inside a label; the plain spaces around the "
        // | " separator remain the only break points.
        val makeSpacesNonBreaking: (String) -> CharSequence = { it.replace(" ", "\u00A0") }

        val scoutIdLabel = makeSpacesNonBreaking(
            context.getString(R.string.expose_scoutid, expose.id)
        )
        // The external id is shown only when it is present and differs from the expose id. If the
        // two are equal, just the scout label appears.
        val externalIdLabel =
            if (expose.has(ExposeCriteria.EXTERNAL_ID) && expose.require(ExposeCriteria.EXTERNAL_ID) != expose.id) {
                makeSpacesNonBreaking(
                    context.getString(
                        R.string.expose_lbl_external_id,
                        expose.require(ExposeCriteria.EXTERNAL_ID)
                    )
                )
            } else {
                null
            }

        binding.exposeMetaInfo.text =
            if (externalIdLabel != null) {
                "$scoutIdLabel | $externalIdLabel"
            } else {
                scoutIdLabel
            }

        // On a debounced click, platform=android is appended to the report URL. When the expose
        // has no URL, nothing opens.
        binding.exposeMetaFraudClickable.onDebouncedClick {
            val url = expose.reportAbuseFormUrl
                ?.buildUpon()
                ?.appendQueryParameter("platform", "android")
                ?.build()
                ?.toString()

            if (url != null) {
                exposeNavigator.openUrl(url)
            }
        }

        binding.exposeMetaFraudClickable.underline()
    }
}
