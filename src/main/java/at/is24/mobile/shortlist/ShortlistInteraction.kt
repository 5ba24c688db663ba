/*
 * Defines the shortlist's own card interactions. They extend the shared expose-card interactions,
 * so one listener can receive both kinds through a single type.
 */
package at.is24.mobile.shortlist

import at.is24.mobile.domain.expose.ShortlistExpose
import at.is24.mobile.expose.ExposeCardInteraction

sealed class ShortlistInteraction : ExposeCardInteraction {
    data class OpenSimilarProperties(val expose: ShortlistExpose) : ShortlistInteraction()
    data class CheckedExposeForDeletion(val expose: ShortlistExpose, val checked: Boolean) : ShortlistInteraction()
    object StartNewSearch : ShortlistInteraction()
    object OpenLoginForm : ShortlistInteraction()
}
