package ly.img.android.pesdk.ui.model.state;

import app.settings.StateHandler;

import android.graphics.Paint;

import ly.img.android.pesdk.backend.model.state.manager.ImglyState;

/**
 * Text state whose fields all start null. onAttach fills only config.
 */
public class UiStateText extends ImglyState {
    public UiConfigText config = null;

    public Paint.Align alignment = null;
    public Integer textColor = null;
    public Integer backgroundColor = null;

    public String text = null;
    /** The id of the font the text tool starts with; the tool picks the default font while null. */
    public String fontId = null;

    @Override
    public final void onAttach(StateHandler stateHandler) {
        // Resolves UiConfigText from the handler each time onAttach runs.
        this.config = stateHandler.getModel(UiConfigText.class);
    }
}
