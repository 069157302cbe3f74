package app.ui;

import layout.LayoutBuilder;

import app.compose.util.AppHelpers;

public abstract class EffectKeys {
    /**
     * Static singletons, built once at class load and shared by every use. Every entry passes the
     * same false flag.
     */
    public static final LayoutBuilder keyA = AppHelpers.composableLambda(AnimatedTextButton.TEXT_BUTTON_C, false, 1835397011);
    public static final LayoutBuilder keyB = AppHelpers.composableLambda(AnimatedTextButton.TEXT_BUTTON_D, false, -2033015787);
    public static final LayoutBuilder keyC = AppHelpers.composableLambda(ContentComposable.LABEL_4, false, 683275226);
    public static final LayoutBuilder keyD = AppHelpers.composableLambda(ContentComposable.LABEL_5, false, -1250931173);
}
