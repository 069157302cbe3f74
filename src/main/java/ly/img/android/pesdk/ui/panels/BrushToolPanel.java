package ly.img.android.pesdk.ui.panels;

import androidx.annotation.Keep;

import app.settings.StateHandler;
import ly.img.android.pesdk.ui.R;

/**
 * Tool panel of the brush ("imgly_tool_brush") that the main menu lists.
 */
public class BrushToolPanel extends AbstractToolPanel {
    @Keep
    public BrushToolPanel(StateHandler stateHandler) {
        super(stateHandler);
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.imgly_panel_tool_brush;
    }
}
