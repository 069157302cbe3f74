/*
 * Gates the drawing and selection of a sprite layer on whether its sticker time range overlaps the
 * trimmed video. Both state lookups are lazy StateLookup delegates with indices 0 and 1, so a
 * state is fetched only on first use. isInVideoRange is an inclusive overlap test in nanoseconds.
 * shouldDrawLayer and isSelectable combine it with isEnabled.
 */
package ly.img.android.pesdk.backend.layer;

import kotlin.LazyKt;
import kotlin.Lazy;
import app.reflect.CallableMember;
import app.settings.StateHandler;

import ly.img.android.pesdk.backend.layer.base.GlLayerBase;
import ly.img.android.pesdk.backend.model.state.TrimSettings;
import ly.img.android.pesdk.backend.model.state.VideoState;
import ly.img.android.pesdk.backend.model.state.layer.SpriteLayerSettings;

/**
 * Base class for sprite layers whose visibility depends on the video time range.
 */
public abstract class SpriteLayer extends GlLayerBase {
    private final SpriteLayerSettings settings;
    private final Lazy videoStateDelegate;
    private final Lazy loadStateDelegate;

    public SpriteLayer(StateHandler stateHandler, SpriteLayerSettings settings) {
        super(stateHandler);
        this.settings = settings;
        // Lazy, so the lookup runs on first getValue rather than during construction.
        loadStateDelegate = LazyKt.lazy(new StateLookup(this, 0));
        videoStateDelegate = LazyKt.lazy(new StateLookup(this, 1));
    }

    /**
     * Inclusive overlap of two nanosecond ranges; the video end is its start time plus the trimmed
     * length. For example, a sticker from 2s to 5s and a video from 0 with 3s trimmed length give
     * 2 <= 3 and 0 <= 5, so the result is true.
     */
    public final boolean isInVideoRange() {
        long stickerStartTimeInVideo = settings.getStartTimeInNano();
        long stickerEndTimeInVideo = settings.getEndTimeInNano();
        VideoState videoState = (VideoState) videoStateDelegate.getValue();

        long videoStartTimeInVideo = videoState.startTimeInNano;
        long videoEndTimeInVideo = ((TrimSettings) videoState.trimSettingsDelegate.getValue())
                .getTrimmedLength() + videoStartTimeInVideo;

        return stickerStartTimeInVideo <= videoEndTimeInVideo && videoStartTimeInVideo <= stickerEndTimeInVideo;
    }

    @Override
    public boolean shouldDrawLayer() {
        // Drawn when the layer is enabled and the video state has showLayers set. It is also drawn
        // whenever it overlaps the video range, whether or not it is enabled.
        return (isEnabled && ((VideoState) videoStateDelegate.getValue()).showLayers) || isInVideoRange();
    }

    @Override
    public boolean isSelectable() {
        // Selectable when enabled, or whenever its time range overlaps the video.
        return isEnabled || isInVideoRange();
    }

    public final boolean isMovable() {
        // Movable when the settings are either activated or attached.
        return settings.activated || settings.attached;
    }
}
