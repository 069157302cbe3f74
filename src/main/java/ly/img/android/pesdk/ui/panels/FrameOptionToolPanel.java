package ly.img.android.pesdk.ui.panels;

import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import app.settings.StateHandler;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.widgets.SeekSlider;

/**
 * Tool panel of the frames ("imgly_tool_frame"): its slider, which FrameOptionAnimatorListener
 * shows and sets when its animation ends.
 */
public class FrameOptionToolPanel extends AbstractToolPanel {
    public SeekSlider sliderView;

    @Keep
    public FrameOptionToolPanel(StateHandler stateHandler) {
        super(stateHandler);
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.imgly_panel_tool_frame;
    }

    @Override
    public void onAttached(Context context, View panelView) {
        sliderView = panelView.findViewById(R.id.seekSlider);
    }
}
