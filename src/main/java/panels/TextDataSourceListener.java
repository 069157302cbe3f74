/*
 * Rebuilds the item list of one UiConfigText each time one of its interface methods is called with
 * new data. Six of them (b, g, n, o, p, r) follow the same steps: fetch the list from text.I(),
 * clear it, then call UiConfigText.D with the text, the incoming data and that list. The methods i
 * and q only pass the data to N_2.m and leave the list untouched. The index and size arguments are
 * never read, so each refresh starts again from the full data list rather than a range.
 */
package panels;

import app.util3.N_2;

import java.util.List;

import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.utils.g_2;

/**
 * Refreshes the item list of [UiConfigText] when its data changes.
 */
public final class TextDataSourceListener implements g_2 {
    public final UiConfigText text;

    public TextDataSourceListener(UiConfigText uiConfigText) {
        text = uiConfigText;
    }

    @Override
    public final void b(int index, List data) {
        N_2.m(data, "data");
        DataSourceIdItemList list = text.I();
        // Clearing first means none of the earlier entries remain before D is handed the list.
        list.clear();
        UiConfigText.D(text, data, list);
    }

    @Override
    public final void g(int index, List data) {
        N_2.m(data, "data");
        DataSourceIdItemList list = text.I();
        list.clear();
        UiConfigText.D(text, data, list);
    }

    @Override
    public final void i(int index, List data) {
        N_2.m(data, "data");
    }

    @Override
    public final void n(int index, int size, List data) {
        N_2.m(data, "data");
        DataSourceIdItemList list = text.I();
        list.clear();
        UiConfigText.D(text, data, list);
    }

    @Override
    public final void o(List data) {
        N_2.m(data, "data");
        DataSourceIdItemList list = text.I();
        list.clear();
        UiConfigText.D(text, data, list);
    }

    @Override
    public final void p(int index, int size, List data) {
        N_2.m(data, "data");
        DataSourceIdItemList list = text.I();
        list.clear();
        UiConfigText.D(text, data, list);
    }

    @Override
    public final void q(int index, int size, List data) {
        N_2.m(data, "data");
    }

    @Override
    public final void r(int index, List data) {
        N_2.m(data, "data");
        DataSourceIdItemList list = text.I();
        list.clear();
        UiConfigText.D(text, data, list);
    }
}
