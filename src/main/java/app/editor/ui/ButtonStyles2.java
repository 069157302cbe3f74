package app.editor.ui;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Three slot lambdas are assigned once in the static block. All six v calls run in the listed
 * order at class load.
 */
public abstract class ButtonStyles2 {
    public static final ComposableLambda firstLambda;
    public static final ComposableLambda placeholderLambda;
    public static final ComposableLambda lastLambda;

    static {
        Y0.c_2.v(ComposableSlot.firstContent, false, -551878350);
        Y0.c_2.v(ComposableSlot.secondContent, false, -63128247);
        Y0.c_2.v(ComposableSlot.thirdContent, false, -1052798436);
        firstLambda = Y0.c_2.v(ComposableSlot.fourthContent, false, 1529251422);
        placeholderLambda = Y0.c_2.v(PlaceholderLayoutLambda.INSTANCE, false, -1236550141);
        lastLambda = Y0.c_2.v(ComposableSlot.fifthContent, false, 685369859);
    }

    /**
     * The inspector bar's decoration (scope, content, composer, changed), its panel's colour
     * provider (InspectorBarPanel.BAR_STYLE, the dock makers' other bar style): the bar's content
     * in a full-width bar over the panel background (ComposableSlot.barStyle).
     */
    public static final ComposableLambda barStyle = Y0.c_2.v(ComposableSlot.barStyle, false, -1937493264);
}
