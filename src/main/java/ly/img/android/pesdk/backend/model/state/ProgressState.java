package ly.img.android.pesdk.backend.model.state;

import java.util.concurrent.atomic.AtomicBoolean;

import ly.img.android.pesdk.backend.model.state.manager.ImglyState;
import ly.img.android.pesdk.utils.ComposeScopeB;

/**
 * The state of the editor's running work (loading, export).
 */
public class ProgressState extends ImglyState {
    /** Set while a source is loading. */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final ComposeScopeB composeScope = new ComposeScopeB();
}
