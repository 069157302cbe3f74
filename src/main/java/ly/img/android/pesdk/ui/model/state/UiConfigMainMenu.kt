/*
 * Configures the editor's main menu: which tools it lists, the quick options, whether a lone tool
 * opens directly, and whether closing asks for confirmation. onAttach does the work. It swaps
 * certain quick options outside VESDK mode, fills an empty tool list from the features g reports
 * and the panel classes that load, and then writes the start tool into UiStateMenu. That start
 * tool comes from the only listed tool when single-tool use is on and exactly one tool is listed,
 * and from initialToolValue otherwise. clearSingleToolUse must run before onAttach to change that
 * choice.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import license.SettingsMode
import license.ToolFeature
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.AdjustmentToolPanel
import ly.img.android.pesdk.ui.panels.AudioOverlayOptionsToolPanel
import ly.img.android.pesdk.ui.panels.BrushToolPanel
import ly.img.android.pesdk.ui.panels.FilterToolPanel
import ly.img.android.pesdk.ui.panels.FocusToolPanel
import ly.img.android.pesdk.ui.panels.FrameOptionToolPanel
import ly.img.android.pesdk.ui.panels.OverlayToolPanel
import ly.img.android.pesdk.ui.panels.StickerToolPanel
import ly.img.android.pesdk.ui.panels.ObviLixToolPanel
import ly.img.android.pesdk.ui.panels.TextToolPanel
import ly.img.android.pesdk.ui.panels.TransformToolPanel
import ly.img.android.pesdk.ui.panels.VideoCompositionToolPanel
import ly.img.android.pesdk.ui.panels.VideoTrimToolPanel
import ly.img.android.pesdk.ui.panels.item.C_2
import ly.img.android.pesdk.ui.panels.item.a
import ly.img.android.pesdk.ui.panels.item.H_2
import ly.img.android.pesdk.ui.panels.item.a0_2
import ly.img.android.pesdk.ui.panels.item.TextItem
import ly.img.android.pesdk.ui.panels.item.z_2
import ly.img.android.pesdk.ui.panels.y_2
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.utils.DataSourceArrayList
import app.settings.SettingsDelegate

open class UiConfigMainMenu(parcel: Parcel?) : ImglySettings(parcel) {
    constructor() : this(null)

    /**
     * The tool to open first when the single-tool rule does not apply; when this is null,
     * UiStateMenu's initialToolId is set to null.
     */
    var initialToolValue: String? by SettingsDelegate(
        this, null, String::class.java, RevertStrategy.NONE, true, arrayOf<String>(),
        null, null, null, null, null
    )

    /**
     * Empty to begin with; onAttach fills it only while it is still empty, so a list that is set
     * before attach is kept as given.
     */
    var toolList by SettingsDelegate(
        this, DataSourceIdItemList(), DataSourceIdItemList::class.java, RevertStrategy.NONE, true,
        arrayOf<String>(), null, null, null, null, null
    )

    /**
     * Starts true; onAttach reads it when choosing the start tool, and clearSingleToolUse sets it
     * to false.
     */
    private var singleToolUse by SettingsDelegate(
        this, true, Boolean::class.javaObjectType, RevertStrategy.NONE, true, arrayOf<String>(),
        null, null, null, null, null
    )

    var showConfirmCloseDialog by SettingsDelegate(
        this, true, Boolean::class.javaObjectType, RevertStrategy.NONE, true, arrayOf<String>(),
        null, null, null, null, null
    )

    // Tools that are opened directly when they are the only entry of the tool list
    val singleToolNames: Set<String> = setOf(
            "imgly_tool_composition",
            "imgly_tool_trim",
            "imgly_tool_transform",
            "imgly_tool_filter",
            "imgly_tool_adjustment",
            "imgly_tool_focus",
            "imgly_tool_overlay",
            "imgly_tool_brush"
    )

    /**
     * Three groups go to y_2.e: a0_2 entries with ids 4 and 3, one a0_2 entry with id 2, and two
     * z_2 entries. Outside VESDK mode, onAttach reads each entry's C_2 id and replaces those with
     * id 3 or 2.
     */
    var quickOptionsList by SettingsDelegate(
        this,
        DataSourceArrayList(0).apply {
            y_2.e(
                this,
                listOf(
                    listOf(
                        a0_2(4, 2131886808, ImageSource.create(2131230996)),
                        a0_2(3, 2131886851, ImageSource.create(2131231017))
                    ),
                    listOf(a0_2(2, 2131886851, ImageSource.create(2131231144))),
                    listOf(
                        z_2(0, 2131231199),
                        z_2(1, 2131231145)
                    )
                )
            )
        },
        DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
        null, null, null, null, null
    )

    /** The main menu panel's names for the tool list and the quick options. */
    val toolList2 get() = toolList
    val quickOptionsList2 get() = quickOptionsList

    /** The configuration's names: the quick options, the tool list, and clearing single-tool use. */
    fun D(): DataSourceArrayList = quickOptionsList
    fun E(): DataSourceIdItemList = toolList
    fun F() = clearSingleToolUse()

    /**
     * This is one-way: nothing in this class sets the flag back to true. It only takes effect when
     * onAttach() runs after this call.
     */
    fun clearSingleToolUse() {
        singleToolUse = false
    }

    /**
     * Calls the parent's onAttach first, then edits the quick options, fills the tool list and
     * writes the start tool; being final, no subclass can reorder these steps.
     */
    final override fun onAttach() {
        super.onAttach()
        if (mode != SettingsMode.VESDK) {
            // Replaces entries by index without adding or removing any, so the loop bound stays
            // valid and the other entries keep their positions.
            for (i in 0 until quickOptionsList.size) {
                val item = quickOptionsList[i]
                val optionId = (item as C_2).a
                if (optionId == 3 || optionId == 2) {
                    // Example: outside VESDK mode, an entry whose id is 2 becomes H_2(48) at the
                    // same index; in VESDK mode this loop is skipped and the entry stays as it
                    // was.
                    quickOptionsList[i] = H_2(48)
                }
            }
        }
        // Each tool is only offered when its panel class is present in the build
        if (toolList.size == 0) {
            // In VESDK mode the video tools are added first, so they appear ahead of the tools
            // added below.
            if (mode == SettingsMode.VESDK) {
                // Set once the composition tool is added, which keeps trim out of the list: with
                // both features on and both panels present, only imgly_tool_composition is listed.
                var alreadyHasTrimTool = false
                if (g(ToolFeature.COMPOSITION)) {
                    try {
                        // If this class reference throws, the add and the flag assignment are both
                        // skipped, so the trim tool can still be added in its place.
                        VideoCompositionToolPanel::class
                        toolList.y(TextItem(2131887105, "imgly_tool_composition", ImageSource.create(2131231198)))
                        alreadyHasTrimTool = true
                    } catch (ignore: NoClassDefFoundError) {
                    }
                }
                if (g(ToolFeature.TRIM) && !alreadyHasTrimTool) {
                    try {
                        VideoTrimToolPanel::class
                        toolList.y(TextItem(2131887110, "imgly_tool_trim", ImageSource.create(2131231197)))
                    } catch (ignore: NoClassDefFoundError) {
                    }
                }
                if (g(ToolFeature.AUDIO)) {
                    try {
                        AudioOverlayOptionsToolPanel::class
                        toolList.y(TextItem(2131887092, "imgly_tool_audio_overlay_options", ImageSource.create(2131231187)))
                    } catch (ignore: NoClassDefFoundError) {
                    }
                }
            }
            // From here, tools are added for any mode in this fixed order, each guarded the same
            // way: a feature check through g, then a class reference inside try.
            if (g(ToolFeature.TRANSFORM)) {
                try {
                    TransformToolPanel::class
                    toolList.y(TextItem(2131887042, "imgly_tool_transform", ImageSource.create(2131231196)))
                } catch (ignore: NoClassDefFoundError) {
                }
            }
            if (g(ToolFeature.FILTER)) {
                try {
                    FilterToolPanel::class
                    toolList.y(TextItem(2131886934, "imgly_tool_filter", ImageSource.create(2131231189)))
                } catch (ignore: NoClassDefFoundError) {
                }
            }
            if (g(ToolFeature.ADJUSTMENTS)) {
                try {
                    AdjustmentToolPanel::class
                    toolList.y(TextItem(2131886790, "imgly_tool_adjustment", ImageSource.create(2131231186)))
                } catch (ignore: NoClassDefFoundError) {
                }
            }
            if (g(ToolFeature.FOCUS)) {
                try {
                    FocusToolPanel::class
                    toolList.y(TextItem(2131886940, "imgly_tool_focus", ImageSource.create(2131231190)))
                } catch (ignore: NoClassDefFoundError) {
                }
            }
            if (g(ToolFeature.STICKER)) {
                try {
                    StickerToolPanel::class
                    toolList.y(TextItem(2131886987, "imgly_tool_sticker_selection", ImageSource.create(2131231193)))
                } catch (ignore: NoClassDefFoundError) {
                }
            }
            if (g(ToolFeature.TEXT)) {
                try {
                    TextToolPanel::class
                    toolList.y(TextItem(2131887035, "imgly_tool_text", ImageSource.create(2131231194)))
                } catch (ignore: NoClassDefFoundError) {
                }
            }
            if (g(ToolFeature.TEXT_DESIGN)) {
                try {
                    ObviLixToolPanel::class
                    toolList.y(TextItem(2131887017, "imgly_tool_text_design", ImageSource.create(2131231195)))
                } catch (ignore: NoClassDefFoundError) {
                }
            }
            if (g(ToolFeature.OVERLAY)) {
                try {
                    OverlayToolPanel::class
                    toolList.y(TextItem(2131886970, "imgly_tool_overlay", ImageSource.create(2131231192)))
                } catch (ignore: NoClassDefFoundError) {
                }
            }
            if (g(ToolFeature.FRAME)) {
                try {
                    FrameOptionToolPanel::class
                    toolList.y(TextItem(2131886950, "imgly_tool_frame", ImageSource.create(2131231191)))
                } catch (ignore: NoClassDefFoundError) {
                }
            }
            if (g(ToolFeature.BRUSH)) {
                try {
                    BrushToolPanel::class
                    toolList.y(TextItem(2131886798, "imgly_tool_brush", ImageSource.create(2131231188)))
                } catch (ignore: NoClassDefFoundError) {
                }
            }
        }

        // Throws ClassCastException if the lookup returns anything other than a UiStateMenu.
        val menuState = getStateModel(UiStateMenu::class.java) as UiStateMenu
        // Example: with single-tool use on and only imgly_tool_filter listed, the filter becomes
        // the start tool. If the lone tool were imgly_tool_text, which is not in singleToolNames,
        // the start tool is null and initialToolValue is not used.
        menuState.initialToolId = if (singleToolUse && toolList.size == 1) {
            // The size check above ensures single() finds exactly one item; the cast expects a
            // TextItem, which is the type onAttach adds.
            val toolItem = toolList.single() as TextItem
            if (singleToolNames.contains(toolItem.key)) toolItem.key else null
        } else {
            // Taken when single-tool use is off or when the list holds zero or several tools.
            initialToolValue
        }
        if (initialToolValue != null) {
            Log.w("IMG.LY", "Initial tool is ignored while in single tool mode")
        }
    }

    /**
     * Returns false for this configuration, and being final, no subclass can change that answer.
     */
    final override fun isStateStorable(): Boolean = false

    companion object {
        /**
         * Same id as the transform entry added in onAttach().
         */
        const val DEFAULT_TOOL_NAME = "imgly_tool_transform"

        /**
         * createFromParcel passes the Parcel to the primary constructor; newArray returns nulls of
         * the requested size.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigMainMenu> = object : Parcelable.Creator<UiConfigMainMenu> {
            override fun createFromParcel(source: Parcel): UiConfigMainMenu = UiConfigMainMenu(source)
            override fun newArray(size: Int): Array<UiConfigMainMenu?> = arrayOfNulls(size)
        }
    }
}
