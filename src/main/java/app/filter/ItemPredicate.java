package app.filter;

import ly.img.android.pesdk.ui.panels.item.a_2;

/**
 * Decides whether a source item appears in an ItemSelectionList; true keeps it.
 */
public interface ItemPredicate {
    boolean accepts(a_2 item);
}
