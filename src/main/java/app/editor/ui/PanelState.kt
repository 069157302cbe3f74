/*
 * Holds thirty fields, LAMBDA_0 through LAMBDA_29, each bound to ComposableLambdaKt's lambda with
 * the same number, so the style objects read those contents through PanelState. The object holds
 * no logic: the fields are set once, in order, when it initialises, and callers only read them. As
 * @JvmField members they are static fields of PanelState for Java callers, reached with no getter.
 */
package app.editor.ui

/**
 * The bar styles' composable contents under the name that CanvasMenuStyles, ToolbarStyles,
 * PanelStyles and InspectorStyles make composable lambdas of when they load: LAMBDA_N is
 * ComposableLambdaKt.lambda_N, the editor UI's scope lambdas (scope, content, composer, changed).
 */
object PanelState {
    /**
     * Each field copies the reference that ComposableLambdaKt's same-numbered field holds when
     * PanelState first loads; a later change to that field is not seen here.
     */
    @JvmField val LAMBDA_0: ComposableLambdaKt = ComposableLambdaKt.lambda_0
    @JvmField val LAMBDA_1: ComposableLambdaKt = ComposableLambdaKt.lambda_1
    @JvmField val LAMBDA_2: ComposableLambdaKt = ComposableLambdaKt.lambda_2
    @JvmField val LAMBDA_3: ComposableLambdaKt = ComposableLambdaKt.lambda_3
    @JvmField val LAMBDA_4: ComposableLambdaKt = ComposableLambdaKt.lambda_4
    @JvmField val LAMBDA_5: ComposableLambdaKt = ComposableLambdaKt.lambda_5
    @JvmField val LAMBDA_6: ComposableLambdaKt = ComposableLambdaKt.lambda_6
    @JvmField val LAMBDA_7: ComposableLambdaKt = ComposableLambdaKt.lambda_7
    @JvmField val LAMBDA_8: ComposableLambdaKt = ComposableLambdaKt.lambda_8
    @JvmField val LAMBDA_9: ComposableLambdaKt = ComposableLambdaKt.lambda_9
    @JvmField val LAMBDA_10: ComposableLambdaKt = ComposableLambdaKt.lambda_10
    @JvmField val LAMBDA_11: ComposableLambdaKt = ComposableLambdaKt.lambda_11
    @JvmField val LAMBDA_12: ComposableLambdaKt = ComposableLambdaKt.lambda_12
    @JvmField val LAMBDA_13: ComposableLambdaKt = ComposableLambdaKt.lambda_13
    @JvmField val LAMBDA_14: ComposableLambdaKt = ComposableLambdaKt.lambda_14
    @JvmField val LAMBDA_15: ComposableLambdaKt = ComposableLambdaKt.lambda_15
    @JvmField val LAMBDA_16: ComposableLambdaKt = ComposableLambdaKt.lambda_16
    @JvmField val LAMBDA_17: ComposableLambdaKt = ComposableLambdaKt.lambda_17
    @JvmField val LAMBDA_18: ComposableLambdaKt = ComposableLambdaKt.lambda_18
    @JvmField val LAMBDA_19: ComposableLambdaKt = ComposableLambdaKt.lambda_19
    @JvmField val LAMBDA_20: ComposableLambdaKt = ComposableLambdaKt.lambda_20
    @JvmField val LAMBDA_21: ComposableLambdaKt = ComposableLambdaKt.lambda_21
    @JvmField val LAMBDA_22: ComposableLambdaKt = ComposableLambdaKt.lambda_22
    @JvmField val LAMBDA_23: ComposableLambdaKt = ComposableLambdaKt.lambda_23
    @JvmField val LAMBDA_24: ComposableLambdaKt = ComposableLambdaKt.lambda_24
    @JvmField val LAMBDA_25: ComposableLambdaKt = ComposableLambdaKt.lambda_25
    @JvmField val LAMBDA_26: ComposableLambdaKt = ComposableLambdaKt.lambda_26
    @JvmField val LAMBDA_27: ComposableLambdaKt = ComposableLambdaKt.lambda_27
    @JvmField val LAMBDA_28: ComposableLambdaKt = ComposableLambdaKt.lambda_28
    /**
     * The numbering runs from 0 to 29 without gaps, so LAMBDA_N is always lambda_N.
     */
    @JvmField val LAMBDA_29: ComposableLambdaKt = ComposableLambdaKt.lambda_29
}
