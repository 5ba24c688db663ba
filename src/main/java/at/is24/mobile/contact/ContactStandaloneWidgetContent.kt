/*
 * Packs the arguments of one of three composable calls into a two-argument function, so the call
 * can be made again later with a Composer and flags. The seven untyped fields are reused across
 * targets. invoke picks the target by classId, casts each field to that target's parameter type,
 * and passes the saved changed mask with its lowest bit set. Nothing is checked at construction,
 * so a wrong type surfaces as a ClassCastException only when invoke runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package at.is24.mobile.contact

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.paging.compose.LazyPagingItems

import at.is24.mobile.contact.realtor.PropertyProviderViewState
import at.is24.mobile.domain.search.GeoHierarchies
import at.is24.mobile.expose.ListingWidgetConfig
import at.is24.mobile.expose.logic.UpdateExposeStatisticsUseCase.ExposeStatisticsState
import at.is24.mobile.expose.section.chancencheck.SolvencyViewState
import at.is24.mobile.resultlist.ui.ResultListInteractions
import at.is24.mobile.resultlist.ui.composables.InlineSearchFormState

import com.adcolony.sdk.g1
import com.squareup.moshi.JsonScope

import java.io.Serializable
import java.util.Date

import kotlin.jvm.internal.Lambda

// Recomposition lambda shared by three composables; classId selects which one is re-invoked.
class ContactStandaloneWidgetContent(val contactFormViewState: Any?,
                                     val scrollState: Any?, val propertyProviderViewState: Any?, val onInteract: Serializable,
                                     val showSuccessScreenAndFinish: Any?, val showError: Any?, val paddingValues: Any?, val changed: Int, val classId: Int) :
        Lambda<Any?>(2),
        Function2<Any?, Any?, Any?> {

    /**
     * Casts to function and generic types cannot be checked at run time because of erasure, so a
     * mismatch fails only when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // classId 0 calls ContactStandaloneWidget and 1 calls the ChancenCheck section widget. Any
        // other value, negative included, calls ResultListContent.
        when (this.classId) {
            0 -> {
                val currentComposer = composer as Composer
                (flags as Number).toInt()
                // The passed flags are only cast and then discarded. The mask comes from changed
                // with bit 0 forced on, e.g. changed 6 becomes 7 before updateChangedFlags.
                val updatedFlags = updateChangedFlags(changed or 1)
                ContactStandaloneWidget(
                    contactFormViewState as ContactFormViewModelState,
                    scrollState as ScrollState,
                    propertyProviderViewState as PropertyProviderViewState,
                    onInteract as (Any?) -> Unit,
                    showSuccessScreenAndFinish as (Boolean, Boolean) -> Unit,
                    showError as (Throwable) -> Unit,
                    paddingValues as PaddingValues,
                    currentComposer,
                    updatedFlags
                )
                // Function2 must return a value, so every branch returns Unit as its result.
                return Unit
            }
            1 -> {
                val currentComposer = composer as Composer
                (flags as Number).toInt()
                val updatedFlags = updateChangedFlags(changed or 1)
                // Here the same fields hold a LazyItemScope, a statistics state, a solvency state,
                // a nullable Date and two callbacks, in field order.
                g1.ChancenCheckSectionWidget(
                    contactFormViewState as LazyItemScope,
                    scrollState as ExposeStatisticsState,
                    propertyProviderViewState as SolvencyViewState,
                    onInteract as Date?,
                    showSuccessScreenAndFinish as (Any?) -> Unit,
                    showError as () -> Unit,
                    paddingValues as () -> Unit,
                    currentComposer,
                    updatedFlags
                )
                return Unit
            }
            else -> {
                val currentComposer = composer as Composer
                (flags as Number).toInt()
                val updatedFlags = updateChangedFlags(changed or 1)
                // The Int? and GeoHierarchies arguments come from onInteract and
                // showSuccessScreenAndFinish, so callers must store them in those slots.
                JsonScope.ResultListContent(
                    contactFormViewState as LazyPagingItems<*>,
                    scrollState as ListingWidgetConfig,
                    propertyProviderViewState as ResultListInteractions,
                    onInteract as Int?,
                    showSuccessScreenAndFinish as GeoHierarchies,
                    showError as InlineSearchFormState,
                    paddingValues as PaddingValues,
                    currentComposer,
                    updatedFlags
                )
                return Unit
            }
        }
    }
}
