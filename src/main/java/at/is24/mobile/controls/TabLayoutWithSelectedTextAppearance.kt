/*
 * Extends the Material TabLayout so each tab's title uses one text appearance when selected and
 * another when not. The constructor reads both appearances from XML attributes and registers a
 * listener that restyles a tab's title view whenever the selection changes. setupWithViewPager
 * gives each tab a custom title view from createCustomViewForTab, fills it with the pager's page
 * title and applies the starting style; from then on the listener keeps the styles in step. Only
 * tabs whose custom view contains controls_tablayout_title are restyled.
 */
package at.is24.mobile.controls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager

import at.is24.android.R

import com.google.android.material.tabs.TabLayout

open class TabLayoutWithSelectedTextAppearance : TabLayout {

    var tabLayoutTextAppearance: Int? = null
    var tabSelectedLayoutTextAppearance: Int? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Switches the title style of a tab when its selection changes
        addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val title = tab?.customView?.findViewById<TextView>(R.id.controls_tablayout_title) ?: return
                tabSelectedLayoutTextAppearance?.let { title.setTextAppearance(it) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val title = tab?.customView?.findViewById<TextView>(R.id.controls_tablayout_title) ?: return
                tabLayoutTextAppearance?.let { title.setTextAppearance(it) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })
        val tabLayoutTypedArray = context.obtainStyledAttributes(attrs, R.styleable.TabLayout)
        // If the attribute is absent, this appearance and the selected one both fall back to
        // TextAppearance_Design_Tab, so selected and unselected tabs then look the same.
        tabLayoutTextAppearance = tabLayoutTypedArray.getResourceId(23, R.style.TextAppearance_Design_Tab)
        tabLayoutTypedArray.recycle()

        val includedArray = context.obtainStyledAttributes(attrs, R.styleable.TabLayoutWithSelectedTextAppearance)
        tabSelectedLayoutTextAppearance = includedArray.getResourceId(0, R.style.TextAppearance_Design_Tab)
        includedArray.recycle()
    }

    /**
     * Overrides must return a view containing an AppCompatTextView with id
     * controls_tablayout_title, because setupWithViewPager looks it up and sets its text.
     */
    open fun createCustomViewForTab(): View {
        val tabView = AppCompatTextView(context, null)
        tabView.id = R.id.controls_tablayout_title
        return tabView
    }

    // Gives every tab a custom title view styled by its selection state
    override fun setupWithViewPager(viewPager: ViewPager?) {
        setupWithViewPager(viewPager, false)
        val pagerAdapter = viewPager?.adapter

        for (i in 0 until tabCount) {
            val tab = getTabAt(i)
            if (tab != null) {
                val customTabView = createCustomViewForTab()
                val title = customTabView.findViewById<AppCompatTextView>(R.id.controls_tablayout_title)
                title.text = pagerAdapter?.getPageTitle(i)

                // The listener only reacts to later selection changes, so the tab that is already
                // selected gets its style here.
                if (i == selectedTabPosition) {
                    tabSelectedLayoutTextAppearance?.let { title.setTextAppearance(it) }
                } else {
                    tabLayoutTextAppearance?.let { title.setTextAppearance(it) }
                }

                tab.customView = customTabView
            }
        }
    }
}
