/*
 * Shows the option and quick-option lists for a selected TextLayerSettings layer and applies most
 * edits to it directly. onAttached reads alignment and colors from the layer's stickerConfig2,
 * falling back to UiConfigText defaults. It writes them into the alignment and color items and
 * caches those items, and refresh repeats this sync when the selection changes. The panel is the
 * click listener for both lists, and onItemClick maps each optionId to a change on the layer or to
 * another tool pushed on UiStateMenu. Most branches call saveLocalState, so undo and redo (ids 11
 * and 12) step through those saved states.
 */
package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.view.View

import androidx.annotation.Keep

import app.settings.StateHandler
import ly.img.android.pesdk.ui.R

import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings
import ly.img.android.pesdk.ui.adapter.AdapterItem
import ly.img.android.pesdk.ui.adapter.ItemClickListener
import ly.img.android.pesdk.ui.adapter.ItemListAdapter
import ly.img.android.pesdk.ui.model.state.UiConfigText
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.model.state.UiStateText
import ly.img.android.pesdk.ui.panels.item.AlignItem
import ly.img.android.pesdk.ui.panels.item.BlendItem
import ly.img.android.pesdk.ui.panels.item.IconItem
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.utils.AnimatorEndListener
import ly.img.android.pesdk.utils.ColorItemList

class TextOptionToolPanel @Keep
constructor(stateHandler: StateHandler) : AbstractToolPanel(stateHandler), ItemClickListener {

  // Last known alignment; the alignment click cycles it and writes it back to the layer config,
  // the shown item and uiState.
  private var alignment: Paint.Align = Paint.Align.LEFT
  private var textColor: Int = 0
  private var backgroundColor: Int = 0
  private val layerListSettings: LayerListSettings = stateHandler[LayerListSettings::class.java]
  private val uiConfig: UiConfigText = stateHandler[UiConfigText::class.java]
  val uiState: UiStateText = stateHandler[UiStateText::class.java]
  // Looked up on each access rather than stored when the panel is built.
  private val uiStateMenu: UiStateMenu
    get() = stateHandler[UiStateMenu::class.java]
  // These lateinit fields are set only in onAttached; the animators, refresh and the click paths
  // that use them need attach to have run first, or they throw.
  private lateinit var listAdapter: ItemListAdapter
  private lateinit var optionsListView: HorizontalListView
  private lateinit var quickOptionListView: HorizontalListView
  private lateinit var quickListAdapter: ItemListAdapter
  private var layerSettings: TextLayerSettings? = null
  // Cached in onAttached so that refresh and the alignment click can update the shown items
  // without searching the list again.
  private var alignmentItem: AlignItem? = null
  private var backgroundColorItem: BlendItem? = null
  private var textColorItem: BlendItem? = null

  override fun getLayoutResource() = R.layout.pesdk_panel_text_option

  // Defaults that hold until onAttached reads the selected layer.
  init {
    textColor = uiConfig.getDefaultTextColor()
    backgroundColor = uiConfig.getDefaultBackgroundColor()
  }

  override fun onAttached(context: Context, panelView: View) {
    layerSettings = layerListSettings.layerList as? TextLayerSettings
    val config = layerSettings?.stickerConfig2

    // With no text layer selected, or a layer with no config, alignment falls back to LEFT and
    // both colors fall back to the UiConfigText defaults.
    alignment = config?.align ?: Paint.Align.LEFT


    textColor = config?.color ?: uiConfig.getDefaultTextColor()

    backgroundColor = config?.backgroundColor ?: uiConfig.getDefaultBackgroundColor()

    val optionList: ColorItemList = uiConfig.optionList

    // Ids 3, 4 and 5 are the text color, background color and alignment items, matching the tools
    // onItemClick opens for them; colorIndex is given the color value read above.
    optionList.forEach {
      when (it.optionId) {
        4 -> {
          (it as? BlendItem?)?.apply {
            colorIndex = backgroundColor
          }
        }
        3 -> {
          (it as? BlendItem?)?.apply {
            colorIndex = textColor
          }
        }
        5 -> {
          (it as? AlignItem?)?.apply {
            align = alignment
          }
        }
      }
    }

    // Only IconItem instances are cached, so an item with id 3, 4 or 5 of another type is filled
    // above but never updated by refresh or by clicks.
    optionList.forEach {
      if (it is IconItem) {
        when (it.optionId) {
          5 ->
            alignmentItem = it as? AlignItem
          3 ->
            textColorItem = it as? BlendItem
          4 ->
            backgroundColorItem = it as? BlendItem
        }
      }
    }

    listAdapter = ItemListAdapter()
    listAdapter.setItems(optionList)
    listAdapter.itemClickListener = this

    // The !! makes attaching fail at once if the layout lacks either list view.
    optionsListView = panelView.findViewById(R.id.optionListView)!!
    optionsListView.adapter = listAdapter

    quickOptionListView = panelView.findViewById(R.id.quickOptionListView)!!
    quickListAdapter = ItemListAdapter()
    quickListAdapter.setItems(uiConfig.quickOptionList)
    quickListAdapter.itemClickListener = this
    quickOptionListView.adapter = quickListAdapter

    // The history's first step is the layer as the options open on it, so undo can go back to it.
    saveLocalState()
  }

  override fun createShowAnimator(panelView: View): Animator {
    val set = AnimatorSet()
    set
      .playTogether(
        ObjectAnimator.ofFloat(optionsListView, "alpha", 0f, 1f),
        ObjectAnimator.ofFloat(quickOptionListView, "alpha", 0f, 1f),
        ObjectAnimator.ofFloat(optionsListView, "translationY", optionsListView.height.toFloat(), 0f),
        ObjectAnimator.ofFloat(quickOptionListView, "translationY", quickOptionListView.height.toFloat(), 0f))

    set.addListener(AnimatorEndListener(optionsListView, quickOptionListView))
    return set.setDuration(300)
  }

  override fun createExitAnimator(panelView: View): Animator {
    val set = AnimatorSet()
    set
      .playTogether(
        ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f),
        ObjectAnimator.ofFloat(panelView, "translationY", 0f, optionsListView.height.toFloat()))
    set.addListener(AnimatorEndListener(panelView))
    return set.setDuration(300)
  }

  override fun getHistorySettings(): Array<Class<*>> = arrayOf(LayerListSettings::class.java)

  override fun onDetached() {
    this.layerSettings = null
  }

  override fun onBeforeDetach(panelView: View, animated: Boolean): Int {
    layerSettings?.setActivated(false, true)
    return super.onBeforeDetach(panelView, animated)
  }

  override fun refresh() {
    val selectedLayer = layerListSettings.layerList as? TextLayerSettings
    this.layerSettings = selectedLayer
    // With a text layer that has no config only the history step is saved. When the selection is
    // not a text layer, layerSettings is left null, so later clicks act on no layer.
    selectedLayer?.let { layerSettings ->

      val sticker = layerSettings.stickerConfig2
      sticker?.let { config ->
        alignment = config.align

        textColorItem?.let {
          it.colorIndex = config.color
          listAdapter.markItemDirty(it)
        }

        backgroundColorItem?.let {
          it.colorIndex = config.backgroundColor
          listAdapter.markItemDirty(it)
        }

        alignmentItem?.let {
          it.align = config.align
          listAdapter.markItemDirty(it)
        }
      }
      // The newly selected layer as it is now, the step that undo goes back to.
      saveLocalState()
    }
  }

  override fun onItemClick(item: AdapterItem) {
    // The cast throws for any item that is not an OptionItem, so both lists must hold only those.
    val option = item as OptionItem
    val layerList = layerListSettings
    when (option.optionId) {
      // Saves the layer state and clears the selection before opening the text tool, while id 1
      // opens the same tool with the selection kept.
      0 -> {
        saveLocalState()
        layerList.setSelected(null)
        uiStateMenu.pushToolById("imgly_tool_text")
      }
      1 -> {
        uiStateMenu.pushToolById("imgly_tool_text")
      }
      2 -> {
        saveLocalState()
        uiStateMenu.pushToolById("imgly_tool_text_font")
      }
      3 -> {
        saveLocalState()
        uiStateMenu.pushToolById("imgly_tool_text_foreground_color")
      }
      4 -> {
        // Unlike the text color, this opens its tool without saving a history step first.
        uiStateMenu.pushToolById("imgly_tool_text_background_color")
      }
      5 -> {
        // Cycles the alignment: left -> center -> right -> left
        val align = alignment
        // The when covers all three Paint.Align values, so it needs no else; for example a CENTER
        // layer becomes RIGHT.
        alignment = when (align) {
          Paint.Align.LEFT -> Paint.Align.CENTER
          Paint.Align.CENTER -> Paint.Align.RIGHT
          Paint.Align.RIGHT -> Paint.Align.LEFT
        }
        alignmentItem?.let {
          it.align = alignment
          listAdapter.markItemDirty(it)
        }
        val config = layerSettings?.stickerConfig2
        if (config != null) {
          config.align = alignment
        }
        // The config is changed in place, so this notification is what reports the change to the
        // layer's listeners; the choice is also stored in uiState.
        layerSettings?.notifyPropertyChanged("TextLayerSettings.CONFIG", false)
        uiState.alignment = alignment
        saveLocalState()
      }
      // Flips horizontal mirroring; the history step is saved even when no layer is selected.
      6 ->
        with(layerSettings) {
          this?.apply {
          horizontalMirrored2 = !horizontalMirrored2
        }
          saveLocalState()
      }
      7 -> {
        layerSettings?.reset()
        saveLocalState()
      }
      8 -> layerList.apply {
        layerSettings?.let {
          bringToFront(it)
          saveLocalState()
        }
      }
      // After removal the state is saved with saveEndState instead of as another local step.
      9 -> layerList.apply {
        layerSettings?.let {
          removeLayer(it)
          saveEndState()
        }
      }
      10 -> {
        layerSettings?.apply {
          // Sets the layer's rotation to the negative of the image's normalized rotation, e.g. 90
          // gives -90, cancelling it out. The two events then report the new position and that the
          // placement must be redone.
          rotationValue = -this@TextOptionToolPanel.stateHandler[TransformSettings::class.java].normalizedRotation
          dispatchEvent("SpriteLayer.POSITION")
          dispatchEvent("SpriteLayer.PLACEMENT_INVALID")
        }
        saveLocalState()
      }
      // Steps back and forward through the states stored by saveLocalState.
      11 -> undoLocalState()
      12 -> redoLocalState()
      13 -> {
        saveLocalState()
        uiStateMenu.pushToolById("imgly_tool_sprite_duration")
      }
    }
  }

}
