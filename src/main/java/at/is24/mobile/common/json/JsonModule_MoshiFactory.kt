/*
 * Builds one of several objects, chosen by the integer id given at construction: a default Moshi
 * instance, a no-op idling interceptor, sets of Adjust token mappings, or a set of Firebase
 * parameter name mappings. The module argument is stored but never read by get. Nothing is cached,
 * so each call to get builds a new object. Any id outside 0 to 6, including negative ones, falls
 * to the else branch.
 */
package at.is24.mobile.common.json

import at.is24.mobile.android.data.NoopIdlingInterceptor
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.config.adjust.AdjustTokenMapping
import at.is24.mobile.contact.reporting.ContactReportingData
import at.is24.mobile.expose.reporting.BaseExposeReportingData
import at.is24.mobile.reporting.adjust.AdjustToken
import at.is24.mobile.reporting.firebase.FirebaseParameterNameMapping
import at.is24.mobile.resultlist.reporting.ResultListReportingData
import at.is24.mobile.ui.dialog.SaveSearchReportingData
import dagger.internal.Factory
import at.is24.mobile.networking.json.MoshiFactory.createDefaultMoshiInstance

/**
 * Shared provider factory; [id] selects which binding [get] produces.
 */
class JsonModule_MoshiFactory(val module: Any?, val id: Int) : Factory<Any> {
    override fun get(): Any {
        return when (id) {
            0 -> {
                createDefaultMoshiInstance()
            }

            1 -> {
                NoopIdlingInterceptor()
            }

            2 -> {
                // The two contact events are each copied with the label set to buy or rent, so
                // each channel and label pair gets its own token; for example, a mail click
                // labelled rent maps to CONTACT_MAIL_RENT.
                val mailEvent: ReportingEvent = ContactReportingData.CONTACT_MAIL_SEND_CLICKED
                val phoneEvent: ReportingEvent = ContactReportingData.CONTACT_PHONE_CLICKED
                setOf(
                    AdjustTokenMapping(mailEvent.copy(label = "buy"), AdjustToken.CONTACT_MAIL_BUY),
                    AdjustTokenMapping(mailEvent.copy(label = "rent"), AdjustToken.CONTACT_MAIL_RENT),
                    AdjustTokenMapping(phoneEvent.copy(label = "buy"), AdjustToken.CONTACT_PHONE_BUY),
                    AdjustTokenMapping(phoneEvent.copy(label = "rent"), AdjustToken.CONTACT_PHONE_RENT),
                )
            }

            // Saving from the expose and saving from the result list both map to the same
            // ADD_TO_SHORTLIST token.
            3 -> {
                setOf(
                    AdjustTokenMapping(BaseExposeReportingData.SAVE_OBJECT_EXPOSE_SAVED, AdjustToken.ADD_TO_SHORTLIST),
                    AdjustTokenMapping(BaseExposeReportingData.SAVE_OBJECT_RESULT_SAVED, AdjustToken.ADD_TO_SHORTLIST),
                )
            }

            4 -> {
                setOf(AdjustTokenMapping(BaseExposeReportingData.EXPOSE_VIEW, AdjustToken.EXPOSE))
            }

            5 -> {
                // Id 5 contributes no mappings at all.
                emptySet<AdjustTokenMapping>()
            }

            6 -> {
                setOf(FirebaseParameterNameMapping())
            }

            else -> {
                // The save search mapping builds its event through ReportingEvent.createFor rather
                // than using a ready-made event constant.
                setOf(
                    AdjustTokenMapping(ResultListReportingData.SEARCH_RESULT_PAGE, AdjustToken.RESULT_LIST),
                    AdjustTokenMapping(
                        ReportingEvent.createFor(SaveSearchReportingData.RESULTLIST_SAVE_SEARCH_SAVED_FAB),
                        AdjustToken.SAVE_SEARCH,
                    ),
                )
            }
        }
    }
}
