/*
 * Inflates the further-notes layout, binds its location and "other" title/text views, and keeps an
 * optional listener for translation requests. SetupCallback packs four callbacks into one function
 * class, and classId picks which one runs. Ids 0 and 1 take a Boolean and scroll the section back
 * to its top when that value is false. Id 2 asks the listener to translate the location note. Any
 * other id asks it to translate the other note. Translation requests do nothing until setListener
 * has supplied a listener.
 */
package at.is24.mobile.expose.section.furthernotes

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import at.is24.android.R
import at.is24.mobile.expose.SectionViewCommons
import at.is24.mobile.expose.ui.ExposeExpandableTextView
import at.is24.mobile.search.databinding.SearchFormFragmentBinding

import com.adcolony.sdk.o

internal class FurtherNotesSectionViewStub(
    context: Context,
    presenter: FurtherNotesSectionLogic,
    private val scrollToRelativeTop: () -> Unit,
) : SectionViewCommons(context) {

    /**
     * Stays null until setListener is called; while it is null, the translate branches of
     * SetupCallback silently do nothing.
     */
    var viewListener: FurtherNotesSectionView.Listener? = null

    private val binding: SearchFormFragmentBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.expose_section_further_notes, this, false)
        addView(view)

        // fails the same way a generated view binding does when a child view is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Missing children throw a NullPointerException with the resource name at construction,
        // matching the behaviour of a generated binding.
        val locationText = o.findChildViewById(R.id.locationText, view) as ExposeExpandableTextView?
            ?: missingView(R.id.locationText)
        val locationTitle = o.findChildViewById(R.id.locationTitle, view) as TextView?
            ?: missingView(R.id.locationTitle)
        val otherText = o.findChildViewById(R.id.otherText, view) as ExposeExpandableTextView?
            ?: missingView(R.id.otherText)
        val otherTitle = o.findChildViewById(R.id.otherTitle, view) as TextView?
            ?: missingView(R.id.otherTitle)

        binding = SearchFormFragmentBinding(view as LinearLayout, locationText, locationTitle, otherText, otherTitle, 4)
    }

    fun setListener(listener: FurtherNotesSectionView.Listener?) {
        viewListener = listener
    }

    /**
     * Holds the stub and a selector instead of a lambda, so one class serves every callback. The
     * stub's private scrollToRelativeTop stays reachable because this class is nested.
     */
    class SetupCallback(private val stub: FurtherNotesSectionViewStub,
                        private val classId: Int) : Function1<Any, Unit> {

        override fun invoke(p1: Any) {
            when (classId) {
                // For ids 0 and 1, p1 must be a Boolean or the cast throws. For example, classId 0
                // with false scrolls to the top, and with true it does nothing.
                0 -> if (!(p1 as Boolean)) stub.scrollToRelativeTop()
                1 -> if (!(p1 as Boolean)) stub.scrollToRelativeTop()
                // p1 is ignored for the translate branches.
                2 -> stub.viewListener?.translateLocationNote()
                else -> stub.viewListener?.translateOtherNote()
            }
        }
    }
}
