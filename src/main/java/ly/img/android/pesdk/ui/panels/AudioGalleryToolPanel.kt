/*
 * Lets the user pick an audio track for the video. It shows a category list and a track list, and
 * this panel handles clicks from both through ItemListAdapter. onAttached connects the adapters to
 * UiConfigAudio.audioTrackLists, restores the category stored in UiStateAudio and sets
 * TrimSettings.muted. onItemClick then branches on the kind of item clicked: a folder fills the
 * track list, a custom source shows an AudioFragment, and a track is selected and previewed
 * through AudioSourcePlayer. onBeforeDetach stops playback and clears the selected track, then
 * onDetach unregisters the list listener and releases and removes every AudioFragment.
 */
package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import callbacks.ListRefreshRunnable
import fragments.AudioFragment
import license.ToolFeature
import app.settings.StateHandler
import tasks.AudioDetachRunnable
import tasks.ItemRemoveRunnable
import ly.img.android.pesdk.backend.decoder.sound.AudioSourcePlayer
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.backend.model.config.AudioTrackAsset
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.AudioOverlaySettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.ui.adapter.AdapterItem
import ly.img.android.pesdk.ui.adapter.ItemClickListener
import ly.img.android.pesdk.ui.adapter.ItemListAdapter
import ly.img.android.pesdk.ui.model.state.UiConfigAudio
import ly.img.android.pesdk.ui.model.state.UiStateAudio
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.item.AudioItem
import ly.img.android.pesdk.ui.panels.item.CustomAudioItem
import ly.img.android.pesdk.ui.panels.item.FolderItem
import ly.img.android.pesdk.ui.panels.item.NamedItem
import ly.img.android.pesdk.ui.widgets.DraggableExpandView
import ly.img.android.pesdk.utils.AnimatorEndListener
import ly.img.android.pesdk.utils.AudioStreamDecoder
import ly.img.android.pesdk.utils.ListChangeListener

/**
 * The panel listens to audioTrackLists only between onAttached and onDetach. Removals from that
 * list are not handled inline; they are posted to the track list view with a delay.
 */
class AudioGalleryToolPanel @Keep constructor(stateHandler: StateHandler) : AbstractToolPanel(stateHandler),
  ItemClickListener, ListChangeListener {

  /**
   * All state models come from the shared StateHandler once, at construction, so this panel and
   * the rest of the editor read and write the same instances.
   */
  val audioConfig = stateHandler.getStateModel(UiConfigAudio::class)
  val menuState = stateHandler.getStateModel(UiStateMenu::class)
  val videoState = stateHandler.getStateModel(VideoState::class)
  val assetConfig = stateHandler.getStateModel(AssetConfig::class)
  val trimSettings = stateHandler.getStateModel(TrimSettings::class)
  @JvmField
  val audioState = stateHandler.getStateModel(UiStateAudio::class)
  val audioOverlaySettings = stateHandler.getStateModel(AudioOverlaySettings::class)
  /**
   * Nullable because the lookup in preAttach has no !!. createShowAnimator falls back to
   * audioListView when this is null.
   */
  @JvmField
  var draggableView: DraggableExpandView? = null
  /**
   * Assigned in preAttach; reading any of these before that throws
   * UninitializedPropertyAccessException.
   */
  lateinit var audioListView: RecyclerView
  lateinit var categoryListView: RecyclerView
  lateinit var customAudioContainer: View

  /**
   * Both adapters are created in onAttached, so they must not be read before the panel is
   * attached.
   */
  lateinit var categoryListAdapter: ItemListAdapter
  lateinit var audioListAdapter: ItemListAdapter
  /**
   * One player serves the whole panel: onItemClick swaps its source, and onBeforeDetach clears and
   * stops it.
   */
  val audioSourcePlayer = AudioSourcePlayer(stateHandler)

  override fun feature() = ToolFeature.AUDIO

  override fun getLayoutResource(): Int = R.layout.imgly_panel_tool_audio_gallery

  override fun isCancelable() = true

  override fun getHistorySettings(): Array<Class<*>> = arrayOf()

  /**
   * Fades the panel out while sliding it down by the track list's height over 300 ms; for example,
   * a 600 px list moves translationY from 0 to 600.
   */
  override fun createExitAnimator(view: View): Animator {
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(
      ObjectAnimator.ofFloat(view, "alpha", 1f, 0f),
      ObjectAnimator.ofFloat(view, "translationY", 0f, audioListView.height.toFloat()))
    animatorSet.addListener(AnimatorEndListener(view))
    animatorSet.duration = 300
    return animatorSet
  }

  override fun preAttach(context: Context, view: View) {
    super.preAttach(context, view)
    draggableView = view.findViewById(R.id.draggableAudioListContainer)
    // The !! makes a layout that lacks one of these ids fail at once with a NullPointerException,
    // instead of failing later at first use.
    audioListView = view.findViewById(R.id.songList)!!
    customAudioContainer = view.findViewById(R.id.customAudioContainer)!!
    categoryListView = view.findViewById(ly.img.android.pesdk.ui.R.id.optionList)!!
  }

  override fun onAttached(context: Context, panelView: View) {
    // Clears leftover AudioFragments with a synchronous commitNow, so none survive into the lists
    // built below.
    removeAudioFragments()

    @Suppress("UNCHECKED_CAST")
    audioConfig.audioTrackLists.let { items ->
      items.addListener(this)
      categoryListAdapter = ItemListAdapter().apply {
        setItems(items)
        itemClickListener = this@AudioGalleryToolPanel
      }
      categoryListView.adapter = categoryListAdapter

      audioListAdapter = ItemListAdapter().apply {
        itemClickListener = this@AudioGalleryToolPanel
      }
      audioListView.adapter = audioListAdapter

      // Restore the previously selected category
      audioState.selectedCategory.let { index ->
        val itemRef = categoryListAdapter.items.items[index] as AdapterItem
        categoryListAdapter.handleItemClick(itemRef)
        categoryListAdapter.setSelectedItem(itemRef)
      }

      // A track kept in UiStateAudio from an earlier visit gets a follow-up action, posted so it
      // runs after the category list has been laid out.
      if (audioState.audioTrack != null) {
        categoryListView.post(AudioGalleryActionRunnable(this, 3))
      }
      trimSettings.muted = true
    }
  }

  override fun onRangeInserted(positionStart: Int, itemCount: Int, data: List<*>) {}

  override fun onRangeRemoved(positionStart: Int, itemCount: Int, data: List<*>) {
    // The refresh is deferred by 100 ms on the track list's message queue rather than run during
    // the list callback.
    audioListView.postDelayed(ListRefreshRunnable(this, positionStart, itemCount, 1), 100L)
  }

  override fun onRangeChanged(positionStart: Int, itemCount: Int, data: List<*>) {}

  override fun onItemInserted(position: Int, data: List<*>) {}

  override fun onItemAdded(position: Int, data: List<*>) {}

  override fun onItemRemoved(position: Int, data: List<*>) {
    audioListView.postDelayed(
      ItemRemoveRunnable(this, position, 11), 100L)
  }

  override fun onItemChanged(position: Int, data: List<*>) {}

  override fun onListChanged(data: List<*>) {}

  override fun onItemsInserted(position: Int, data: List<*>) = onItemInserted(position, data)

  override fun onItemsChanged(position: Int, data: List<*>) = onItemChanged(position, data)

  override fun onItemsRemoved(position: Int, data: List<*>) {}

  override fun onListReset(data: List<*>) = onListChanged(data)

  /**
   * Order matters here: playback stops first, the track is then taken out of the state and
   * cleared, and the old track plus the force flag go to AudioDetachRunnable on a new thread, off
   * the UI thread.
   */
  override fun onBeforeDetach(panelView: View, force: Boolean): Int {
    audioSourcePlayer.apply {
      audioSource = null
      stop()
    }

    audioState.apply {
      val oldAs = audioTrack
      audioTrack = null

      Thread(AudioDetachRunnable(oldAs, this@AudioGalleryToolPanel, force)).start()
    }

    return super.onBeforeDetach(panelView, force)
  }

  /**
   * The category list slides up from its full height and the track list (or its draggable
   * container) from half its height, while both fade in over 300 ms; a 400 px track list, for
   * example, starts at translationY 200.
   */
  override fun createShowAnimator(panelView: View): Animator {
    val currentAudioListView: View = draggableView ?: audioListView
    val animators = mutableListOf<Animator>().apply {
      categoryListView.let { categoryListView ->
        add(ObjectAnimator.ofFloat(categoryListView, "alpha", 0f, 1f))
        add(ObjectAnimator.ofFloat(categoryListView, "translationY", categoryListView.height.toFloat(), 0f))
      }
      currentAudioListView.let { audioListView ->
        add(ObjectAnimator.ofFloat(audioListView, "alpha", 0f, 1f))
        add(ObjectAnimator.ofFloat(audioListView, "translationY", audioListView.height / 2f, 0f))
      }
    }
    return AnimatorSet().apply {
      playTogether(animators)
      addListener(AnimatorEndListener(categoryListView, currentAudioListView))
      duration = 300
    }
  }

  /**
   * Stops listening first, then releases each AudioFragment before removing them all.
   */
  override fun onDetach() {
    audioConfig.audioTrackLists.removeListChangeListener(this)
    supportFragmentManager.fragments.forEach { fragment ->
      if (fragment is AudioFragment) {
        fragment.release()
      }
    }
    removeAudioFragments()
  }

  // Hides all custom audio fragments
  fun detachAudioFragments() {
    // The transaction is opened only on the first AudioFragment found, so nothing is committed
    // when there are none; commitAllowingStateLoss lets the commit happen even after state has
    // been saved.
    var transaction: FragmentTransaction? = null
    supportFragmentManager.fragments.forEach { fragment ->
      if (fragment is AudioFragment) {
        if (transaction == null) transaction = supportFragmentManager.beginTransaction()
        transaction!!.hide(fragment)
      }
    }
    transaction?.commitAllowingStateLoss()
  }

  // Removes all custom audio fragments immediately
  fun removeAudioFragments() {
    // commitNow applies the removal before returning, so the fragments are gone before the caller
    // goes on.
    var transaction: FragmentTransaction? = null
    supportFragmentManager.fragments.forEach { fragment ->
      if (fragment is AudioFragment) {
        if (transaction == null) transaction = supportFragmentManager.beginTransaction()
        transaction!!.remove(fragment)
      }
    }
    transaction?.commitNow()
  }

  /**
   * Does nothing when no track is set, so repeated calls post the action at most once.
   */
  fun clearSelectedAsset() {
    audioState.apply {
      if (audioTrack != null) {
        audioTrack = null
        audioListView.post(AudioGalleryActionRunnable(this@AudioGalleryToolPanel, 2))
      }
    }
  }

  override fun onItemClick(item: AdapterItem) {
    @Suppress("UNCHECKED_CAST")
    val namingItem = item as NamedItem
    when (namingItem) {
      is FolderItem -> {
        detachAudioFragments()
        audioListView.visibility = View.VISIBLE
        customAudioContainer.visibility = View.GONE

        audioState.apply {
          // The index is stored and announced so that onAttached can restore this category next
          // time.
          selectedCategory = categoryListAdapter.items.indexOf(namingItem)
          notifyStateChange("UiStateAudio..SELECTED_CATEGORY_CHANGED", false)
        }

        // The scroll position is reset so a newly opened folder starts at its first track.
        audioListView.scrollToPosition(0)
        audioListAdapter.setItems(namingItem.items)
        draggableView?.post(AudioGalleryActionRunnable(this, 0))
      }
      is CustomAudioItem -> {
        detachAudioFragments()
        audioListView.visibility = View.GONE
        customAudioContainer.visibility = View.VISIBLE

        audioState.apply {
          selectedCategory = categoryListAdapter.items.indexOf(namingItem)
          notifyStateChange("UiStateAudio..SELECTED_CATEGORY_CHANGED", false)
        }

        // The tag carries the item key, so each custom item keeps its own fragment: the first
        // click creates it by reflection and adds it, and later clicks show the hidden one again.
        // If creation fails, the exception is printed and no fragment appears.
        val audioFragment = "CUSTOM_AUDIO_FRAGMENT_TAG${namingItem.key}"
        supportFragmentManager.findFragmentByTag(audioFragment).let {
          if (it == null) {
            try {
              val customFragment = namingItem.fragmentClass.newInstance() as AudioFragment
              val fragmentTransaction = supportFragmentManager.beginTransaction()
              fragmentTransaction.add(R.id.customAudioContainer, customFragment, audioFragment)
              fragmentTransaction.commitAllowingStateLoss()
            } catch (e: Exception) {
              e.printStackTrace()
            }

          } else {
            val ft = supportFragmentManager.beginTransaction()
            ft.show(it)
            ft.commitAllowingStateLoss()
          }
        }

        draggableView?.post(AudioGalleryActionRunnable(this, 1))
      }
      is AudioItem -> {

        trimSettings.muted = true
        val audioSourceAsset = namingItem.toTask(assetConfig
          .getOrCreateAssetMap(AudioTrackAsset::class.java)) as AudioTrackAsset?

        val asset = if (audioSourceAsset == audioState.audioTrack) null else audioSourceAsset

        // When the item yields no asset, the selection is cleared; otherwise each AudioFragment
        // gets pauseAudio followed by playAudio.
        if (audioSourceAsset == null) {
          clearSelectedAsset()
        } else {
          val audioFragments = supportFragmentManager.fragments.filterIsInstance<AudioFragment>()
          for (audioFragment in audioFragments) {
            audioFragment.pauseAudio()
            audioFragment.playAudio()
          }
        }

        audioState.apply {
          audioTrack = asset
        }

        // A decoder is built only when there is an asset with a non-null audioSource; otherwise
        // the player gets null and does not start.
        var audioStream: AudioStreamDecoder? = null
        if (asset != null) {
          val audioSource = asset.audioSource
          if (audioSource != null) {
            audioStream = AudioStreamDecoder(audioSource, true)
          }
        }

        audioSourcePlayer.audioSource = audioStream
        if (audioSourcePlayer.audioSource != null) {
          audioSourcePlayer.play()
        }
      }
    }
  }

  override fun onDetached() {
  }
}
