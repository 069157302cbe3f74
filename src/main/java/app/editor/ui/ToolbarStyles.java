/*
 * Builds four toolbar composable lambdas once at class load from PanelState.LAMBDA_0 to LAMBDA_3.
 */
package app.editor.ui;

import app.compose.util.AppHelpers;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ToolbarStyles {
    public static final ComposableLambda toolbarLabel;
    public static final ComposableLambda toolbarButton;
    public static final ComposableLambda toolbarDivider;
    public static final ComposableLambda toolbarOverlay;

    static {
        // Fields follow lambda order: label takes LAMBDA_0, button LAMBDA_1, divider LAMBDA_2 and
        // overlay LAMBDA_3. All readers share these instances.
        toolbarLabel = AppHelpers.composableLambda(PanelState.LAMBDA_0, false, 1759530676);
        toolbarButton = AppHelpers.composableLambda(PanelState.LAMBDA_1, false, -1347069588);
        toolbarDivider = AppHelpers.composableLambda(PanelState.LAMBDA_2, false, 2132619066);
        toolbarOverlay = AppHelpers.composableLambda(PanelState.LAMBDA_3, false, -621229492);
    }
}
