/*
 * Holds small lambdas as top-level internal values, so callers can pass one shared function
 * instance. They cover: an item-key selector, an item-class selector, an "AcquisitionAd" semantics
 * block, a Location label getter, two background draw blocks, and Int and Boolean identity or
 * negation functions.
 */
package at.is24.mobile.resultlist.ui.composables

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

import at.is24.mobile.domain.search.Location
import at.is24.mobile.resultlist.ui.viewmodel.ResultListItem

import kotlin.reflect.KClass

internal val AquiseBoostWidgetLambdaList = { item: ResultListItem ->
    item.key
}
/**
 * Returns the runtime class of the item, so items of the same subtype give an equal result.
 */
internal val AquiseBoostWidgetLambdaList2: (ResultListItem) -> KClass<out ResultListItem> = {
    it::class
}
internal val AquiseBoostWidgetLambdaList3: SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = "AcquisitionAd"
}
internal val AquiseBoostWidgetLambdaList4: (Location) -> String? = {
    it.label
}
/**
 * Fills only the top half of the draw area with resultListBackgroundColor; a 400px-tall area gets
 * a 200px rectangle.
 */
internal val AquiseBoostWidgetLambdaList5: DrawScope.() -> Unit = {
    drawRect(
                    color = resultListBackgroundColor,
                    size = size.copy(height = size.height / 2),
            )
}
/**
 * Leaves two expandedSearchButtonHeight of height unfilled at the bottom; with a 300px area and
 * 40px per button, 220px is filled.
 */
internal val AquiseBoostWidgetLambdaList6: DrawScope.() -> Unit = {
    drawRect(
                    color = resultListBackgroundColor,
                    size = size.copy(height = size.height - expandedSearchButtonHeight.toPx() * 2),
            )
}
internal val AquiseBoostWidgetLambdaList7: (Boolean) -> Boolean = {
    it
}
/**
 * Maps a value to its negative, so 24 becomes -24.
 */
internal val AquiseBoostWidgetLambdaList8: (Int) -> Int = {
    -it
}
internal val AquiseBoostWidgetLambdaList9: (Int) -> Int = {
    -it
}
/**
 * Returns its input unchanged.
 */
internal val AquiseBoostWidgetLambdaList10: (Int) -> Int = {
    it
}
internal val AquiseBoostWidgetLambdaList11: (Int) -> Int = {
    it
}
