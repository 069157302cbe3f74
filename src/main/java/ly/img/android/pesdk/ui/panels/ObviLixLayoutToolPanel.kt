/*
 * Panel that lets the user pick a layout for the selected ObviLix layer from a horizontal list.
 * onAttached builds the adapter from the UI config's obviLixList and binds the current layer if it
 * is an ObviLixLayerSettings. It then marks and scrolls to the item whose id matches the layer's
 * current config. refresh repeats that binding when the current layer may have changed. A click
 * stores the item's TextLayout on the bound layer and dispatches a config event, and the show and
 * exit animators fade and slide the list over 300 ms.
 */
package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import androidx.annotation.Keep
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.ObviLixLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.adapter.ItemClickListener
import ly.img.android.pesdk.ui.adapter.ItemListAdapter
import app.obvilix.fonts.TextLayout
import ly.img.android.pesdk.ui.model.state.UiConfigObviLix
import ly.img.android.pesdk.ui.model.state.UiStateObviLix
import ly.img.android.pesdk.ui.panels.item.ObviLixItem
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.utils.AnimatorEndListener
import app.settings.StateHandler

open class ObviLixLayoutToolPanel @Keep constructor(
  stateHandler: StateHandler
) : AbstractToolPanel(stateHandler) {

  private val uiState = stateHandler[UiStateObviLix::class]
  private val layerListSettings: LayerListSettings = stateHandler[LayerListSettings::class]
  private val uiConfig = stateHandler[UiConfigObviLix::class]
  private val assetConfig = stateHandler[AssetConfig::class]

  /**
   * Set in onAttached; setSelection reads it, so calling setSelection before the panel is attached
   * throws.
   */
  private lateinit var obviLixList: DataSourceIdItemList
  private var adapter: ItemListAdapter? = null
  private var listView: HorizontalListView? = null
  /**
   * The layer this panel edits; while it is null, clicks and setSelection change no layer.
   */
  private var obviLixSettings: ObviLixLayerSettings? = null

  /** The text design that the item names, from the asset config's text designs. */
  private val ObviLixItem.obviLixConfig: TextLayout?
    get() = toTask(assetConfig.getOrCreateAssetMap(TextLayout::class.java)) as TextLayout?

  final override fun onAttached(context: Context, panelView: View) {
    obviLixList = uiConfig.obviLixList

    listView = panelView.findViewById(R.id.optionList)
    adapter = ItemListAdapter().apply {
      setItems(obviLixList)
      // Local state is saved on every click, even when no layer is bound or the item is not a
      // ObviLixItem.
      itemClickListener = ItemClickListener { item ->
        val layerSettings = obviLixSettings
        if (layerSettings != null && item is ObviLixItem) {
          // The value comes from toTask over the asset config's TextLayout map and is cast to
          // TextLayout?, so it may be null.
          layerSettings.stickerConfigValue = item.obviLixConfig
          // The layer lays its text out again in the picked design.
          layerSettings.dispatchEvent("ObviLixLayerSettings.CONFIG", false)
        }
        saveLocalState()
      }
    }

    // The layer is bound before setSelection runs and before the adapter is attached, so the list
    // opens on the layer's current design.
    val layerSettings = layerListSettings.currentLayer
    if (layerSettings is ObviLixLayerSettings) {
      this.obviLixSettings = layerSettings
    }

    setSelection()
    listView?.adapter = adapter
  }

  fun setSelection() {
    val list = obviLixList
    val layerSettings = obviLixSettings
    if (layerSettings != null) {
      val idWithoutVersion = layerSettings.stickerConfigValue!!.idWithoutVersion
      if (idWithoutVersion != null) {
        // The lookup uses idWithoutVersion; if no list item matches, the method returns without
        // selecting anything or saving local state.
        val item = list.findItem(idWithoutVersion, false) ?: return
        adapter?.selectedItem = item
        listView?.scrollToEntity(item, false, true)
        saveLocalState()
      }
    }
  }

  final override fun refresh() {
    // This rebinds only when the current layer is an ObviLix layer; otherwise the earlier binding
    // and selection stay as they were.
    val layerSettings = layerListSettings.currentLayer
    if (layerSettings is ObviLixLayerSettings) {
      obviLixSettings = layerSettings
      setSelection()
    }
  }



  final override fun getHistorySettings(): Array<Class<out Settings<*>>> {
    return arrayOf(LayerListSettings::class.java)
  }

  final override fun getLayoutResource(): Int {
    return R.layout.imgly_panel_tool_text_design_layout
  }



  final override fun onDetached() {

  }

  /**
   * Fades the panel out while sliding it down by the list's height, for example from 0 to 180 px
   * for a 180 px list. It falls back to the panel's own height when the list view was not found.
   */
  final override fun createExitAnimator(panelView: View): Animator {
    val set = AnimatorSet()
    set.playTogether(
        ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f),
        ObjectAnimator.ofFloat(
            panelView,
            "translationY",
            0f,
            (listView ?: panelView).height.toFloat()
        )
    )
    set.addListener(AnimatorEndListener(panelView))
    set.setDuration(300L)
    return set
  }

  final override fun createShowAnimator(panelView: View): Animator {
    val listView = listView

    return with(AnimatorSet()) {
      // Without a list view the set holds no animations, and only its duration is set.
      if (listView != null) {
        playTogether(
            ObjectAnimator.ofFloat(listView, "alpha", 0f, 1f),
            ObjectAnimator.ofFloat(
                listView,
                "translationY",
                listView.height.toFloat(),
                0f
            )
        )
        addListener(AnimatorEndListener(listView))
      }
      setDuration(300)
      this
    }
  }
}
