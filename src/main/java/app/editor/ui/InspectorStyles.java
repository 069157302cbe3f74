/*
 * Builds several composable lambdas once at class load and keeps the one from slot32 as
 * inspectorHeader.
 */
package app.editor.ui;

import app.compose.util.AppHelpers;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class InspectorStyles {
    public static final ComposableLambda inspectorHeader;

    static {
        AppHelpers.composableLambda(PanelState.LAMBDA_29, false, 1983343762);
        AppHelpers.composableLambda(ComposableSlot.slot30, false, -286640471);
        AppHelpers.composableLambda(ComposableSlot.slot31, false, -119598724);
        // a is declared after this block, so static initialization order gives it the
        // inspectorHeader already assigned here; declared above the block, it would read null.
        inspectorHeader = AppHelpers.composableLambda(ComposableSlot.slot32, false, 627755454);
        AppHelpers.composableLambda(ComposableSlot.slot33, false, 2006874085);
        AppHelpers.composableLambda(ComposableSlot.slot34, false, 317089618);
    }

    /** The one kept lambda under the name that the dock reads it by (Dock.contentFactory). */
    public static final ComposableLambda a = inspectorHeader;
}
