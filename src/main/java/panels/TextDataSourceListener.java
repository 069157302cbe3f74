package panels;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.utils.ListChangeListener;

/**
 * Refreshes the item list of [UiConfigText] when its data changes.
 */
public final class TextDataSourceListener implements ListChangeListener {
    public final UiConfigText text;

    public TextDataSourceListener(UiConfigText uiConfigText) {
        text = uiConfigText;
    }

    @Override
    public final void onItemsChanged(int index, List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        DataSourceIdItemList list = text.I();
        list.clear();
        UiConfigText.D(text, data, list);
    }

    @Override
    public final void onItemsInserted(int index, List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        DataSourceIdItemList list = text.I();
        list.clear();
        UiConfigText.D(text, data, list);
    }

    @Override
    public final void onItemsRemoved(int index, List data) {
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public final void onRangeChanged(int index, int size, List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        DataSourceIdItemList list = text.I();
        list.clear();
        UiConfigText.D(text, data, list);
    }

    @Override
    public final void onListReset(List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        DataSourceIdItemList list = text.I();
        list.clear();
        UiConfigText.D(text, data, list);
    }

    @Override
    public final void onRangeInserted(int index, int size, List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        DataSourceIdItemList list = text.I();
        list.clear();
        UiConfigText.D(text, data, list);
    }

    @Override
    public final void onRangeRemoved(int index, int size, List data) {
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public final void onItemRemoved(int index, List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        DataSourceIdItemList list = text.I();
        list.clear();
        UiConfigText.D(text, data, list);
    }
}
