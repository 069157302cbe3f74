/*
 * Builds the GIF search screen. It reads options from GiphySettings through a state handler, shows
 * previews in a grid and, only when a key is set, links a text watcher and a SearchStateUpdater
 * coroutine to the search field. The query is kept in the settings model's L0 property: it is put
 * back into the field after setup and cleared in onDestroyView.
 */
package giphy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import ly.img.android.pesdk.giphy.model.state.GiphySettings
import ly.img.android.pesdk.ui.activity.ImgLyActivity
import app.settings.StateHandler
import state.StateHandlerNotFoundException
import fragment.StickerSubFragment as BaseFragment
import ly.img.android.pesdk.ui.R

/** Fragment containing all logic for searching giphys. */
class GiphyFragment: BaseFragment() {

  /**
   * Set in onViewCreated. Because it is lateinit, reading it before then throws.
   */
  lateinit var adapter: GifPreviewAdapter

  companion object {
    const val INITIAL_PAGE = 0
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(2131492922, container, false)
  }

  override fun onViewCreated(view: View) {
    val recycler = view.requireViewById<RecyclerView>(R.id.imgly_background_gif_recycler)
    val content = view.requireViewById<LinearLayout>(R.id.imgly_view_content)
    val searchButton = view.requireViewById<Button>(R.id.imgly_button_search)
    val emptyScreen = view.requireViewById<LinearLayout>(R.id.imgly_giphy_empty_screen)
    val emptyLabel = view.requireViewById<TextView>(R.id.imgly_giphy_empty_label)

    // A missing state handler is allowed. settings stays null, so each option takes its default: 5
    // columns, a size factor of 1, no language or rating, and an empty key, which stops setup
    // below.
    var stateHandler: StateHandler? = null
    try {
      stateHandler = StateHandler.get(activity)
    } catch (e: StateHandlerNotFoundException) {
      // Without a state handler the defaults below are used.
    }
    val settings = stateHandler?.getSettings(GiphySettings::class.java)
    val giphyKey = settings?.let { it.G0.b(it, GiphySettings.M0[0]) as String? } ?: ""
    val language = settings?.let { it.H0.b(it, GiphySettings.M0[1]) as String? }
    val rating = settings?.let { it.I0.b(it, GiphySettings.M0[2]) as String? }
    val imagePreviewSizeFactor = settings?.let { (it.J0.b(it, GiphySettings.M0[3]) as Number).toFloat() } ?: 1F
    val columns = settings?.let { (it.K0.b(it, GiphySettings.M0[4]) as Number).toInt() } ?: 5

    adapter = GifPreviewAdapter(listener, imagePreviewSizeFactor)

    val gridLayout = GridLayoutManager(context, columns)
    recycler.layoutManager = gridLayout
    recycler.adapter = adapter

    // The grid is already attached, so without a key only this toast shows and no watcher or
    // updater is attached.
    if (giphyKey.isEmpty()) {
      Toast.makeText(
        context,
        resources.getString(R.string.imgly_toast_giphy_no_key),
        Toast.LENGTH_LONG
      ).show()
      return
    }
    val searchInputField = view.requireViewById<EditText>(R.id.imgly_view_search)
    // Starts as null and is shared with the watcher so it can hold the running search Job.
    val currentSearch = Ref.ObjectRef<Job?>()

    searchInputField.addTextChangedListener(
      SearchTextWatcher(this, language, rating, giphyKey, currentSearch)
    )

    lifecycleScope.launch {
      SearchStateUpdater(
        searchInputField = searchInputField,
        emptyScreen = emptyScreen,
        content = content,
        title = emptyLabel,
        fragment = this@GiphyFragment
      )
        .invoke(this)
    }

    searchButton.setOnClickListener {
      adapter.notifyDataSetChanged()
    }

    val stateImpl = (activity as ImgLyActivity).stateHandler

    // Set last, so the watcher that is already attached reacts to the restored query.
    searchInputField.setText(stateImpl.getSettingsModel(GiphySettings::class).L0)
  }

  override fun onDestroyView() {
    // Resets the stored query before the view is destroyed, so the next view starts with an empty
    // search field.
    setQuery("")
    super.onDestroyView()
  }

  fun setQuery(newQuery: String) {
    val stateImpl = (activity as ImgLyActivity).stateHandler
    stateImpl.getSettingsModel(GiphySettings::class).L0 = newQuery
  }
}
