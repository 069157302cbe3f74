package app.editor.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.editor.engine.isAllowedByScope
import app.scene.assets.FillDesignKind
import app.scene.assets.VideoFillKind

internal val EffectVisibilityLambda: @Composable ActionScope.() -> Boolean = {
    remember(this) {
        val editor = editor
        // Effects apply to non-sticker designs and to video fills, if the scope allows it.
        ((getSelection(editor).fillType == FillDesignKind.imageFill && getSelection(editor).kind != "sticker") ||
            getSelection(editor).fillType == VideoFillKind.videoFill) &&
            editor.engine().block.isAllowedByScope(getSelection(editor).designBlock, "appearance/effect")
    }
}
