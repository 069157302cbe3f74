/*
 * Maps a fixed index to an inspector bar button id and, as a no-argument factory, wraps that id in
 * a new EditorComponentId on every invoke. The companion holds one shared instance for each index
 * from 0 to 9, covering formatText through volume in alphabetical order.
 */
package app.editor.ui

import app.editor.ui.names.EditorComponentId
import kotlin.jvm.functions.Function0

class InspectorButtonIds(private val index: Int) : Function0<Any> {
    override fun invoke(): Any {
        return EditorComponentId(id = getButtonId())
    }

    fun getButtonId(): String {
        // Any index outside 0–8 yields the volume id. Index 9 sets it explicitly, and every other
        // unlisted value, negative or above 9, keeps this default.
        var str = "ly.img.component.inspectorBar.button.volume"
        when (index) {
            0 -> str = "ly.img.component.inspectorBar.button.formatText"
            1 -> str = "ly.img.component.inspectorBar.button.layer"
            2 -> str = "ly.img.component.inspectorBar.button.moveAsClip"
            3 -> str = "ly.img.component.inspectorBar.button.moveAsOverlay"
            4 -> str = "ly.img.component.inspectorBar.button.reorder"
            5 -> str = "ly.img.component.inspectorBar.button.replace"
            6 -> str = "ly.img.component.inspectorBar.button.selectGroup"
            7 -> str = "ly.img.component.inspectorBar.button.shape"
            8 -> str = "ly.img.component.inspectorBar.button.split"
            9 -> str = "ly.img.component.inspectorBar.button.volume"
        }
        return str
    }

    companion object {
        val FORMAT_TEXT: InspectorButtonIds = InspectorButtonIds(index = 0)

        val LAYER: InspectorButtonIds = InspectorButtonIds(index = 1)

        val MOVE_AS_CLIP: InspectorButtonIds = InspectorButtonIds(index = 2)

        val MOVE_AS_OVERLAY: InspectorButtonIds = InspectorButtonIds(index = 3)

        val REORDER: InspectorButtonIds = InspectorButtonIds(index = 4)

        val REPLACE: InspectorButtonIds = InspectorButtonIds(index = 5)

        val SELECT_GROUP: InspectorButtonIds = InspectorButtonIds(index = 6)

        val SHAPE: InspectorButtonIds = InspectorButtonIds(index = 7)

        val SPLIT: InspectorButtonIds = InspectorButtonIds(index = 8)

        val VOLUME: InspectorButtonIds = InspectorButtonIds(index = 9)
    }
}
