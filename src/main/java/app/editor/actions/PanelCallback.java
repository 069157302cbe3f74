package app.editor.actions;

import app.util3.N_2;

import ly.img.android.pesdk.ui.activity.CameraPreviewActivity;
import ly.img.android.pesdk.ui.panels.OverlayToolPanel;
import ly.img.android.pesdk.ui.widgets.OnSeekChangeListener;
import ly.img.android.pesdk.utils.EnumListener;

/**
 * Kind 0 needs a CameraPreviewActivity as target, every other kind an OverlayToolPanel; any other
 * pairing fails with ClassCastException when onEvent is called.
 */
public final class PanelCallback implements EnumListener {
    public final int kind;
    public final OnSeekChangeListener target;

    public PanelCallback(OnSeekChangeListener host, int kind) {
        this.kind = kind;
        this.target = host;
    }

    @Override
    public final void onEvent(Enum enumVal) {
        switch (kind) {
            case 0: {
                CameraPreviewActivity activity = (CameraPreviewActivity) target;
                int i = CameraPreviewActivity.defaultResult;
                N_2.m(activity, "this$0");
                // Acts only while the activity is active; otherwise the call does nothing.
                if (activity.isActive()) {
                    activity.animateSliderVisibility(false);
                }
                return;
            }
            default:
                OverlayToolPanel panel = (OverlayToolPanel) target;
                N_2.m(panel, "this$0");
                panel.animateViewVisibility(false, true);
                return;
        }
    }
}
