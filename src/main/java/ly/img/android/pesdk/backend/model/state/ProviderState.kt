package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.ui.widgets.ImageSourceView
import ly.img.android.pesdk.utils.y0_2

/**
 * The image source views of the editor that are attached to a window, held weakly
 * ([ImageSourceView] adds itself when attached and removes itself when detached).
 */
class ProviderState : ImglyState() {
  @JvmField
  val observers = y0_2<ImageSourceView>()
}
