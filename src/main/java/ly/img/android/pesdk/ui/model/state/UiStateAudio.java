package ly.img.android.pesdk.ui.model.state;

import ly.img.android.pesdk.backend.model.config.AudioTrackAsset;
import ly.img.android.pesdk.backend.model.state.manager.ImglyState;

/**
 * Audio state that sets no defaults, so audioTrack starts null and selectedCategory starts at 0.
 */
public final class UiStateAudio extends ImglyState {
    public AudioTrackAsset audioTrack;
    public int selectedCategory;
}
