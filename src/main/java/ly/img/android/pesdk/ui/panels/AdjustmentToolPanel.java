package ly.img.android.pesdk.ui.panels;

import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import app.settings.StateHandler;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigAdjustment;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;

/**
 * Tool panel of the colour adjustments ("imgly_tool_adjustment"): the adjustment list, its slider
 * and its quick options (undo and redo, through PanelItemClickHandler). PanelActionRunnable moves
 * the list and slider below their place.
 */
public class AdjustmentToolPanel extends AbstractToolPanel {
    public HorizontalListView adjustImageList;
    public SeekSlider seekSlider;
    public HorizontalListView quickOptionList;

    @Keep
    public AdjustmentToolPanel(StateHandler stateHandler) {
        super(stateHandler);
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.imgly_panel_tool_adjust;
    }

    @Override
    public Class[] getHistorySettings() {
        return new Class[]{ColorAdjustmentSettings.class};
    }

    @Override
    public void onAttached(Context context, View panelView) {
        adjustImageList = panelView.findViewById(R.id.optionList);
        seekSlider = panelView.findViewById(R.id.seekSlider);
        // The config's extra items (undo and redo) are the quick options.
        quickOptionList = panelView.findViewById(R.id.quickOptionList);
        ItemListAdapter quickOptions = new ItemListAdapter();
        quickOptions.setItems(getStateHandler().getStateModel(UiConfigAdjustment.class).extraItems);
        quickOptions.itemClickListener = new PanelItemClickHandler(this, 0);
        quickOptionList.setAdapter(quickOptions);
    }
}
