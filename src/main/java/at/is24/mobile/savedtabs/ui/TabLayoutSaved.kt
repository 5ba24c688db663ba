/*
 * Material TabLayout built from XML attributes, passing zero as its default style attribute.
 */
package at.is24.mobile.savedtabs.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

class TabLayoutSaved(
    context: Context,
    attrs: AttributeSet?,
) : TabLayout(context, attrs, 0)
