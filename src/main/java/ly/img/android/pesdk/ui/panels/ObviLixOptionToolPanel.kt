/*
 * Shows the option and quick-option lists for a selected ObviLixLayerSettings layer and keeps one
 * color item in step with that layer's color2. onAttached binds both lists to adapters built from
 * UiConfigObviLix. It also sets the quick toggles from the layer's isObviLixInverted flag and
 * remembers the option with id 6 as designItem. refresh later re-reads the selection and repaints
 * that item. Clicks on either list go to a PanelItemClickHandler that is given this panel. Both
 * lists slide up from below when shown, and the whole panel slides down when it leaves.
 */
package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View

import androidx.annotation.Keep

import app.settings.StateHandler

import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.ObviLixLayerSettings
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.adapter.ItemListAdapter
import ly.img.android.pesdk.ui.model.state.UiConfigObviLix
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.item.ColorFillItem
import ly.img.android.pesdk.ui.panels.item.ToggleItem
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.utils.AnimatorEndListener
import ly.img.android.pesdk.utils.ColorItemList

/**
 * Panel showing the options and quick options of a text design layer.
 */
class ObviLixOptionToolPanel @Keep constructor(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {


  /**
   * layerList is cast to ObviLixLayerSettings below, so a selection of any other type leaves
   * this panel with no layer.
   */
  private val layerListSettings: LayerListSettings = stateHandler.getStateModel(LayerListSettings::class.java)
  private val uiConfig = stateHandler.getStateModel(UiConfigObviLix::class.java)
  private val uiStateMenu: UiStateMenu = stateHandler.getModel(UiStateMenu::class)
  private var optionsListView: HorizontalListView? = null
  private lateinit var quickOptionList: ColorItemList
  private lateinit var optionList: ColorItemList
  private var listAdapter: ItemListAdapter? = null
  /**
   * Null whenever the selected layer is not an ObviLixLayerSettings; every use goes through a safe
   * call, so the lists are still shown but nothing is synced from a layer.
   */
  internal var layerSettings: ObviLixLayerSettings? = null
  private var quickOptionsListView: HorizontalListView? = null
  private var quickListAdapter: ItemListAdapter? = null

  /**
   * The option with id 6 from the option list, which is given the layer's color2; it stays null
   * until onAttached finds it, or when that option is not a ColorFillItem.
   */
  private var designItem: ColorFillItem? = null

  /** The adapter of the quick options, which holds the invert toggle, as the click handler names it. */
  internal val adapter: ItemListAdapter?
    get() = quickListAdapter

  override fun getLayoutResource() = R.layout.pesdk_panel_text_texture_design_option

  override fun onAttached(context: Context, panelView: View) {
    optionList = uiConfig.optionList

    optionsListView = panelView.findViewById(R.id.optionListView)
    quickOptionsListView = panelView.findViewById(R.id.quickOptionListView)

    val optionListAdapter = ItemListAdapter()
    optionListAdapter.setItems(optionList)
    optionListAdapter.itemClickListener = PanelItemClickHandler(this, 2)
    listAdapter = optionListAdapter

    val layerListSettings = layerListSettings.layerList
    layerSettings = layerListSettings as? ObviLixLayerSettings

    run {
      // designItem is only looked up at the end of this method, so on a first attach it is still
      // null here and this block changes nothing; refresh is the other place that copies color2
      // into it.
      val designItem = this.designItem
      layerSettings?.let { layerSettings ->
        if (designItem != null) {
          designItem.color = layerSettings.color2

          listAdapter?.markItemDirty(designItem)
        }
      }
    }

    // The layout may lack the quick list; then no quick adapter is made, adapter stays null and
    // quickOptionList is never initialized.
    quickOptionsListView?.let { quickOptionsListView ->

      quickOptionList = uiConfig.quickOptionList

      val quickListAdapter = ItemListAdapter()
      quickListAdapter.setItems(quickOptionList)
      quickListAdapter.itemClickListener = PanelItemClickHandler(this, 2)
      this.quickListAdapter = quickListAdapter

      quickOptionsListView.adapter = quickListAdapter

      // Every ToggleItem takes the inverted flag; with no ObviLix layer selected they all start
      // off.
      for (option in quickOptionList) {
        if (option is ToggleItem)
          option.enabled = layerSettings?.isObviLixInverted ?: false
      }

    }

    optionsListView?.adapter = listAdapter

    // If several items have id 6 the last one wins, and a matching item that is not a
    // ColorFillItem sets designItem back to null.
    optionList.forEach { item ->
      if (item.optionId == 6) {
        designItem = item as? ColorFillItem
      }
    }
  }

  override fun onBeforeDetach(panelView: View, animated: Boolean): Int {
    (layerListSettings.layerList as? ObviLixLayerSettings)?.setActivated(false, true)
    return super.onBeforeDetach(panelView, animated)
  }

  override fun onDetached() {
  }

  /**
   * When the selection is not an ObviLix layer, layerSettings and designItem are left as they
   * were, so the panel keeps the last ObviLix layer's values.
   */
  override fun refresh() {
    (layerListSettings.layerList as? ObviLixLayerSettings)?.let { layerSettings ->

      this.layerSettings = layerSettings

      val designItem = this.designItem
      if (designItem != null) {
        designItem.color = layerSettings.color2

        val listAdapter = listAdapter
        if (listAdapter != null) {
          listAdapter.markItemDirty(designItem)
        }
      }

    }
  }

  /**
   * Names LayerListSettings as the state this panel's history covers.
   */
  override fun getHistorySettings(): Array<Class<*>> = arrayOf(LayerListSettings::class.java)

  /**
   * Each list fades in and rises by its own height, e.g. a 120 px list starts at translationY 120
   * and ends at 0. A missing list is left out. With neither list the set is empty but still gets
   * the 300 ms duration.
   */
  override fun createShowAnimator(panelView: View): Animator {
    val set = AnimatorSet()

    val list = optionsListView
    val quickList = quickOptionsListView
    if (list != null && quickList != null) {
      set.playTogether(
        ObjectAnimator.ofFloat(list, "alpha", 0f, 1f),
        ObjectAnimator.ofFloat(quickList, "alpha", 0f, 1f),
        ObjectAnimator.ofFloat(list, "translationY", list.height.toFloat(), 0f),
        ObjectAnimator.ofFloat(quickList, "translationY", quickList.height.toFloat(), 0f))
      set.addListener(AnimatorEndListener(list, quickList))
    } else if (list != null) {
      set.playTogether(
        ObjectAnimator.ofFloat(list, "alpha", 0f, 1f),
        ObjectAnimator.ofFloat(list, "translationY", list.height.toFloat(), 0f))
      set.addListener(AnimatorEndListener(list))
    } else if (quickList != null) {
      set.playTogether(
        ObjectAnimator.ofFloat(quickList, "alpha", 0f, 1f),
        ObjectAnimator.ofFloat(quickList, "translationY", quickList.height.toFloat(), 0f))
      set.addListener(AnimatorEndListener(quickList))
    }

    return set.setDuration(300)
  }

  /**
   * Fades the whole panel out while moving it down by the option list's height, or by the panel's
   * own height when that list is absent.
   */
  override fun createExitAnimator(panelView: View): Animator {
    val set = AnimatorSet()
    set.playTogether(
      ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f),
      ObjectAnimator.ofFloat(panelView, "translationY", 0f, (optionsListView?.height ?: panelView.height).toFloat())
    )
    set.addListener(AnimatorEndListener(panelView))
    return set.setDuration(300)
  }

}
