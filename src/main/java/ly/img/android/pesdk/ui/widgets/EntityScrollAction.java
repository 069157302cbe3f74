package ly.img.android.pesdk.ui.widgets;

import ly.img.android.pesdk.ui.adapter.AdapterItem;

/**
 * A scroll to an entity of a {@link HorizontalListView}, kept until the list's first layout and
 * then run with the same arguments (see {@link HorizontalListView#scrollToEntityInternal}).
 */
public final class EntityScrollAction implements PendingScrollAction {
    public final HorizontalListView listView;
    public final AdapterItem entity;
    public final boolean keepScrollPosition;
    public final boolean allowFuturePosition;

    public EntityScrollAction(HorizontalListView listView, AdapterItem entity, boolean keepScrollPosition, boolean allowFuturePosition) {
        this.listView = listView;
        this.entity = entity;
        this.keepScrollPosition = keepScrollPosition;
        this.allowFuturePosition = allowFuturePosition;
    }
}
