package app.state2

import app.scene.assets.EngineInstance

/**
 * Passes each received value to the block API, flagged when auto span is on
 * or when [spanCount] equals [fixedSpan].
 */

internal class SpanCountListener(

    private val editor: EngineInstance,
    private val isAutoSpan: Boolean,
    private val spanCount: Int,
    private val fixedSpan: Int?
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        editor.blockApi.setVisibleState(
            value,
            when {
                isAutoSpan -> true
                fixedSpan != null -> spanCount == fixedSpan
                else -> false
            }
        )
    }
}
