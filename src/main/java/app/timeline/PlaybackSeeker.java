/*
 * Drives playback of one engine block, chosen once at construction from the engine's selected
 * index, and exposes its state to the UI as Compose state. seekTo writes a position to the block
 * in seconds. commit stops playback, and trimBlock starts it, rewinding to zero first when the
 * stored position is at or past the block's end. toggle asks the engine whether the block is
 * playing and calls one of the two. Each playback change is followed by postPendingRender, and the
 * stored position also serves as the timeline clock.
 */
package app.timeline;

import app.ui.compose.ComposeRuntime;
import app.support.CoreHelpers;
import app.time.DurationUnit2;
import app.util3.KotlinRuntime;
import app.ui.compose.NeverEqualPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.scene.assets.EngineInstance;

import app.editor.engine.EngineUtilsKt;

import engine.nativecalls.EngineBlockApi;
import engine.nativecalls.PlayingQueryKt;
import engine.nativecalls.SetPlayingCoroutineKt;

import kotlin.time.DurationKt;

import app.util3.N_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ly.img.android.pesdk.ui.panels.item.BranchingFunction;

import app.time.Duration2;
import kotlin.time.DurationUnit;

public final class PlaybackSeeker implements app.util3.AnimationClock {
    public final EngineInstance engine;

    public final int blockId;

    public final MutableState isSeeking;

    /**
     * position starts at a boxed zero Duration2, which getPosition unboxes, and isSeeking and
     * isScrubbing start false. seekTo never writes this state; it only reaches the engine.
     */
    public final MutableState position;

    public final MutableState isScrubbing;

    /** Whether the block loops its playback (StateUpdater sets it from the engine). */
    public final MutableState isLooping;

    /**
     * Recomputed by derivedStateOf from whatever states BranchingFunction kind 10 reads.
     */
    public final State derivedOffset;

    /** The block played (blockId), as StateUpdater reads it. */
    public final int block;

    /** Whether the block plays, and where its playback stands (a time.Duration2), as StateUpdater sets them. */
    public final MutableState isPlaying = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.neverEqualPolicy());
    public final MutableState playbackTime = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.neverEqualPolicy());

    public PlaybackSeeker(EngineInstance sceneContext) {
        KotlinRuntime.checkNotNullParameter(sceneContext, "engine");
        this.engine = sceneContext;

        Boolean bool2 = Boolean.FALSE;
        NeverEqualPolicy policy = NeverEqualPolicy.INSTANCE;
        this.isSeeking = ComposeRuntime.createMutableState(bool2, policy);

        Object initialPosition = Duration2.box(DurationKt.toDuration(0, DurationUnit.SECONDS));
        this.position = ComposeRuntime.createMutableState(initialPosition, policy);

        this.isScrubbing = ComposeRuntime.createMutableState(bool2, policy);
        this.isLooping = SnapshotStateKt.mutableStateOf(bool2, policy);
        this.derivedOffset = SnapshotStateKt.derivedStateOf(new BranchingFunction(this, 10));

        // Fixed at construction, so every engine call here targets this block even if the engine's
        // selection changes later.
        this.blockId = EngineUtilsKt.getSelectedIndex(this.engine);
        this.block = this.blockId;
    }

    public final void seekTo(long position) {
        EngineBlockApi engine = this.engine.getBlockApi();
        // The engine takes seconds as a double, so a 2.5 s position is written as 2.5.
        double seconds = Duration2.toDouble(position, DurationUnit2.SECONDS);
        engine.setScalarValue(this.blockId, seconds);
    }

    public final void commit() {
        EngineBlockApi engine = this.engine.getBlockApi();
        int blockId = this.blockId;
        engine.getClass();

        // setPlaying(false) runs through N_2.O, which hands back the coroutine's result; the
        // pending render is posted only after it.
        Function2 setPlaying =
                (scope, continuation) -> SetPlayingCoroutineKt.setPlayingCoroutine(engine, engine, blockId, false, (Continuation) continuation);
        N_2.INSTANCE.O(setPlaying);

        EngineInstance.postPendingRender(engine.getEngine());
    }

    public final void trimBlock() {
        EngineInstance context = this.engine;
        EngineBlockApi engine = context.getBlockApi();
        int blockId = this.blockId;
        double seconds = engine.getDoubleAt(blockId);
        DurationUnit unit = DurationUnit.SECONDS;
        long duration = CoreHelpers.durationFromDouble(seconds, unit);

        // A zero-length block is never started, and the method then does nothing at all.
        if (!Duration2.isEqual(duration, 0L)) {

            // Compares the stored position, not the engine's. With a 10 s block and a position of
            // 10 s or more, playback is rewound to 0 s before it starts.
            if (Duration2.compare(this.getPosition(), duration) >= 0) {
                this.seekTo(CoreHelpers.durationFromInt(0, unit));
            }

            EngineBlockApi blockApi = context.getBlockApi();
            blockApi.getClass();

            Function2 setPlaying =
                    (scope, continuation) -> SetPlayingCoroutineKt.setPlayingCoroutine(blockApi, blockApi, blockId, true, (Continuation) continuation);
            N_2.INSTANCE.O(setPlaying);

            EngineInstance.postPendingRender(blockApi.getEngine());
        }
    }

    /**
     * The play button: a playing block is paused (commit), a paused one plays (trimBlock).
     */
    public final void toggle() {
        EngineBlockApi blockApi = this.engine.getBlockApi();
        int blockId = this.blockId;
        Function2 isPlaying =
                (scope, continuation) -> PlayingQueryKt.playingQuery(blockApi, blockApi, blockId, (Continuation) continuation);
        // The playing query's result is read as a Boolean and decides which branch runs.
        if ((Boolean) N_2.INSTANCE.O(isPlaying)) {
            commit();
        } else {
            trimBlock();
        }
    }

    /** Stops the playback when the timeline's selection moves to another clip (StateUpdater). */
    public final void reset() {
        commit();
    }

    public final long getPosition() {
        return Duration2.raw(this.position.getValue());
    }

    /** The timeline's clock (AnimationClock): the playback position. */
    @Override
    public final long currentTime() {
        return this.getPosition();
    }
}
