/*
 * A plain View-based fragment inflates the oldschool playground layout. Once the view exists, it
 * wires the layout's dialog button to open the search result dialog with a fixed summary.
 */
package at.is24.mobile.controls.playground

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import at.is24.android.R
import at.is24.mobile.common.extensions.viewBinding
import at.is24.mobile.controls.databinding.ControlsPlaygroundFragmentOldschoolBinding

@SuppressLint("SetTextI18n")
class OldschoolControlsFragment : Fragment() {
    /**
     * The binding is read only inside onViewCreated, when the fragment's view already exists.
     */
    private val binding: ControlsPlaygroundFragmentOldschoolBinding by viewBinding(ControlsPlaygroundFragmentOldschoolBinding::bind)

    /**
     * attachToRoot is false because the fragment returns the view and does not add it to the
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.controls_playground_fragment_oldschool, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.controlsDialogButton.setOnClickListener { showDialog() }
    }

    private fun showDialog() {
        // The summary is the same on every click: the same title, the number 8 and an empty query.
        showSearchResultDialogFragment(SearchSummary("Ackwards search", 8, query = ""))
    }

    companion object
}
