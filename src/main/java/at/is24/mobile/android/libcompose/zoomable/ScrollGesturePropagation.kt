package at.is24.mobile.android.libcompose.zoomable

/**
 * Decides when a scroll gesture on the zoomable content is passed on
 * to a scrollable parent.
 */
public enum class ScrollGesturePropagation {
    /**
     * Public API: renaming or removing an entry breaks callers that use it.
     */
    ContentEdge,
    NotZoomed,
}
