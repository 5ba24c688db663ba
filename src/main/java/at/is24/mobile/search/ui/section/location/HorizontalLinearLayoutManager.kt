/*
 * Layout manager that always lays items out horizontally and not reversed, ignoring the attributes
 * and styles passed in.
 */
package at.is24.mobile.search.ui.section.location

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

class HorizontalLinearLayoutManager : LinearLayoutManager {
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, HORIZONTAL, false)
}
