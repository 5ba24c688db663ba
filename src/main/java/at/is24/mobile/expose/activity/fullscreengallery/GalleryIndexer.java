/*
 * Keeps track of which gallery item the user last had on screen. It maps each gallery index to the
 * scroll position recorded for it. saveIndexPosition fills the map, and
 * saveLastKnownScrollPosition records a scroll offset and the index saved at that offset.
 * findBestGalleryIndex then picks an index to show. The map must hold an entry for a position
 * before that position is saved, or no index is found for it.
 */
package at.is24.mobile.expose.activity.fullscreengallery;

import at.is24.mobile.log.Logger;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class GalleryIndexer {
    /**
     * Maps a gallery index to its scroll position; a second put for the same index replaces the
     * earlier position.
     */
    public final HashMap scrollMap = new HashMap();
    public int lastKnownIndex;
    public int lastKnownScrollPosition;

    public final int findBestGalleryIndex() {
        int lastKnownIndex = this.lastKnownIndex;
        // Zero counts as "no index found yet", so index 0 is reached only through the checks
        // below.
        if (lastKnownIndex != 0) {
            return lastKnownIndex;
        }
        if (this.lastKnownScrollPosition == 0) {
            Logger.d("ScrollPosition=0 anyway, index must be 0");
            return 0;
        }
        LinkedHashMap matchingEntries = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) this.scrollMap.entrySet()) {
            if (((Number) entry.getValue()).intValue() == this.lastKnownScrollPosition) {
                matchingEntries.put(entry.getKey(), entry.getValue());
            }
        }
        Map.Entry entry = (Map.Entry) CollectionsKt.firstOrNull(matchingEntries.entrySet());
        if (entry != null) {
            return ((Number) entry.getKey()).intValue();
        }
        // For example, with a map of {1 -> 420, 2 -> 840} and a saved position of 300, no key
        // matches and 300 is returned as it is.
        return this.lastKnownScrollPosition;
    }

    public final void saveLastKnownScrollPosition(int lastKnownScrollPosition) {
        this.lastKnownScrollPosition = lastKnownScrollPosition;
        LinkedHashMap matchingEntries = new LinkedHashMap();
        // If several indices share this position, the one taken follows the HashMap's iteration
        // order. If none matches, lastKnownIndex keeps its earlier value.
        for (Map.Entry entry : (Set<Map.Entry>) this.scrollMap.entrySet()) {
            if (((Number) entry.getValue()).intValue() == lastKnownScrollPosition) {
                matchingEntries.put(entry.getKey(), entry.getValue());
            }
        }
        Map.Entry entry = (Map.Entry) CollectionsKt.firstOrNull(matchingEntries.entrySet());
        if (entry != null) {
            this.lastKnownIndex = ((Number) entry.getKey()).intValue();
        }
    }

    public final void saveIndexPosition(int galleryIndex, int scrollPosition) {
        this.scrollMap.put(galleryIndex, scrollPosition);
    }

    /**
     * The scroll position saved for a gallery index, or null when no item has that index.
     */
    public final Integer getScrollPosition(int galleryIndex) {
        return (Integer) this.scrollMap.get(galleryIndex);
    }
}
