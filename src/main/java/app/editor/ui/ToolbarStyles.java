package app.editor.ui;

import app.compose.util.AppHelpers;
import app.ui.composable.LayoutBuilder;

/**
 * Each lambda is built once, when the class loads, and shared afterwards. Keep each integer key
 * unchanged and distinct from the others.
 */
public abstract class ToolbarStyles {
    public static final LayoutBuilder toolbarLabel;
    public static final LayoutBuilder toolbarButton;
    public static final LayoutBuilder toolbarDivider;
    public static final LayoutBuilder toolbarOverlay;

    static {
        toolbarLabel = AppHelpers.composableLambda(PanelState.LAMBDA_0, false, 1759530676);
        toolbarButton = AppHelpers.composableLambda(PanelState.LAMBDA_1, false, -1347069588);
        toolbarDivider = AppHelpers.composableLambda(PanelState.LAMBDA_2, false, 2132619066);
        toolbarOverlay = AppHelpers.composableLambda(PanelState.LAMBDA_3, false, -621229492);
    }
}
