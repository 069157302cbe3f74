package ly.img.android.pesdk.ui.panels;

import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import app.settings.StateHandler;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;

/**
 * Tool panel of the colour adjustments ("imgly_tool_adjustment"): the adjustment list and its
 * slider. Its undo and redo options go through PanelItemClickHandler; PanelActionRunnable moves the
 * list and slider below their place.
 */
public class AdjustmentToolPanel extends AbstractToolPanel {
    public HorizontalListView adjustImageList;
    public SeekSlider seekSlider;

    @Keep
    public AdjustmentToolPanel(StateHandler stateHandler) {
        super(stateHandler);
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.imgly_panel_tool_adjust;
    }

    @Override
    public void onAttached(Context context, View panelView) {
        adjustImageList = panelView.findViewById(R.id.optionList);
        seekSlider = panelView.findViewById(R.id.seekSlider);
    }
}
