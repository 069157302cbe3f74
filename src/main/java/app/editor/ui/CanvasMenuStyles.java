/*
 * Builds the canvas menu's composable lambdas once at class load and exposes two of them as item
 * styles for docks.
 */
package app.editor.ui;

import app.compose.util.AppHelpers;
import androidx.compose.runtime.internal.ComposableLambda;
import app.ui.compose.ComposeFunction4;

public abstract class CanvasMenuStyles {
    public static final ComposableLambda headerStyle;
    public static final ComposableLambda labelStyle;
    public static final ComposableLambda iconStyle;
    public static final ComposableLambda tintStyle;
    public static final ComposableLambda colorStyle;
    public static final ComposableLambda sizeStyle;
    public static final ComposableLambda spacingStyle;
    public static final ComposableLambda paddingStyle;
    public static final ComposableLambda borderStyle;
    public static final ComposableLambda shadowStyle;
    public static final ComposableLambda opacityStyle;
    public static final ComposableLambda radiusStyle;
    public static final ComposableLambda fontStyle;
    public static final ComposableLambda textStyle;
    public static final ComposableLambda shapeStyle;

    static {
        // Each field keeps its own PanelState lambda, and the lambdas don't follow field order:
        // headerStyle takes LAMBDA_10, labelStyle takes LAMBDA_21 and iconStyle takes LAMBDA_23.
        headerStyle = AppHelpers.composableLambda(PanelState.LAMBDA_10, false, 1368579155);
        labelStyle = AppHelpers.composableLambda(PanelState.LAMBDA_21, false, -2048811043);
        AppHelpers.composableLambda(PanelState.LAMBDA_22, false, 1223475366);
        iconStyle = AppHelpers.composableLambda(PanelState.LAMBDA_23, false, -1350131185);
        AppHelpers.composableLambda(PanelState.LAMBDA_24, false, -1996860317);
        // tintStyle, colorStyle, sizeStyle and spacingStyle take LAMBDA_25 to LAMBDA_28, in field
        // order.
        tintStyle = AppHelpers.composableLambda(PanelState.LAMBDA_25, false, 919511022);
        colorStyle = AppHelpers.composableLambda(PanelState.LAMBDA_26, false, 1798025497);
        sizeStyle = AppHelpers.composableLambda(PanelState.LAMBDA_27, false, 185260980);
        spacingStyle = AppHelpers.composableLambda(PanelState.LAMBDA_28, false, 1617539728);
        AppHelpers.composableLambda(PanelState.LAMBDA_11, false, -578043095);
        // paddingStyle, borderStyle and shadowStyle take LAMBDA_12 to LAMBDA_14. opacityStyle,
        // radiusStyle, fontStyle and textStyle take LAMBDA_16 to LAMBDA_19.
        paddingStyle = AppHelpers.composableLambda(PanelState.LAMBDA_12, false, 773060334);
        borderStyle = AppHelpers.composableLambda(PanelState.LAMBDA_13, false, 2020760305);
        shadowStyle = AppHelpers.composableLambda(PanelState.LAMBDA_14, false, -1026339616);
        AppHelpers.composableLambda(PanelState.LAMBDA_15, false, -1492840186);
        opacityStyle = AppHelpers.composableLambda(PanelState.LAMBDA_16, false, 1669928177);
        radiusStyle = AppHelpers.composableLambda(PanelState.LAMBDA_17, false, 328397813);
        fontStyle = AppHelpers.composableLambda(PanelState.LAMBDA_18, false, -1139280050);
        textStyle = AppHelpers.composableLambda(PanelState.LAMBDA_19, false, 979932132);
        // shapeStyle takes LAMBDA_20, which ends the run that starts at paddingStyle.
        shapeStyle = AppHelpers.composableLambda(PanelState.LAMBDA_20, false, -319183027);
    }

    /**
     * The docks' item styles (scope, item, composer, changed): app.editor2.PanelContentBuilder's A
     * (headerStyle) and AltPanelContentBuilder's B (labelStyle), the dock child scope's lambdas
     * (ComposableLambdaKt 10 and 21). Each draws the item as it is; the dock's row places it.
     */
    public static final ComposeFunction4 STYLE_A = (scope, item, composer, changed) ->
            headerStyle.invoke(scope, item, (androidx.compose.runtime.Composer) composer, (Integer) changed);
    /**
     * STYLE_A and STYLE_B read their static field at each call, not when they are created, so they
     * always invoke the lambda the static block built. A changed argument that isn't an Integer
     * fails the cast with ClassCastException.
     */
    public static final ComposeFunction4 STYLE_B = (scope, item, composer, changed) ->
            labelStyle.invoke(scope, item, (androidx.compose.runtime.Composer) composer, (Integer) changed);
}
