/*
 * Compares search form sections for the adapter's list diffing. Identity goes to
 * SectionType.areItemsTheSame and content to isContentTheSame, through one shared INSTANCE.
 */
package at.is24.mobile.search.ui.section;

import at.is24.mobile.search.logic.SectionType;

import com.adcolony.sdk.p;

public final class SearchFormSectionsAdapter$Differ extends p {

    public static final SearchFormSectionsAdapter$Differ INSTANCE = new SearchFormSectionsAdapter$Differ();

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        // Both arguments must be SectionType or the casts throw.
        return ((SectionType) obj).isContentTheSame((SectionType) obj2);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        return ((SectionType) obj).areItemsTheSame((SectionType) obj2);
    }
}
