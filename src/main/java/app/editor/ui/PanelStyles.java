/*
 * Builds six composable lambdas from PanelState when the class loads and keeps three of them,
 * LAMBDA_7 to LAMBDA_9, as header, body and footer.
 */
package app.editor.ui;

import app.compose.util.AppHelpers;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class PanelStyles {
    public static final ComposableLambda panelHeader;
    public static final ComposableLambda panelBody;
    public static final ComposableLambda panelFooter;

    static {
        AppHelpers.composableLambda(PanelState.LAMBDA_4, false, -2131476078);
        AppHelpers.composableLambda(PanelState.LAMBDA_5, false, 1334681897);
        AppHelpers.composableLambda(PanelState.LAMBDA_6, false, 889837436);
        // Each lambda is built once, so every reader of a field shares the same instance.
        panelHeader = AppHelpers.composableLambda(PanelState.LAMBDA_7, false, -626496136);
        panelBody = AppHelpers.composableLambda(PanelState.LAMBDA_8, false, 957242420);
        panelFooter = AppHelpers.composableLambda(PanelState.LAMBDA_9, false, -1575317855);
    }
}
