/*
 * Feeds the ViewPager2 one WhatSelectionTabFragment per SearchWorld in enum order, passing each
 * fragment its world through its arguments and supplying tab titles. A page's position equals the
 * world's ordinal, which WhatDialogFragment relies on.
 */
package at.is24.mobile.searchform.dialogs.what

import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import at.is24.android.R
import at.is24.mobile.domain.search.SearchWorld
import at.is24.mobile.searchform.dialogs.what.WhatSelectionTabFragment.Companion.world

public class WhatDialogTabPagerAdapter(
    private val resources: Resources,
    fragment: WhatDialogFragment,
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // An out-of-range position falls back to RESIDENTIAL instead of throwing.
        val world = SearchWorld.values().getOrElse(position) {
            SearchWorld.RESIDENTIAL
        }

        return WhatSelectionTabFragment()
            .apply {
                arguments = Bundle().apply {
                    this.world = world
                }
            }
    }

    override fun getItemCount(): Int = SearchWorld.values().size

    /**
     * Every world other than RESIDENTIAL gets the commercial title. Unlike createFragment, an
     * out-of-range position here throws ArrayIndexOutOfBoundsException.
     */
    fun getPageTitle(position: Int): String = resources.getString(
        if (SearchWorld.values()[position] == SearchWorld.RESIDENTIAL) R.string.search_title_all_living else R.string.search_title_all_commercial,
    )
}
