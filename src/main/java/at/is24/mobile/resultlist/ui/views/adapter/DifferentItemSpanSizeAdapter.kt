/*
 * Lets an adapter report how many grid spans a position fills.
 */
package at.is24.mobile.resultlist.ui.views.adapter

interface DifferentItemSpanSizeAdapter {
    fun getItemSpanSize(position: Int, spanCount: Int): Int
}
