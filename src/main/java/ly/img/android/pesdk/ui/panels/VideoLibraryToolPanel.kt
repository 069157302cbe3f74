/*
 * Shows a list of video categories above a grid of videos taken from the configured video library.
 * Picking a category stores its index in the library state and fills the grid, picking a video
 * starts a load task, and picking a label launches the configured add-video intent. Views are
 * bound in preAttach before onAttached builds both adapters and registers for list changes, which
 * onDetached undoes. List change callbacks refresh the category adapter after a 100 ms delay.
 */
package ly.img.android.pesdk.ui.panels

import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.ui.R
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import app.editor.actions.EditorContext as ImgLyContext
import app.editor.actions.EditorTask
import app.editor.actions.TaskRunnable
import license.AppContext
import license.ToolFeature
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.ui.adapter.AdapterItem
import ly.img.android.pesdk.ui.adapter.ItemClickListener
import ly.img.android.pesdk.ui.adapter.ItemListAdapter
import ly.img.android.pesdk.ui.model.state.UiConfigComposition
import ly.img.android.pesdk.ui.model.state.UiConfigVideoLibrary
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.model.state.UiStateVideoLibrary
import ly.img.android.pesdk.ui.panels.item.CollectionItem2
import ly.img.android.pesdk.ui.panels.item.LabelItem
import ly.img.android.pesdk.ui.panels.item.NamedItem
import ly.img.android.pesdk.ui.panels.item.VideoItem
import ly.img.android.pesdk.ui.widgets.DraggableExpandView
import ly.img.android.pesdk.utils.AnimatorEndListener
import ly.img.android.pesdk.utils.ListChangeListener
import ly.img.android.pesdk.utils.ThreadUtils
import app.settings.StateHandler
import app.editor.tasks.ApplyTask

open class VideoLibraryToolPanel @Keep constructor(stateHandler: StateHandler) :
    AbstractToolPanel(stateHandler), ItemClickListener, ListChangeListener {

  val videoLibraryConfig = stateHandler[UiConfigVideoLibrary::class]
  val compositionConfig = stateHandler[UiConfigComposition::class]
  val menuState = stateHandler[UiStateMenu::class]
  val compositionSettings = stateHandler[VideoCompositionSettings::class]
  val videoLibraryState = stateHandler[UiStateVideoLibrary::class]

  /**
   * Both lateinit views are set in preAttach and must exist before onAttached or either animator
   * reads them.
   */
  lateinit var videoListView: RecyclerView
  lateinit var categoryListView: RecyclerView
  /**
   * This may be null when the layout lacks the view, and the show animator then moves
   * videoListView instead.
   */
  var expandView: DraggableExpandView? = null

  lateinit var categoryListAdapter: ItemListAdapter
  lateinit var videoListAdapter: ItemListAdapter

  override fun feature() = ToolFeature.VIDEO_LIBRARY

  override fun createExitAnimator(panelView: View): Animator {
    return AnimatorSet().apply {
      playTogether(
          ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f),
          ObjectAnimator.ofFloat(panelView, "translationY", 0f, videoListView.height.toFloat())
      )
      addListener(AnimatorEndListener(panelView))
      duration = 300L
    }
  }

  override fun createShowAnimator(panelView: View): Animator {
    // The video area slides up from half its height, while the category list slides up from its
    // full height.
    val videoOverView = expandView ?: videoListView

    return AnimatorSet().apply {
      playTogether(
          ObjectAnimator.ofFloat(categoryListView, "alpha", 0f, 1f),
          ObjectAnimator.ofFloat(categoryListView, "translationY", categoryListView.height.toFloat(), 0f),

          ObjectAnimator.ofFloat(videoOverView, "alpha", 0f, 1f),
          ObjectAnimator.ofFloat(videoOverView, "translationY", videoOverView.height.toFloat() / 2f, 0f)
      )
      addListener(AnimatorEndListener(categoryListView, videoOverView))
      duration = 300L
    }
  }

  override fun onAttached(context: Context, panelView: View) {
    videoLibraryConfig.videoList.also { dataSourceIdItemList ->
      dataSourceIdItemList.addListChangeListener(this)

      categoryListAdapter = ItemListAdapter()
      categoryListAdapter.setItems(dataSourceIdItemList)
      categoryListAdapter.itemClickListener = this
      categoryListView.adapter = categoryListAdapter

      videoListAdapter = ItemListAdapter()
      videoListAdapter.itemClickListener = this
      videoListView.adapter = videoListAdapter

      // Restore the last selected category, or fall back to the first category item
      val item = categoryListAdapter.items.data.getOrNull(videoLibraryState.selectedCategoryIndex)
          ?: categoryListAdapter.items.data.firstOrNull { it is CollectionItem2 }

      // When the saved index is out of range and no CollectionItem2 exists, no category is
      // selected and the grid stays empty.
      if (item != null) {
        categoryListAdapter.handleItemClick(item as AdapterItem)
        categoryListAdapter.setSelectedItem(item)
      }
    }

  }

  override fun onItemClick(item: AdapterItem?) {
    // Any non-null item must be a NamedItem or the cast throws, and other NamedItem types fall
    // through without effect.
    val namedItem = item as NamedItem?

    when (namedItem) {
      is CollectionItem2 -> {
        categoryListAdapter.items.indexOf(namedItem).also {
          videoLibraryState.selectedCategoryIndex = it
          videoLibraryState.dispatchEvent("UiStateVideoLibrary..SELECTED_CATEGORY_CHANGED", false)
        }
        // The grid scrolls back to the top before its items are replaced, and the expand view is
        // laid out again in a later main-thread message, after the new items are set.
        videoListView.scrollToPosition(0)
        videoListAdapter.setItems(namedItem.items)
        expandView?.post { expandView?.requestLayout() }
      }
      is VideoItem -> {
        // System.identityHashCode(null) is 0, so every load task shares the same name.
        ApplyTask("LoadVideoClip" + System.identityHashCode(null), this, namedItem, 1).c()
      }
      is LabelItem -> {
        val launcher = (toolView.context as ImgLyContext).intentLauncher()
        val intent = Intent(compositionConfig.addVideoIntent).apply {
          addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        try {
          // The launch goes to the main thread with the launcher, a task bound to this panel and
          // the intent, and a missing activity shows an error toast.
          ThreadUtils.runOnMainThread(TaskRunnable(launcher, EditorTask(this, 1), intent))
        } catch (exception: ActivityNotFoundException) {
          Toast.makeText(AppContext.getContext(), R.string.pesdk_intent_chooser_error, Toast.LENGTH_LONG).show()
        }
      }
    }
  }

  override fun preAttach(context: Context, view: View) {
    super.preAttach(context, view)
    expandView = view.findViewById(R.id.pesdk_tool_view_layout)
    // The grid and option list are required, and the !! throws if the layout lacks them; the
    // expand view is optional.
    videoListView = view.findViewById(R.id.grid)!!
    categoryListView = view.findViewById(ly.img.android.pesdk.ui.R.id.optionList)!!
  }

  override fun getLayoutResource() = R.layout.pesdk_fragment_video_library

  override fun isCancelable() = false

  override fun onItemRemoved(index: Int, data: List<*>) {
    // Every list callback posts through videoListView with a 100 ms delay and only touches the
    // category adapter, never the video grid.
    videoListView.postDelayed({
      categoryListAdapter.notifyItemRemoved(index)
    }, 100)

  }

  override fun onItemsInserted(index: Int, data: List<*>) {
    videoListView.postDelayed({ categoryListAdapter.notifyDataSetChanged() }, 100)
  }
  override fun onItemsRemoved(index: Int, data: List<*>) {
    videoListView.postDelayed({ categoryListAdapter.notifyDataSetChanged() }, 100)
  }
  override fun onItemsChanged(index: Int, data: List<*>) {
    videoListView.postDelayed({ categoryListAdapter.notifyDataSetChanged() }, 100)
  }
  override fun onListReset(data: List<*>) {
    videoListView.postDelayed({ categoryListAdapter.notifyDataSetChanged() }, 100)
  }

  /**
   * Returns an empty array, so no settings classes are listed for this panel's history.
   */
  override fun getHistorySettings() = emptyArray<Class<out Settings<*>>>()
  override fun onDetached() {
    videoLibraryConfig.videoList.removeListChangeListener(this)
  }
  override fun onRangeInserted(fromIndex: Int, toIndex: Int, data: List<*>) {}

  override fun onRangeChanged(fromIndex: Int, toIndex: Int, data: List<*>) {
    videoListView.postDelayed({
      // The change count is toIndex minus fromIndex, so fromIndex 2 and toIndex 5 refresh the
      // three items at 2, 3 and 4.
      categoryListAdapter.notifyItemRangeChanged(fromIndex, toIndex - fromIndex)
    }, 100)
  }

  override fun onRangeRemoved(fromIndex: Int, toIndex: Int, data: List<*>) {}

  companion object {
    @Keep
    @JvmStatic
    fun openIfEnabled(stateHandler: StateHandler): Boolean {
      if (stateHandler.mode.isSupported(ToolFeature.VIDEO_LIBRARY)) {
        val library = stateHandler[UiConfigVideoLibrary::class]
        if (library.videoList.size > 0) {
          stateHandler[UiStateMenu::class].pushToolById("imgly_tool_video_library")
          return true
        }
      }
      return false
    }
  }
}
