/*
 * Runs a tool panel that pauses video playback while it is open and offers play/pause, undo and
 * redo in a horizontal quick list. The trim slider's controls are enabled only while the video is
 * stopped. preAttach looks up the TrimSpriteSlider before onAttached fills the list from
 * UiConfigSpriteDuration and installs the click handler. Undo and redo step through local state at
 * history level -2, and onSettingsChangedEvents saves that state on each settings change.
 * onDetached restarts playback only if the video was playing at attach time.
 */
package ly.img.android.pesdk_mobile_ui_sprite_duration.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import androidx.annotation.Keep
import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.ui.adapter.ItemClickListener
import ly.img.android.pesdk.ui.adapter.ItemListAdapter
import ly.img.android.pesdk.ui.adapter.dataHolder
import ly.img.android.pesdk.ui.adapter.value
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.AbstractToolPanel
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.OptionItem2
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.utils.AnimatorEndListener
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk_mobile_ui_sprite_duration.model.state.UiConfigSpriteDuration
import ly.img.android.pesdk_mobile_ui_sprite_duration.widgets.TrimSpriteSlider
import app.settings.StateHandler

@Keep
open class SpriteDurationToolPanel @Keep constructor(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {

    /**
     * Both state models are fetched once, when the panel is constructed, and are shared by every
     * callback below.
     */
    private val videoState = stateHandler.getStateModel(VideoState::class)
    private val uiConfig = stateHandler.getStateModel(UiConfigSpriteDuration::class)
    /**
     * Stays null until preAttach finds R.id.trimView, and stays null if the layout has no such
     * view; every use goes through a null-checked call.
     */
    private var trimView: TrimSpriteSlider? = null

    override fun getLayoutResource(): Int {
        return LAYOUT
    }

    /**
     * Only LayerListSettings changes are tracked in this panel's history.
     */
    override fun getHistorySettings(): Array<Class<LayerListSettings>> {
        return arrayOf(LayerListSettings::class.java)
    }

    /**
     * Set in onAttached before playback is stopped, so it records the state the user had, not the
     * paused state.
     */
    var videoWasInitiallyPlayed: Boolean = false

    private var quickListAdapter = ItemListAdapter()

    override fun onAttached(context: Context, panelView: View) {
        // Pause playback while the tool is open; onDetached resumes it if it was playing.
        videoWasInitiallyPlayed = videoState.isPlaying
        videoState.stopPlayback()
        // If the layout has no quickOptionList, no items or click handler are installed and the
        // adapter stays empty.
        panelView.findViewById<HorizontalListView>(R.id.quickOptionList)?.let { quickList: HorizontalListView ->
            quickListAdapter.setItems(createQuickOptionList())

            // A clicked item that is not an OptionItem maps to -1, which matches no branch and is
            // ignored.
            quickListAdapter.itemClickListener = ItemClickListener { item ->
                val id = (item as? OptionItem)?.optionId ?: -1

                when (id) {
                    OPTION_PLAY_PAUSE -> {
                        if (videoState.isPlaying) {
                            videoState.stopPlayback()
                        } else {
                            this.videoState.startPlayback()
                        }
                        // Re-reads the state after toggling: if the video was playing, it is now
                        // stopped, so isPlaying is false and the controls are enabled.
                        trimView?.controlsEnabled = !videoState.isPlaying
                    }
                    OPTION_UNDO -> undoLocalState()
                    OPTION_REDO -> redoLocalState()
                }
            }

            quickList.setAdapter(quickListAdapter)
        }
    }

    /**
     * This level is the one onMenuChanged passes to canUndo and canRedo.
     */
    override fun getHistoryLevel(): Int {
        return -2
    }

    /**
     * Fades the panel out and slides it down by its own height over 300 ms. AnimatorEndListener
     * receives the panel view for the end of the animation.
     */
    override fun createExitAnimator(panelView: View): Animator {
        return AnimatorSet().apply {
            playTogether(
                    ObjectAnimator.ofFloat(panelView, "alpha", 1.0f, 0.0f),
                    ObjectAnimator.ofFloat(panelView, "translationY", 0.0f, panelView.height.toFloat())
            )
            addListener(AnimatorEndListener(panelView))
            duration = 300L
        }
    }

    /**
     * Mirrors the exit animation: starts one panel height below and fully transparent, then ends
     * in place and opaque after 300 ms.
     */
    override fun createShowAnimator(panelView: View): Animator {
        return AnimatorSet().apply {
            playTogether(
                    ObjectAnimator.ofFloat(panelView, "alpha", 0.0f, 1.0f),
                    ObjectAnimator.ofFloat(panelView, "translationY", panelView.height.toFloat(), 0.0f)
            )
            addListener(AnimatorEndListener(panelView))
            duration = 300L
        }
    }

    @Suppress("UNCHECKED_CAST")
    open fun createQuickOptionList(): ArrayList<OptionItem> {
        // Returns the configured DataSourceArrayList cast to a list of OptionItem; subclasses can
        // override this to supply other items.
        return uiConfig.quickOptionListTrimView as ArrayList<OptionItem>
    }

    override fun preAttach(context: Context?, view: View) {
        super.preAttach(context, view)
        trimView = view.findViewById<TrimSpriteSlider>(R.id.trimView)?.apply {
            themeReader.setAttribute(1, true)
        }
    }

    override fun onDetachPrevented(wasInBackground: Boolean?) {
        super.onDetachPrevented(wasInBackground)
        // When detaching is blocked, the panel still asks the menu state to close, as if close had
        // been clicked.
        stateHandler.getStateModel(UiStateMenu::class).onCloseClicked()
    }

    override fun onDetached() {
        if (videoWasInitiallyPlayed) {
            videoState.startPlayback()
        }
    }

    /**
     * Only items that are OptionItem2 are updated. Play/pause is selected while the video plays,
     * undo and redo follow history at level -2, and any other id is always selected. Each updated
     * item is marked dirty so the adapter redraws it.
     */
    open fun onMenuChanged(historyState: HistoryState) {
        (quickListAdapter.dataHolder.value as List<*>?)?.forEach { item: Any? ->
            if (item is OptionItem2) {
                val selected = when (item.optionId) {
                    OPTION_PLAY_PAUSE -> videoState.isPlaying
                    OPTION_UNDO -> historyState.canUndo(historyLevel)
                    OPTION_REDO -> historyState.canRedo(historyLevel)
                    else -> true
                }
                item.selected = selected
                quickListAdapter.markItemDirty(item)
            }
        }
    }

    /**
     * Applies the same rule as the click handler, so changes in playback from outside this panel
     * also lock or unlock the slider.
     */
    fun onPlayStateChanged() {
        trimView?.controlsEnabled = !videoState.isPlaying
    }

    fun onSettingsChangedEvents() {
        // Saves each settings change as local state, which gives undo and redo their steps.
        saveLocalState()
    }

    companion object {
        private val LAYOUT = R.layout.imgly_panel_tool_sprite_duration

        const val TOOL_ID = "imgly_tool_sprite_duration"

        /**
         * These ids must match the ids used by UiConfigSpriteDuration's option items.
         */
        const val OPTION_PLAY_PAUSE = 0
        const val OPTION_UNDO = 1
        const val OPTION_REDO = 2

        /**
         * The quick option list's click (SwitchingCallback): play/pause toggles playback, undo and
         * redo step the panel's history; other items do nothing.
         */
        @JvmStatic
        fun t(panel: SpriteDurationToolPanel, item: ly.img.android.pesdk.ui.adapter.AdapterItem?) {
            // A null item, or one that is not an OptionItem, gives a null id and matches no
            // branch.
            when ((item as? OptionItem)?.optionId) {
                OPTION_PLAY_PAUSE -> if (panel.videoState.isPlaying) panel.videoState.stopPlayback() else panel.videoState.startPlayback()
                OPTION_UNDO -> panel.undoLocalState()
                OPTION_REDO -> panel.redoLocalState()
            }
        }
    }
}
