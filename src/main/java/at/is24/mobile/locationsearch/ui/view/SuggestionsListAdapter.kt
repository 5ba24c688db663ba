/*
 * Shows location suggestions and dividers in a RecyclerView, and Differ lets DiffUtil work out
 * changes when a new list is submitted. getItemViewType passes each item's viewType to
 * onCreateViewHolder, which builds a suggestion row or a Separator. onBindViewHolder fills
 * suggestion rows with a partly bold label, a type label and a debounced click that hands the
 * Location to the listener.
 */
package at.is24.mobile.locationsearch.ui.view

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import at.is24.android.R
import at.is24.mobile.common.extensions.emptyToNull
import at.is24.mobile.nav.onDebouncedClick
import at.is24.mobile.controls.Separator
import at.is24.mobile.domain.search.Location
import at.is24.mobile.locationsearch.databinding.LocationSearchListItemBinding

class SuggestionsListAdapter(
    val suggestionClickListener: (Location) -> Unit
) : ListAdapter<SuggestionListItem, RecyclerView.ViewHolder>(Differ) {

    override fun getItemViewType(position: Int): Int =
        getItem(position).viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SuggestionViewHolder) {
            // The range check and safe cast leave the row unchanged when the position is out of
            // range or the item is not a SuggestionItem.
            val suggestionItem = if (position in 0 until itemCount) {
                getItem(position) as? SuggestionListItem.SuggestionItem
            } else null
            if (suggestionItem != null) {
                val binding = holder.binding

                val highlightedText = splitHighlightedText(
                    suggestionItem.location.label,
                    suggestionItem.nonHighlightString
                )

                binding.suggestionLabel.text = highlightedText

                binding.suggestionType.setText(
                    suggestionItem.location.typeLabelResIdConsideringTags()
                )

                // The handler is set on every bind, so a recycled row reports the location it
                // currently shows.
                holder.itemView.onDebouncedClick { holder.suggestionClickListener(suggestionItem.location) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            SuggestionListItem.VIEW_TYPE_SUGGESTION -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.location_search_list_item, parent, false)
                // Views are looked up by hand, and a missing id fails at once with an exception
                // naming that resource.
                val suggestionLabel = ViewBindings.findChildViewById<TextView>(view, R.id.suggestionLabel)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.suggestionLabel)
                    )
                val suggestionType = ViewBindings.findChildViewById<TextView>(view, R.id.suggestionType)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.suggestionType)
                    )
                // The cast throws if the inflated layout root is not a LinearLayout.
                SuggestionViewHolder(
                    binding = LocationSearchListItemBinding(view as LinearLayout, suggestionLabel, suggestionType),
                    suggestionClickListener = suggestionClickListener
                )
            }

            SuggestionListItem.VIEW_TYPE_DIVIDER -> DividerViewHolder(
                view = Separator(parent.context)
            )

            else -> throw IllegalArgumentException("Unknown ViewType $viewType")
        }

    /**
     * Splits the label on nonHighlightString, matching case, and emits each non-empty piece
     * followed by the matched text, while offset tracks the position in originalText. Example:
     * "Wien Neubau" with "Wien" splits into "" and " Neubau". The first piece yields "Wien" and
     * moves offset to 4; the second reaches index 11 with nothing left, so the result is plain
     * "Wien" then bold " Neubau".
     */
    private fun splitHighlightedText(
        originalText: String,
        nonHighlightString: String
    ): SpannedString {
        var offset = 0
        return SpannableStringBuilder().apply {
            val matches = originalText.split(nonHighlightString)
                .flatMap {
                    val index = offset + it.length
                    val contains = originalText.substring(
                        index
                    ).contains(nonHighlightString, ignoreCase = true)
                    val highlight = if (contains) {
                        originalText.substring(
                            index,
                            index + nonHighlightString.length
                        )
                    } else null
                    // Offset moves past the matched text only when one was taken, keeping index
                    // aligned with the start of the next split piece.
                    offset = if (contains) index + nonHighlightString.length else index
                    arrayOf(
                        it.emptyToNull(),
                        highlight
                    ).filterNotNull()
                }

            for (match in matches) {
                // Pieces equal to nonHighlightString stay plain; every other piece gets a bold
                // span covering exactly the text just appended.
                if (match == nonHighlightString) {
                    append(match)
                } else {
                    val start = length
                    append(match)
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    ) // Set bold
                }
            }
        }.let(::SpannedString)
    }

    inner class SuggestionViewHolder(
        val binding: LocationSearchListItemBinding,
        val suggestionClickListener: (Location) -> Unit
    ) : RecyclerView.ViewHolder(binding.rootView)

    class DividerViewHolder(view: View) : RecyclerView.ViewHolder(view)

    object Differ : DiffUtil.ItemCallback<SuggestionListItem>() {

        /**
         * Dividers match each other, suggestions match by location id, and a divider never matches
         * a suggestion.
         */
        override fun areItemsTheSame(
            oldItem: SuggestionListItem,
            newItem: SuggestionListItem
        ): Boolean =
            (oldItem is SuggestionListItem.Divider && newItem is SuggestionListItem.Divider) ||
                (oldItem is SuggestionListItem.SuggestionItem && newItem is SuggestionListItem.SuggestionItem && oldItem.location.id == newItem.location.id)

        /**
         * For SuggestionItem the data class compares location and nonHighlightString; Divider is a
         * single object.
         */
        override fun areContentsTheSame(
            oldItem: SuggestionListItem,
            newItem: SuggestionListItem
        ) =
            oldItem == newItem
    }
}
