/*
 * Image view that accepts bitmaps, drawables, resource ids or an ImageSource, and passes every
 * setter through setContent. Direct images are shown at once and clear content. A lazily loaded
 * source is kept in content and handed to sourceLoader by invalidating it, while lastContent
 * remembers the last applied state so that an unchanged source is skipped. Worker threads go
 * through setContentFromWorker, which moves to the main thread, and the view registers with the
 * ProviderState observers only while it is attached.
 */
package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.editor.actions.EditorContext
import app.settings.StateHandler
import app.settings.StateHandler.StateHandlerException
import license.SettingsMode
import loader.LoaderCounter
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.layer.LayerLoadTask
import ly.img.android.pesdk.backend.model.state.ProviderState
import ly.img.android.pesdk.utils.ThreadUtils

/**
 * The view which supports the [ImageSource] with a automated lifecycle
 */
open class ImageSourceView(context: Context, attributeSet: AttributeSet?) : AppCompatImageView(context, attributeSet, 0) {

  @JvmField
  @Volatile
  var content: ImageSourceState? = null
  @JvmField
  @Volatile
  var lastContent: ImageSourceState? = null
  @JvmField
  var dirty = DEFAULT_FLAG
  var lazyUpdate: Boolean = false

  @JvmField
  val sourceType: SettingsMode = (this.context as? EditorContext)?.let { it.assetConfig.getMode() } ?: SettingsMode.UNKNOWN
  /**
   * Each view takes the next slot of a shared counter that wraps through 0 to 7 (index 7 gives 0)
   * and stores that slot back.
   */
  @JvmField
  val sourceLoader = LayerLoadTask("ImageSourceView-SourceLoader-${((LoaderCounter.index + 1) % 8).also { LoaderCounter.index = it }}-${System.identityHashCode(null)}", 3, this)
  /**
   * Null when the context has no StateHandler; attach and detach then skip observer registration.
   */
  val stateHandler: StateHandler? = try {
    StateHandler.fromContext(context)
  } catch (ignored: StateHandlerException) {
    null
  }

  companion object {
    const val DEFAULT_FLAG = 0

    @JvmStatic
    fun applyContent(state: ImageSourceState, view: ImageSourceView) = view.setContent(state)

    @JvmStatic
    fun applyContentFromWorker(state: ImageSourceState, view: ImageSourceView) = view.setContentFromWorker(state)
  }

  private fun setContent(d: ImageSourceState) {
    when {
      d.bitmap != null -> {
        content = null
        super.setImageBitmap(d.bitmap)
      }

      d.resourceId != 0 -> {
        content = null
        super.setImageResource(d.resourceId)
      }

      d.drawable != null -> {
        content = null
        super.setImageDrawable(d.drawable)
      }

      d.source != null -> {

        // Compared with the previous state's source, so setting the same source twice does
        // nothing. After a bitmap or drawable, lastContent's source is null, so any source loads
        // again.
        if (d.source != lastContent?.source) {
          if (d.lazyLoad) {
            content = d

            // With lazyUpdate set, the old picture is left in place while loading; otherwise the
            // view is blanked first.
            if (!lazyUpdate) {
              super.setImageDrawable(null)
            }

            sourceLoader.invalidate()
          } else {
            content = null
            super.setImageResource(d.source.getResourceId())
          }
        }
      }

      else -> {
        content = null
        super.setImageDrawable(null)
      }
    }

    d.dirty = false
    lastContent = d
  }

  private fun setContentFromWorker(d: ImageSourceState) {
    // Android views may only be touched on the main thread, so the state is applied there.
    ThreadUtils.runOnMainThread { applyContent(d, this) }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    stateHandler?.let { it.get(ProviderState::class).observers.add(this) }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    stateHandler?.let { it.get(ProviderState::class).observers.remove(this, false) }
  }

  final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // Fires only on the first change from no size to a positive width and height, re-invalidating
    // a pending lazy source.
    if (oldw <= 0 && oldh <= 0 && w > 0 && h > 0) {
      if (content != null) {
        content?.dirty = false
        sourceLoader.invalidate()
      }
    }
  }

  override fun setImageBitmap(bm: Bitmap?) {
    setContent(ImageSourceState(this, bitmap = bm))
  }

  override fun setImageDrawable(drawable: Drawable?) {
    setContent(ImageSourceState(this, drawable = drawable))
  }

  override fun setImageResource(resId: Int) {
    setContent(ImageSourceState(this, resourceId = resId))
  }

  fun setImageSource(source: ImageSource?) {
    source?.context = context
    setContent(ImageSourceState(this, source = source))
  }
}
