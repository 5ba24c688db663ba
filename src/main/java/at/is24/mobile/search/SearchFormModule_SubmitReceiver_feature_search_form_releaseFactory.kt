/*
 * get branches on classId. For 0, the untyped activityProvider field is cast to a Provider and its
 * result is cast to SearchFormActivity. For any other value, the same field is treated as the
 * expose repository and a fixed set of token mappings is returned.
 */
package at.is24.mobile.search

import androidx.startup.R

import at.is24.mobile.config.adjust.AdjustTokenMapping
import at.is24.mobile.expose.reporting.BaseExposeAdjustTokenMappingRepository
import at.is24.mobile.expose.reporting.BaseExposeReportingData
import at.is24.mobile.reporting.adjust.AdjustToken

import dagger.internal.Factory

import java.util.Objects

import javax.inject.Provider

// Serves two bindings: classId 0 provides the submit receiver activity,
// any other id the shortlist Adjust token mappings of the expose repository.
class `SearchFormModule_SubmitReceiver$feature_search_form_releaseFactory`(
    val activityProvider: Any,
    val classId: Int,
) : Factory<Any> {

    override fun get(): Any =
        when (classId) {
            // With classId 0, a field that is not a Provider, or a provider that yields another
            // type, fails with ClassCastException.
            0 -> (activityProvider as Provider<*>).get() as SearchFormActivity
            else -> {
                // The cast fails with ClassCastException if the field holds some other type. The
                // mappings below do not read the repository.
                Objects.requireNonNull(activityProvider as BaseExposeAdjustTokenMappingRepository)
                val token = AdjustToken.ADD_TO_SHORTLIST
                // Two saved-object events, one from the expose and one from the result list, both
                // map to the same ADD_TO_SHORTLIST token.
                val mappings = arrayOf(
                    AdjustTokenMapping(BaseExposeReportingData.SAVE_OBJECT_EXPOSE_SAVED, token),
                    AdjustTokenMapping(BaseExposeReportingData.SAVE_OBJECT_RESULT_SAVED, token),
                )
                setOf(*mappings)
            }
        }
}
