/*
 * Maps a fixed index to an editor component id string for canvas menu, dock and inspector bar
 * buttons, and each instance serves as a no-argument factory. invoke wraps the string from
 * getButtonId in a new EditorComponentId on every call, so callers get a fresh object each time.
 * The companion holds one shared instance per index. It also has a second set of @JvmField names
 * that point at the same dock instances instead of new ones.
 */
package app.editor.ui

import app.editor.ui.names.EditorComponentId
import kotlin.jvm.functions.Function0

/**
 * index is fixed at construction and is the only input to getButtonId. Every instance this file
 * uses comes from the companion.
 */
class CanvasButtonIds(private val index: Int) : Function0<Any> {
    override fun invoke(): Any {
        // The string is recomputed from index on each call, and a new EditorComponentId is built
        // around it.
        return EditorComponentId(id = getButtonId())
    }

    fun getButtonId(): String {
        // This default covers any index the when below does not list, including 29, which has no
        // branch of its own, and any negative or larger value.
        var str = "ly.img.component.inspectorBar.button.filter"
        // Indices 0–3 are canvas menu ids, 4–19 are dock ids and 20–28 are inspector bar ids.
        // Within each group they are in alphabetical order of the last segment, so the filter
        // inspector id would fall at 29.
        when (index) {
            0 -> str = "ly.img.component.canvasMenu.button.bringForward"
            1 -> str = "ly.img.component.canvasMenu.button.delete"
            2 -> str = "ly.img.component.canvasMenu.button.duplicate"
            3 -> str = "ly.img.component.canvasMenu.button.sendBackward"
            4 -> str = "ly.img.component.dock.button.adjustments"
            5 -> str = "ly.img.component.dock.button.audiosLibrary"
            6 -> str = "ly.img.component.dock.button.blur"
            7 -> str = "ly.img.component.dock.button.crop"
            8 -> str = "ly.img.component.dock.button.effect"
            9 -> str = "ly.img.component.dock.button.elementsLibrary"
            10 -> str = "ly.img.component.dock.button.filter"
            11 -> str = "ly.img.component.dock.button.imagesLibrary"
            12 -> str = "ly.img.component.dock.button.imglyCamera"
            13 -> str = "ly.img.component.dock.button.overlaysLibrary"
            14 -> str = "ly.img.component.dock.button.reorder"
            15 -> str = "ly.img.component.dock.button.shapesLibrary"
            16 -> str = "ly.img.component.dock.button.stickersLibrary"
            17 -> str = "ly.img.component.dock.button.systemCamera"
            18 -> str = "ly.img.component.dock.button.systemGallery"
            19 -> str = "ly.img.component.dock.button.textLibrary"
            20 -> str = "ly.img.component.inspectorBar.button.adjustments"
            21 -> str = "ly.img.component.inspectorBar.button.blur"
            22 -> str = "ly.img.component.inspectorBar.button.crop"
            23 -> str = "ly.img.component.inspectorBar.button.delete"
            24 -> str = "ly.img.component.inspectorBar.button.duplicate"
            25 -> str = "ly.img.component.inspectorBar.button.editText"
            26 -> str = "ly.img.component.inspectorBar.button.effect"
            27 -> str = "ly.img.component.inspectorBar.button.enterGroup"
            28 -> str = "ly.img.component.inspectorBar.button.fillStroke"
        }
        return str
    }

    companion object {
        /**
         * Constants are listed alphabetically, not by index, and only the index decides the
         * string. For example, ADJUSTMENTS_DOCK with 4 yields
         * ly.img.component.dock.button.adjustments.
         */
        val ADJUSTMENTS_DOCK: CanvasButtonIds = CanvasButtonIds(index = 4)

        val ADJUSTMENTS_INSPECTOR: CanvasButtonIds = CanvasButtonIds(index = 20)

        val AUDIOS_LIBRARY: CanvasButtonIds = CanvasButtonIds(index = 5)

        val BLUR_DOCK: CanvasButtonIds = CanvasButtonIds(index = 6)

        val BLUR_INSPECTOR: CanvasButtonIds = CanvasButtonIds(index = 21)

        @JvmField
        val BRING_FORWARD: CanvasButtonIds = CanvasButtonIds(index = 0)

        val CROP_DOCK: CanvasButtonIds = CanvasButtonIds(index = 7)

        val CROP_INSPECTOR: CanvasButtonIds = CanvasButtonIds(index = 22)

        @JvmField
        val DELETE: CanvasButtonIds = CanvasButtonIds(index = 1)

        val DELETE_INSPECTOR: CanvasButtonIds = CanvasButtonIds(index = 23)

        @JvmField
        val DUPLICATE: CanvasButtonIds = CanvasButtonIds(index = 2)

        val DUPLICATE_INSPECTOR: CanvasButtonIds = CanvasButtonIds(index = 24)

        val EDIT_TEXT_INSPECTOR: CanvasButtonIds = CanvasButtonIds(index = 25)

        val EFFECT_DOCK: CanvasButtonIds = CanvasButtonIds(index = 8)

        val EFFECT_INSPECTOR: CanvasButtonIds = CanvasButtonIds(index = 26)

        val ELEMENTS_LIBRARY: CanvasButtonIds = CanvasButtonIds(index = 9)

        val ENTER_GROUP_INSPECTOR: CanvasButtonIds = CanvasButtonIds(index = 27)

        val FILL_STROKE_INSPECTOR: CanvasButtonIds = CanvasButtonIds(index = 28)

        val FILTER_DOCK: CanvasButtonIds = CanvasButtonIds(index = 10)

        /**
         * Index 29 reaches getButtonId's default, so this instance yields
         * ly.img.component.inspectorBar.button.filter.
         */
        val FILTER_INSPECTOR: CanvasButtonIds = CanvasButtonIds(index = 29)

        val IMAGES_LIBRARY: CanvasButtonIds = CanvasButtonIds(index = 11)

        val IMGLY_CAMERA: CanvasButtonIds = CanvasButtonIds(index = 12)

        val OVERLAYS_LIBRARY: CanvasButtonIds = CanvasButtonIds(index = 13)

        val REORDER_DOCK: CanvasButtonIds = CanvasButtonIds(index = 14)

        @JvmField
        val SEND_BACKWARD: CanvasButtonIds = CanvasButtonIds(index = 3)

        val SHAPES_LIBRARY: CanvasButtonIds = CanvasButtonIds(index = 15)

        val STICKERS_LIBRARY: CanvasButtonIds = CanvasButtonIds(index = 16)

        val SYSTEM_CAMERA: CanvasButtonIds = CanvasButtonIds(index = 17)

        val SYSTEM_GALLERY: CanvasButtonIds = CanvasButtonIds(index = 18)

        val TEXT_LIBRARY: CanvasButtonIds = CanvasButtonIds(index = 19)

        // The dock's ids under the names that DockComposables reads them by: its sixteen lazies, in
        // this table's (alphabetical) order of the dock ids.
        @JvmField
        val firstButtonIdFactory: CanvasButtonIds = ADJUSTMENTS_DOCK

        /**
         * Each alias is the very object of the constant it is set from, so the two names are equal
         * by reference and share one index.
         */
        @JvmField
        val droppedIdFactoryAfterFirst: CanvasButtonIds = AUDIOS_LIBRARY

        @JvmField
        val secondButtonIdFactory: CanvasButtonIds = BLUR_DOCK

        @JvmField
        val fillDockIdFactory: CanvasButtonIds = CROP_DOCK

        @JvmField
        val colorDockIdFactory: CanvasButtonIds = EFFECT_DOCK

        @JvmField
        val shapeDockIdFactory: CanvasButtonIds = ELEMENTS_LIBRARY

        @JvmField
        val droppedIdFactoryAfterShape: CanvasButtonIds = FILTER_DOCK

        /**
         * Aliases follow index order 4 through 19 without gaps. For example, this sixth alias is
         * IMAGES_LIBRARY with index 11, the eighth dock index.
         */
        @JvmField
        val sixthButtonIdFactory: CanvasButtonIds = IMAGES_LIBRARY

        @JvmField
        val iconDockIdFactory: CanvasButtonIds = IMGLY_CAMERA

        @JvmField
        val toolbarDockIdFactory: CanvasButtonIds = OVERLAYS_LIBRARY

        @JvmField
        val droppedIdFactoryAfterToolbar: CanvasButtonIds = REORDER_DOCK

        @JvmField
        val ninthButtonIdFactory: CanvasButtonIds = SHAPES_LIBRARY

        @JvmField
        val tenthButtonIdFactory: CanvasButtonIds = STICKERS_LIBRARY

        @JvmField
        val eleventhButtonIdFactory: CanvasButtonIds = SYSTEM_CAMERA

        @JvmField
        val twelfthButtonIdFactory: CanvasButtonIds = SYSTEM_GALLERY

        @JvmField
        val thirteenthButtonIdFactory: CanvasButtonIds = TEXT_LIBRARY
    }
}
