package app.timeline;

import app.ui.compose.ComposeRuntime;
import app.ui.compose.NeverEqualPolicy;
import app.ui.compose.MutableState2;
import app.ui.compose.EditorScope;

import app.scene.assets.SceneContext;

import app.editor.engine.EngineUtilsKt;

import engine.nativecalls.EngineBlockApi;
import engine.nativecalls.SetPlayingCoroutine;

import app.support.CoreHelpers;

import app.util3.KotlinRuntime;

import ly.img.android.pesdk.ui.panels.item.Y_2;

import app.time.Duration2;
import app.time.DurationUnit2;

/**
 * Drives playback for the block whose id is resolved once in the constructor. Later selection
 * changes in the engine do not move blockId.
 */
public final class PlaybackSeeker {
    public final SceneContext engine;

    public final int blockId;

    public final MutableState2 isSeeking;

    public final MutableState2 position;

    public final MutableState2 isScrubbing;

    public final EditorScope derivedOffset;

    public PlaybackSeeker(SceneContext sceneContext) {
        KotlinRuntime.checkNotNullParameter(sceneContext, "engine");
        this.engine = sceneContext;

        Boolean bool2 = Boolean.FALSE;
        NeverEqualPolicy policy = NeverEqualPolicy.INSTANCE;
        // NeverEqualPolicy makes every write notify readers, even when the new value equals the
        // old one.
        this.isSeeking = ComposeRuntime.createMutableState(bool2, policy);

        Duration2 initialPosition = new Duration2(CoreHelpers.durationFromInt(0, DurationUnit2.SECONDS));
        this.position = ComposeRuntime.createMutableState(initialPosition, policy);

        this.isScrubbing = ComposeRuntime.createMutableState(bool2, policy);
        this.derivedOffset = ComposeRuntime.createDerivedState(new Y_2(this, 10));

        this.blockId = EngineUtilsKt.getSelectedIndex(this.engine);
    }

    /**
     * Takes a Duration2 raw value. The engine expects seconds as a double, so 1500 ms becomes 1.5.
     */
    public final void seekTo(long position) {
        EngineBlockApi engine = this.engine.blockApi;
        double seconds = Duration2.toDouble(position, DurationUnit2.SECONDS);
        engine.setScalarValue(this.blockId, seconds);
    }

    /**
     * Passes false to SetPlayingCoroutine, blocks until that call finishes, then posts a pending
     * render.
     */
    public final void commit() {
        EngineBlockApi engine = this.engine.blockApi;
        int blockId = this.blockId;
        engine.getClass();

        SetPlayingCoroutine setPlaying =
                new SetPlayingCoroutine(engine, null, engine, blockId, false);
        KotlinRuntime.runBlockingDefault(setPlaying);

        SceneContext.postPendingRender(engine.engineRef);
    }

    public final void trimBlock() {
        SceneContext context = this.engine;
        EngineBlockApi engine = context.blockApi;
        int blockId = this.blockId;
        double seconds = engine.getDoubleAt(blockId);
        DurationUnit2 unit = DurationUnit2.SECONDS;
        long duration = CoreHelpers.durationFromDouble(seconds, unit);

        // A block with zero duration has nothing to play, so nothing happens.
        if (!Duration2.isEqual(duration, 0L)) {

            // If the stored position is at or past the block's end, it rewinds to 0 first.
            // Otherwise playback would start at the end.
            if (Duration2.compare(this.getPosition(), duration) >= 0) {
                this.seekTo(CoreHelpers.durationFromInt(0, unit));
            }

            EngineBlockApi blockApi = context.blockApi;
            blockApi.getClass();

            SetPlayingCoroutine setPlaying =
                    new SetPlayingCoroutine(blockApi, null, blockApi, blockId, true);
            KotlinRuntime.runBlockingDefault(setPlaying);

            SceneContext.postPendingRender(blockApi.engineRef);
        }
    }

    public final long getPosition() {
        return ((Duration2) this.position.getValue()).rawValue;
    }
}
