/*
 * Holds every argument for an EditorPanel and, on each composition of Content, passes them on
 * unchanged, so the panel shows only what this object was built with; note that onClick takes a
 * Throwable.
 */
package app.state2

import androidx.compose.runtime.Composable
import app.scene.assets.EngineInstance
import preview.EditorPanel
import render.ColorMode

/**
 * Renders [EditorPanel] with the stored arguments.
 */

internal class EditorPanelContent(

    private val title: String,
    private val subtitle: String,
    private val kind: ColorMode,
    private val editor: EngineInstance,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val onClick: (Throwable) -> Unit,
    private val onLongClick: () -> Unit,
    private val onChange: () -> Unit,
    private val onFocus: () -> Unit,
    private val onBlur: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onExtra: () -> Unit
) {
    /**
     * No state or remember is used; a change to any value needs a new instance.
     */
    @Composable
    fun Content() {
        EditorPanel(
            title = title,
            subtitle = subtitle,
            kind = kind,
            editor = editor,
            enabled = enabled,
            visible = visible,
            onClick = onClick,
            onLongClick = onLongClick,
            onChange = onChange,
            onFocus = onFocus,
            onBlur = onBlur,
            onDismiss = onDismiss,
            onExtra = onExtra
        )
    }
}
