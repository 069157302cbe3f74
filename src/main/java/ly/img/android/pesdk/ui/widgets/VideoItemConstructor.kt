/*
 * Maps a composition track to a new VideoItem wrapping it, creating one per call.
 */
package ly.img.android.pesdk.ui.widgets

import composition.Track as CompositionPart
import ly.img.android.pesdk.ui.widgets.VideoComposerView.VideoItem

object VideoItemConstructor : (CompositionPart) -> VideoItem {

  override fun invoke(part: CompositionPart): VideoItem {
    return VideoItem(part)
  }

}
