package app.ui4;

import app.compose.util.AppHelpers;

import builder.LayoutBuilder;

public abstract class LabelLambdas {
    /**
     * A static field, so this lambda is built once when the class loads.
     */
    public static final LayoutBuilder buttonLabelLambda = AppHelpers.composableLambda(GradientCardContent.BUTTON_LABEL, false, 2031031204);
}
