package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.model.state.manager.ImglyState;

/**
 * The state of the editor's running work (loading, export).
 */
public class ProgressState extends ImglyState {
}
