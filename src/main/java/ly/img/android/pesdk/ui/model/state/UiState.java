package ly.img.android.pesdk.ui.model.state;

import java.util.HashMap;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.backend.model.state.manager.ImglyState;

import app.thumbnail.ThumbnailRequest;

import tools.ToolInfo;

/**
 * Holds the static toolRegistry, which UiStateMenu uses to look up ToolInfo by tool id.
 */
public final class UiState extends ImglyState {
    public static final ThumbnailRequest toolRegistry;

    static {
        new ReentrantLock(true);
        new TreeMap<>();
        new HashMap<>();
        toolRegistry = new ThumbnailRequest(ToolInfo.class);
    }
}
