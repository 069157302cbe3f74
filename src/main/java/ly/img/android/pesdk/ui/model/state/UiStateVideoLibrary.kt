package ly.img.android.pesdk.ui.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglyState

/**
 * The video library panel's state: the category that is open.
 */
class UiStateVideoLibrary : ImglyState() {
    @JvmField
    var selectedCategoryIndex = 0
}
