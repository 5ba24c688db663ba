/*
 * Result-list listener type; it adds nothing to ExposeCardInteractionListener.
 */
package at.is24.mobile.resultlist

import at.is24.mobile.expose.ExposeCardInteractionListener

interface ResultListInteractionListener : ExposeCardInteractionListener
