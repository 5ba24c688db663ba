/*
 * Abstract base for list rows that implement ExposeHoldingListItem.
 */
package at.is24.mobile.exposelist

import at.is24.mobile.domain.expose.ExposeHoldingListItem

abstract class BaseExposeListItem : ExposeHoldingListItem
