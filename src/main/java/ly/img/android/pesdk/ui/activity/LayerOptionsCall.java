package ly.img.android.pesdk.ui.activity;

import android.os.Handler;
import android.os.Looper;

import app.events.EventCaller;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.ObviLixLayerSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;

/**
 * The editor's answer to a new selected layer (LayerListSettings.ACTIVE_LAYER): a text layer opens
 * the text options, a text design layer the text design options, from the base tool or from the
 * other layer's options; options that already show take the new layer. Options whose layer is no
 * longer selected close.
 */
final class LayerOptionsCall {
    static final String TEXT_OPTIONS = "imgly_tool_text_options";
    static final String TEXT_DESIGN_OPTIONS = "imgly_tool_text_design_options";

    private LayerOptionsCall() {
    }

    static void onActiveLayer(final EventCaller eventCaller, final Object object, boolean forQueue) {
        // After the change that selected the layer is done (a tool that opens or closes with it).
        new Handler(Looper.getMainLooper()).post(() -> showOptions((EditorActivity) object, false));
    }

    /**
     * A tool has closed (UiStateMenu.LEAVE_TOOL): when it was one over the options (their Add, font,
     * colours), the options take the layer selected now, or close when none is.
     */
    static void onToolLeft(final EventCaller eventCaller, final Object object, boolean forQueue) {
        new Handler(Looper.getMainLooper()).post(() -> showOptions((EditorActivity) object, true));
    }

    private static void showOptions(EditorActivity activity, boolean onlyOnOptions) {
        if (activity.isDestroyed()) {
            return;
        }
        UiStateMenu menu = activity.getMenuState();
        AbsLayerSettings layer = activity.getStateHandler().get(LayerListSettings.class).activeLayer;
        String toolId = layer instanceof TextLayerSettings ? TEXT_OPTIONS
                : layer instanceof ObviLixLayerSettings ? TEXT_DESIGN_OPTIONS : null;
        String current = menu.getCurrentTool().getId();
        boolean onOptions = TEXT_OPTIONS.equals(current) || TEXT_DESIGN_OPTIONS.equals(current);
        if (onlyOnOptions && !onOptions) {
            return;
        }
        if (toolId == null) {
            if (onOptions) {
                menu.popTool();
            }
        } else if (toolId.equals(current)) {
            menu.getCurrentToolEntry().panel.refresh();
        } else if (onOptions || menu.getToolStack().size() == 1) {
            menu.switchToolById(toolId);
        }
    }
}
