package ly.img.android.pesdk.ui.widgets

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.SwitchingCallback
import app.editor.actions.EditorContext
import app.editor.actions.EditorTask
import app.editor.actions.TaskRunnable
import app.settings.StateHandler
import android.widget.Toast
import license.AppContext
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.adapter.AdapterItem
import ly.img.android.pesdk.ui.model.state.UiConfigComposition
import ly.img.android.pesdk.ui.panels.intentLauncher
import ly.img.android.pesdk.utils.ThreadUtils
import ly.img.android.pesdk.ui.adapter.ItemListAdapter
import composition.Track
import editor.VideoClip
import androidx.recyclerview.widget.LinearLayoutManager
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.VideoLibraryToolPanel
import ly.img.android.pesdk.ui.panels.item.BaseItem
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings

/**
 * Row of the composition's clips: one [VideoItem] a clip and a [VideoAddItem] at the end. A clip is
 * dragged to another place with [TouchCallback]; the composition settings get the new order.
 */
open class VideoComposerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    /** The rows in their shown order: a row a clip of the composition, the add row last. */
    val items = ArrayList<Parcelable>()

    /** The rows' adapter. */
    val listAdapter = ItemListAdapter()

    /** Drags a clip row to another place ([TouchCallback]): made once, attached to this view. */
    val touchHelper: ItemTouchHelper = TouchHelperFactory(this)()

    /** The editor's state handler, found through the view's context. */
    val stateHandler: StateHandler
        get() = StateHandler.fromViewContext(context)

    /** The composition whose clips the row shows. */
    val compositionSettings: VideoCompositionSettings
        get() = stateHandler.get(VideoCompositionSettings::class.java)

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        listAdapter.itemClickListener = SwitchingCallback(this, 4)
    }

    /**
     * Fills the rows from the composition's parts ([VideoItemConstructor] a clip), the add row
     * ([VideoAddItemFactory]) last while clips may be added, and shows them.
     */
    fun fillFromComposition() {
        items.clear()
        compositionSettings.parts.mapTo(items) { VideoItemConstructor(it as Track) }
        if (stateHandler.get(UiConfigComposition::class.java).allowAddVideoClips) {
            items.add(VideoAddItemFactory(items.size))
        }
        listAdapter.items.setList(items)
        listAdapter.notifyDataSetChanged()
    }

    /** While shown, the rows follow the composition's part list (VIDEO_LIST_CHANGED, see the event accessor). */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Set once the view has its layout parameters, which the adapter reads when it is set.
        if (adapter == null) adapter = listAdapter
        fillFromComposition()
        stateHandler.registerListener(this)
    }

    override fun onDetachedFromWindow() {
        stateHandler.unregisterListener(this)
        super.onDetachedFromWindow()
    }

    /** The add button at the end of the row. */
    class VideoAddItem : BaseItem(R.string.text_button_add_label) {
        override fun getLayout(): Int = R.layout.imgly_list_item_video
        override fun isSelectable(): Boolean = false
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {}

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Any> = TypedParcelableCreator(0)
        }
    }

    /** One clip of the composition. */
    class VideoItem(val part: Track) : BaseItem() {
        override fun getLayout(): Int = R.layout.imgly_list_item_video
        override fun isSelectable(): Boolean = false
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {}

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Any> = TypedParcelableCreator(1)
        }
    }

    companion object {
        /** The composition trim tool's id (UiState's tool registry). */
        const val TRIM_TOOL_ID = "imgly_tool_composition_trim"

        /**
         * A row's click (SwitchingCallback kind 4): a clip becomes the selected video and opens the
         * composition trim tool. Any other row is the add button, which opens the video library
         * where it is enabled, else the composition's add-video picker; the picked clips come back
         * through ActivityResultTask (EditorTask kind 2).
         */
        @JvmStatic
        fun p0(view: VideoComposerView, item: AdapterItem?) {
            val row: Any? = item
            if (row is VideoItem) {
                view.stateHandler.get(VideoState::class.java).selectedVideo = row.part as VideoClip
                view.stateHandler.get(UiStateMenu::class.java).pushToolById(TRIM_TOOL_ID)
                return
            }
            if (VideoLibraryToolPanel.openIfEnabled(view.stateHandler)) return
            val launcher = (view.context as EditorContext).intentLauncher()
            val intent = Intent(view.stateHandler.get(UiConfigComposition::class.java).addVideoIntent).apply {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            try {
                ThreadUtils.runOnMainThread(TaskRunnable(launcher, EditorTask(view, 2), intent))
            } catch (exception: ActivityNotFoundException) {
                Toast.makeText(AppContext.getContext(), R.string.pesdk_intent_chooser_error, Toast.LENGTH_LONG).show()
            }
        }
    }

    /** Moves a clip row sideways; only clip rows move, and only onto clip rows. */
    inner class TouchCallback : ItemTouchHelper.SimpleCallback(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0) {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int =
            if (items.getOrNull(viewHolder.adapterPosition) is VideoItem) {
                super.getMovementFlags(recyclerView, viewHolder)
            } else {
                0
            }

        override fun canDropOver(recyclerView: RecyclerView, current: ViewHolder, target: ViewHolder): Boolean =
            items.getOrNull(target.adapterPosition) is VideoItem

        override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
            val from = viewHolder.adapterPosition
            val to = target.adapterPosition
            val item = items.getOrNull(from) as? VideoItem ?: return false
            if (items.getOrNull(to) !is VideoItem) return false
            items.add(to, items.removeAt(from))
            adapter?.notifyItemMoved(from, to)
            StateHandler.fromViewContext(context).get(VideoCompositionSettings::class.java).moveVideoPart(item.part, to)
            return true
        }

        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {}
    }
}
