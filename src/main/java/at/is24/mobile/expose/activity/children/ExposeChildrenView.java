package at.is24.mobile.expose.activity.children;

import at.is24.mobile.expose.section.children.ChildSectionAdapterItem;

import java.util.List;

/**
 * The screen listing a project's units, as its presenter drives it.
 */
public interface ExposeChildrenView {
    void hideProgressLoading();

    void showChildProperties(List<ChildSectionAdapterItem> items);
}
