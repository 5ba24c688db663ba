/*
 * Builds the expose description section. It reads the description note from the expose and turns
 * censored contact data into an internal contact link. It then parses the HTML into spanned text
 * and re-wraps each link so that a tap opens the contact form. The expose field must be set before
 * setupView runs, because setupView, the click handler and the listener all read it. The attached
 * listener tracks show-more, show-less and translate events through the reporter. For translate,
 * it also passes the title and the stripped description to the translation navigation.
 */
package at.is24.mobile.expose.section.description

import android.text.Spanned
import android.text.style.ClickableSpan

import androidx.tracing.Trace

import at.is24.android.R
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.activity.navigation.ExposeSectionNavigations
import at.is24.mobile.expose.reporting.ExposeReporter
import at.is24.mobile.expose.reporting.ExposeReportingData
import at.is24.mobile.expose.section.contact.ContactNavigation
import at.is24.mobile.log.Logger
import at.is24.mobile.util.SimpleClickableSpan
import at.is24.mobile.util.StringUtils

import com.adcolony.sdk.p

class DescriptionSectionLogic(
    private val translateNavigation: ExposeSectionNavigations,
    private val exposeReporter: ExposeReporter,
    private val contactNavigation: ContactNavigation,
    private val exposeReferrer: ExposeReferrer,
    private val stringResourceLoader: StringResourceLoader,
    private val descriptionContactReplacer: DescriptionContactReplacer,
) {

    /**
     * Must be assigned before setupView or setupViewHandler runs; lateinit throws
     * UninitializedPropertyAccessException if it is read earlier.
     */
    lateinit var expose: BaseExpose

    fun setupView(view: DescriptionSectionViewStub) {
        view.setup()

        val listener = ViewListener(this, expose)
        view.setListener(listener)

        val noteCriteria = ExposeCriteria.DESCRIPTION_NOTE
        val descriptionText: String = expose.opt(noteCriteria, "")

        // Censored contact data in the description becomes a link to the contact form
        val censoredContact = descriptionContactReplacer.censoredContact
        var replacedContact = descriptionText
        if (censoredContact.find(descriptionText) != null) {
            Logger.i("DescriptionSection REPLACED $replacedContact")
            // Every match is replaced by the same bold link whose text comes from the string
            // resource; the href value is never inspected later, because the click handler ignores
            // it.
            replacedContact = censoredContact.replace(
                descriptionText,
                "<a href=\"internal://contact\"><b>" +
                    stringResourceLoader.getString(R.string.expose_description_contact_link_text) +
                    "</b></a>"
            )
            Logger.i("DescriptionSection REPLACED -> $replacedContact")
        }

        val description = StringUtils.fromHtmlWithUnorderedList(replacedContact, true)

        // Every link in the description is routed to the link handler
        val spans = description.getSpans(0, description.length, ClickableSpan::class.java)
        for (span in spans) {
            // Start and end are read before removeSpan, because after removal the spanned text no
            // longer reports a position for that span.
            val spanStart = description.getSpanStart(span)
            val spanEnd = description.getSpanEnd(span)
            val linkText = description.subSequence(spanStart, spanEnd).toString()
            description.removeSpan(span)
            // SPAN_INCLUSIVE_EXCLUSIVE extends the span over text inserted at its start but not
            // over text inserted at its end.
            description.setSpan(
                SimpleClickableSpan(linkText, ::setupViewHandler),
                spanStart,
                spanEnd,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        view.setDescription(description)
        // The translate button stays hidden unless p.shouldShowTranslateButton() returns true.
        if (p.shouldShowTranslateButton()) {
            view.showTranslateButton()
        }
    }

    /**
     * The href is only logged, so every link in the description opens the contact form for this
     * expose with the EXPOSE_DESCRIPTION trigger, including links that were ordinary web links.
     */
    private fun setupViewHandler(href: String) {
        Logger.i("TextLink clicked -> $href")
        contactNavigation.navigateToContactForm(expose, exposeReferrer, ContactTrigger.EXPOSE_DESCRIPTION)
    }

    /**
     * Holds the expose captured when setupView ran, so reassigning logic.expose afterwards does
     * not change what this listener reports or translates.
     */
    private class ViewListener(private val logic: DescriptionSectionLogic, private val expose: BaseExpose) : DescriptionSectionView.Listener {

        /**
         * Expanding tracks a show-more event and collapsing tracks a show-less event; both events
         * get the expose parameters appended before tracking.
         */
        override fun showMoreButtonWasClicked(expanded: Boolean) {
            if (expanded) {
                val event = p.createFor(ExposeReportingData.EXPOSE_SHOW_MORE, expose.realEstateType)
                Trace.appendExposeParametersToEvent(event, expose)
                logic.exposeReporter.reporting.trackEvent(event)
            } else {
                val event = p.createFor(ExposeReportingData.EXPOSE_SHOW_LESS, expose.realEstateType)
                Trace.appendExposeParametersToEvent(event, expose)
                logic.exposeReporter.reporting.trackEvent(event)
            }
        }

        override fun translateButtonWasClicked() {
            val descriptionCriteria = ExposeCriteria.DESCRIPTION_NOTE
            // Without a description nothing is tracked and no translation opens.
            if (!expose.has(descriptionCriteria)) return
            val descriptionString = StringUtils.stripHtml(expose.get(descriptionCriteria)!!)
            val titleCriteria = ExposeCriteria.TITLE
            // With a title, the text is the title, one blank line and then the stripped
            // description; without a title, it is the description alone.
            val textToTranslate = if (expose.has(titleCriteria)) {
                val title = expose.require(titleCriteria)
                "$title\n\n$descriptionString"
            } else {
                descriptionString
            }
            val event = p.createFor(ExposeReportingData.EXPOSE_TRANSLATE, expose.realEstateType)
            Trace.appendExposeParametersToEvent(event, expose)
            logic.exposeReporter.reporting.trackEvent(event)
            // The event is tracked before navigating, so it is recorded even if the navigation
            // moves away from this screen.
            logic.translateNavigation.navigateToTranslation(textToTranslate)
        }
    }
}
