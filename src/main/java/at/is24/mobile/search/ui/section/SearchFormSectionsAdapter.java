/*
 * Shows a list of SectionType items. Each item's view type is the ordinal of its SectionViewType.
 * onCreateViewHolder maps that ordinal back to the enum constant and calls its holder factory.
 * onBindViewHolder passes the item, the shared dispatcher and resources to the holder. List
 * updates are diffed through the Differ's SectionType comparisons.
 */
package at.is24.mobile.search.ui.section;

import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import at.is24.mobile.search.dispatching.SearchFormDispatcher;
import at.is24.mobile.search.logic.SectionType;
import at.is24.mobile.search.logic.SectionViewType;

import kotlin.LazyKt__LazyKt;

public final class SearchFormSectionsAdapter extends ListAdapter {
    public final SearchFormDispatcher dispatcher;

    public SearchFormSectionsAdapter(SearchFormDispatcher searchFormDispatcher) {
        super(SearchFormSectionsAdapter$Differ.INSTANCE);
        LazyKt__LazyKt.checkNotNullParameter(searchFormDispatcher, "dispatcher");
        this.dispatcher = searchFormDispatcher;
    }

    @Override
    public final int getItemViewType(int i) {
        // Ordinals stay consistent with onCreateViewHolder because both sides use
        // SectionViewType's declaration order.
        return ((SectionType) getItem(i)).getViewType().ordinal();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SectionViewHolder sectionViewHolder = (SectionViewHolder) viewHolder;
        LazyKt__LazyKt.checkNotNullParameter(sectionViewHolder, "holder");
        Object item = getItem(i);
        LazyKt__LazyKt.checkNotNullExpressionValue(item, "getItem(...)");
        SectionType sectionType = (SectionType) item;
        // Resources are taken from the item view's context on every bind.
        Resources resources = sectionViewHolder.itemView.getContext().getResources();
        LazyKt__LazyKt.checkNotNullExpressionValue(resources, "getResources(...)");
        sectionViewHolder.bind(sectionType, this.dispatcher, resources);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LazyKt__LazyKt.checkNotNullParameter(viewGroup, "parent");
        // i is the ordinal from getItemViewType: a section whose view type is the third constant
        // gives 2, and values()[2] builds its holder. The factory result must be a
        // SectionViewHolder or the cast throws.
        return (SectionViewHolder) SectionViewType.values()[i].getCreateViewHolder().invoke(viewGroup);
    }
}
