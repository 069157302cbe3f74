package ly.img.android.pesdk.ui.model.state;

import ly.img.android.pesdk.backend.model.state.manager.ImglyState;

/**
 * The sticker panel's state: the index of the category that is open, which the panel opens again
 * on its next attach (UiStateSticker.SELECTED_CATEGORY_CHANGED is sent when it changes).
 */
public final class UiStateSticker extends ImglyState {
    public int selectedCategory;
}
