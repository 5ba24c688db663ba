/*
 * Replays SuggestionCategoriesTitle for the stored title resource. It ignores the incoming flag
 * and sets bit 0 of the stored flags, which forces it to run.
 */
package at.is24.mobile.locationsearch.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class SuggestionCategoriesTitleLambda(private val title: Int, private val changed: Int) :
    kotlin.jvm.internal.Lambda<kotlin.Unit>(2),
    kotlin.jvm.functions.Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(composer: Composer, force: Int) {
        SuggestionCategoriesTitle(title, updateChangedFlags(changed or 1), composer)
    }
}
