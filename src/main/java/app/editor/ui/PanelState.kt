package app.editor.ui

import androidx.compose.runtime.Composer

/**
 * The bar styles' composable contents: CanvasMenuStyles, ToolbarStyles, PanelStyles and
 * InspectorStyles make composable lambdas of LAMBDA_0-29 when they load. No file composes those
 * lambdas or says what any of them draws: none is written, and composing one fails.
 */
class PanelState private constructor(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit =
        throw IllegalStateException("PanelState.LAMBDA_$kind is not written")

    companion object {
        @JvmField val LAMBDA_0 = PanelState(0)
        @JvmField val LAMBDA_1 = PanelState(1)
        @JvmField val LAMBDA_2 = PanelState(2)
        @JvmField val LAMBDA_3 = PanelState(3)
        @JvmField val LAMBDA_4 = PanelState(4)
        @JvmField val LAMBDA_5 = PanelState(5)
        @JvmField val LAMBDA_6 = PanelState(6)
        @JvmField val LAMBDA_7 = PanelState(7)
        @JvmField val LAMBDA_8 = PanelState(8)
        @JvmField val LAMBDA_9 = PanelState(9)
        @JvmField val LAMBDA_10 = PanelState(10)
        @JvmField val LAMBDA_11 = PanelState(11)
        @JvmField val LAMBDA_12 = PanelState(12)
        @JvmField val LAMBDA_13 = PanelState(13)
        @JvmField val LAMBDA_14 = PanelState(14)
        @JvmField val LAMBDA_15 = PanelState(15)
        @JvmField val LAMBDA_16 = PanelState(16)
        @JvmField val LAMBDA_17 = PanelState(17)
        @JvmField val LAMBDA_18 = PanelState(18)
        @JvmField val LAMBDA_19 = PanelState(19)
        @JvmField val LAMBDA_20 = PanelState(20)
        @JvmField val LAMBDA_21 = PanelState(21)
        @JvmField val LAMBDA_22 = PanelState(22)
        @JvmField val LAMBDA_23 = PanelState(23)
        @JvmField val LAMBDA_24 = PanelState(24)
        @JvmField val LAMBDA_25 = PanelState(25)
        @JvmField val LAMBDA_26 = PanelState(26)
        @JvmField val LAMBDA_27 = PanelState(27)
        @JvmField val LAMBDA_28 = PanelState(28)
        @JvmField val LAMBDA_29 = PanelState(29)
    }
}
