/*
 * Keeps a timeline model of an engine scene in a TimelineDataSource. The constructor resolves a
 * root track, either the first visible block or a newly created one, and then loads each child of
 * the scene through loadBlock. loadBlock reads a block's kind, fill, timing, trim and audio
 * settings from the engine and places the resulting PageModel in the background track or in a
 * regular track. Selection and playhead are Compose state. clampPlayhead moves the PlaybackSeeker
 * onto the selected block, and thumbnails are requested from ThumbnailLoader at widths from the
 * PixelTimeConverter.
 */
package app.timeline;

import app.ui.compose.ComposeRuntime;
import app.support.CoreHelpers;
import app.time.DurationUnit2;
import app.util3.KotlinRuntime;
import androidx.compose.runtime.State;
import app.ui.compose.NeverEqualPolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import app.scene.assets.EngineInstance;
import app.scene.assets.SchemaException;
import app.scene.assets.FillDesignKind;
import app.scene.assets.VideoFillKind;
import app.scene.assets.FillKind;
import app.scene.assets.BlockType;



import engine.nativecalls.EngineBlockApi;
import engine.nativecalls.SupportsBlurCoroutineKt;
import engine.nativecalls.SupportsEffectsCoroutineKt;
import engine.nativecalls.FillSupportCheckKt;
import engine.nativecalls.ShapeSupportCheckKt;
import engine.nativecalls.TrimSupportCheckKt;
import engine.nativecalls.GetMetadataCall;
import engine.nativecalls.IsValidCall;
import engine.nativecalls.IsVisibleAtTimeCoroutineKt;
import engine.nativecalls.SetAlwaysOnBottomActionKt;
import engine.nativecalls.GetTrimOffsetContinuation;
import engine.nativecalls.GetDurationCoroutineKt;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.time.Duration;
import kotlin.time.DurationKt;

import app.util3.N_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.editor.engine.EngineUtilsKt;
import app.playback.SampleRate;
import app.time.Duration2;
import kotlin.time.DurationUnit;

import app.track.PageRef;
import app.ui.compose5.PageModel;
import app.model.PageKind;
import app.coroutine.StickerKind;
import app.fills.AppContextHolder;
import app.thumbnails.ThumbnailLoader;
import app.thumbnails.ThumbnailJob;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class TimelineController {
    public final EngineInstance engine;

    public final CoroutineScope coroutineScope;

    /**
     * Holds the selected PageModel or null. It starts null, dismiss clears it, and
     * getSelectedBlock casts it back.
     */
    public final MutableState selectedBlock;

    /**
     * Starts at a boxed zero Duration2, which getPlayhead unboxes. clampPlayhead moves the
     * PlaybackSeeker position, not this state.
     */
    public final MutableState playhead;

    /**
     * Both derived states are recomputed from whatever ActionLambda kinds 0 and 1 read.
     */
    public final State derivedAudio;

    public final State derivedVideo;

    public final PlaybackSeeker playback;

    public final TimelineDataSource dataSource;

    public final PixelTimeConverter pixelConverter;

    /**
     * Shares the controller's coroutine scope. Its jobs map is keyed by block id, which loadBlock
     * uses to cancel the job of a block that is no longer valid.
     */
    public final ThumbnailLoader thumbnailLoader;

    /** The page's children that the timeline shows, as last synced (StateUpdater). */
    public List children;

    /**
     * Taken from the engine's selected index, the same call PlaybackSeeker makes when it is built
     * a few steps earlier in the constructor.
     */
    public final int sceneBlockId;

    /**
     * The root track: the first visible block that findFirstVisible finds, or a track created in
     * the constructor when there is none.
     */
    public final int selectBlockId;

    public TimelineController(EngineInstance sceneContext, CoroutineScope coroutineScope) {
        KotlinRuntime.checkNotNullParameter(sceneContext, "engine");
        KotlinRuntime.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.engine = sceneContext;
        this.coroutineScope = coroutineScope;

        NeverEqualPolicy neverEqualPolicy = NeverEqualPolicy.INSTANCE;
        PageModel initialSelection = null;
        this.selectedBlock = ComposeRuntime.createMutableState(initialSelection, neverEqualPolicy);

        Object initialPlayhead = Duration2.box(DurationKt.toDuration(0, DurationUnit.SECONDS));
        this.playhead = ComposeRuntime.createMutableState(initialPlayhead, neverEqualPolicy);

        this.derivedAudio = ComposeRuntime.createDerivedState(new ActionLambda(this, 0));
        this.derivedVideo = ComposeRuntime.createDerivedState(new ActionLambda(this, 1));

        // The playback is built before the scene and root track are resolved, so it reads the
        // engine's selected index on its own.
        this.playback = new PlaybackSeeker(this.engine);
        this.dataSource = new TimelineDataSource();
        this.pixelConverter = new PixelTimeConverter();

        this.thumbnailLoader = new ThumbnailLoader(this.engine, this.coroutineScope);

        this.sceneBlockId = EngineUtilsKt.getSelectedIndex(this.engine);
        EngineBlockApi blockApi = this.engine.getBlockApi();
        Integer firstVisible = EngineUtilsKt.findFirstVisible(blockApi);
        int blockId;

        if (firstVisible != null) {
            blockId = firstVisible;
        } else {
            // No select block yet: create a track block for it inside the scene
            blockId = blockApi.getResultCode(BlockType.track);
            blockApi.setIntProperty(this.sceneBlockId, blockId);
            blockApi.getClass();

            Function2 alwaysOnBottom =
                    (scope, continuation) -> SetAlwaysOnBottomActionKt.setAlwaysOnBottom(blockApi, blockApi, blockId, true, (Continuation) continuation);
            // runBlockingDefault waits for setAlwaysOnBottom to finish before the pending render
            // is posted.
            KotlinRuntime.runBlockingDefault(alwaysOnBottom);
            EngineInstance.postPendingRender(blockApi.getEngine());

            blockApi.detachBlock(blockId);
            // The new track gets the "editor/select" key set to false, and loadBlock later reads
            // that key into each model's selected field.
            blockApi.setStringFlag(blockId, "editor/select", false);
        }

        this.selectBlockId = blockId;
        // These aliases hold the same ids and objects as sceneBlockId, selectBlockId, playback and
        // selectedBlock. contentDuration and expansion are set by their initializers before this
        // body runs.
        this.page = this.sceneBlockId;
        this.rootBlock = blockId;
        this.player = this.playback;
        this.selectedClip = this.selectedBlock;
        // children starts empty, and the constructor does not fill it.
        this.children = CollectionsKt.emptyList();
        // The page's blocks come onto the timeline as it is made (the background track's clips
        // through the track); the engine's block events refresh them after (EditorController).
        for (Object child : blockApi.getPropertyValues(this.sceneBlockId)) {
            int childId = ((Number) child).intValue();
            loadBlock(childId, this.dataSource.findBlockById(childId));
        }
    }

    /** The page whose children the timeline shows (sceneBlockId), as StateUpdater reads it. */
    public final int page;

    /** The timeline's root track (selectBlockId), whose duration is the content's once tracks show. */
    public final int rootBlock;

    /** The playback (playback), as StateUpdater reads it. */
    public final PlaybackSeeker player;

    /** The selected block's model (selectedBlock), as StateUpdater sets it. */
    public final MutableState selectedClip;

    /** How long the timeline's content plays (a time.Duration2), as StateUpdater sets it. */
    public final MutableState contentDuration = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.neverEqualPolicy());

    public final PageModel getSelectedClip() {
        return getSelectedBlock();
    }

    /** loadBlock as StateUpdater calls it: [clip] is the block's clip shown now, or null. */
    public final void refreshBlock(int blockId, clips.TimelineClip clip) {
        loadBlock(blockId, (PageModel) clip);
    }

    /** Whether the timeline shows expanded (ActionLambda kind 2 toggles it). */
    public final TimelineExpansion expansion = new TimelineExpansion();

    /** Drops the timeline's selection (ActionLambda kind 3, the timeline's gesture handler). */
    public final void dismiss() {
        this.selectedBlock.setValue(null);
    }

    public final PageModel getSelectedBlock() {
        return (PageModel) this.selectedBlock.getValue();
    }

    public final long getPlayhead() {
        return Duration2.raw(this.playhead.getValue());
    }

    /**
     * Keeps the playback position on the selected block. Nothing happens without a selection, or
     * while the engine reports the block visible at the current time. Otherwise a position before
     * the block moves to its start plus the edge margin, and a position after it moves to its end
     * minus that margin.
     */
    public final void clampPlayhead() {
        PageModel selected = this.getSelectedBlock();
        if (selected == null) {
            return;
        }

        EngineBlockApi blockApi = this.engine.getBlockApi();
        blockApi.getClass();

        Function2 isVisible =
                (scope, continuation) -> IsVisibleAtTimeCoroutineKt.isVisibleAtTimeCoroutine(blockApi, selected.id, (Continuation) continuation);
        // N_2.N runs the visibility query and returns its result, and the render is posted before
        // that result is used.
        Object visibleResult = N_2.INSTANCE.N(EmptyCoroutineContext.INSTANCE, isVisible);
        EngineInstance.postPendingRender(blockApi.getEngine());
        boolean isVisibleValue = (Boolean) visibleResult;

        if (isVisibleValue) return;

        PlaybackSeeker seeker = this.playback;
        long position = seeker.getPosition();

        long margin = SampleRate.EDGE_MARGIN;

        long blockStart = Duration2.plus(selected.timeOffset, margin);
        long blockEnd = Duration2.plus(selected.timeOffset, selected.duration);
        blockEnd = Duration2.minus(blockEnd, margin);

        // Worked case with margin m: an offset of 4 s and a duration of 6 s give a window from 4 s
        // + m to 10 s − m. A position of 2 s seeks to 4 s + m, 12 s seeks to 10 s − m, and 7 s
        // returns unchanged.
        if (Duration2.compare(position, blockStart) >= 0) {
            if (Duration2.compare(position, blockEnd) <= 0) {
                return;
            }

            // Past the end, blockStart is reused to carry the end target into the single seekTo
            // below.
            blockStart = blockEnd;
        }

        seeker.seekTo(blockStart);
    }

    /**
     * Builds a PageModel for one engine block and puts it into the data source, replacing
     * existingPage when one is given. Each engine query that goes through a coroutine runs
     * blocking and is followed by postPendingRender, so the method returns only after all of them
     * finish.
     */
    public final void loadBlock(int blockId, PageModel existingPage) {
        EngineInstance engine = this.engine;
        EngineBlockApi blockApi = engine.getBlockApi();
        blockApi.getClass();

        Function2 isValidCall = (scope, continuation) -> new IsValidCall(blockApi, blockApi, blockId).invoke((Continuation) continuation);
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        Object isValidResult = KotlinRuntime.runBlocking(context, isValidCall);
        EngineInstance.postPendingRender(blockApi.getEngine());
        boolean isValid = (Boolean) isValidResult;

        ThumbnailLoader loader = this.thumbnailLoader;

        // An invalid block only loses its pending thumbnail job, which is removed from the loader
        // and cancelled; the data source is left as it is.
        if (!isValid) {
            ThumbnailJob job = (ThumbnailJob) loader.jobs.remove(Integer.valueOf(blockId));
            if (job != null) {
                Job contJob = job.job;
                if (contJob != null) {
                    contJob.cancel(null);
                }
            }
            return;
        } else {
            EngineBlockApi engineBlocks = engine.getBlockApi();
            int selectBlock = this.selectBlockId;
            TimelineDataSource timeline = this.dataSource;

            // The root track itself gets no model; each of its children is loaded recursively with
            // its current model.
            if (blockId == selectBlock) {
                Iterator children = engineBlocks.getPropertyValues(blockId).iterator();

                while (children.hasNext()) {
                    int childBlockId = ((Number) children.next()).intValue();
                    PageModel childPage = timeline.findBlockById(childBlockId);
                    loadBlock(childBlockId, childPage);
                }

                return;
            } else {
                String type = engineBlocks.getStringValue(blockId);
                FillKind fillType = EngineUtilsKt.getFillType(engineBlocks, blockId);

                PageKind pageKind = null;
                // Fill type is checked before the block type string, so a block with a video fill
                // is classed as Video whatever its type. Image fills give Sticker when the sticker
                // kind is Image, and Image otherwise, including when the kind is null.
                boolean isVideoFill = KotlinRuntime.areEqual(fillType, VideoFillKind.videoFill);
                Object name2 = "";

                if (isVideoFill) {
                    pageKind = PageKind.Video;
                } else if (KotlinRuntime.areEqual(fillType, FillDesignKind.imageFill)) {
                    StickerKind stickerKind = AppContextHolder.getStickerKind(
                            engineBlocks,
                            blockId
                    );
                    if (stickerKind != null) {
                        pageKind = stickerKind == StickerKind.Image
                                ? PageKind.Sticker
                                : PageKind.Image;
                    } else {
                        pageKind = PageKind.Image;
                    }
                } else if (KotlinRuntime.areEqual(type, "//ly.img.ubq/graphic")) {
                    pageKind = PageKind.Shape;
                } else if (KotlinRuntime.areEqual(type, "//ly.img.ubq/text")) {
                    pageKind = PageKind.Text;
                } else if (KotlinRuntime.areEqual(type, "//ly.img.ubq/audio")) {
                    pageKind = PageKind.Audio;
                    Object name1;

                    try {
                        engineBlocks.getClass();
                        Function2 metadataCall =
                                (scope, continuation) -> new GetMetadataCall(engineBlocks, engineBlocks, blockId, "name").invoke((Continuation) continuation);
                        Object metadataResult = KotlinRuntime.runBlocking(context, metadataCall);
                        EngineInstance.postPendingRender(engineBlocks.getEngine());
                        // name1 holds either the metadata string or a Result.Failure wrapping the
                        // thrown error.
                        name1 = (String) metadataResult;
                    } catch (Throwable th) {
                        name1 = ResultKt.createFailure(th);
                    }

                    // Falls back to an empty name when the metadata lookup failed
                    if (!(name1 instanceof Result.Failure)) {
                        name2 = name1;
                    }

                    name2 = (String) name2;
                } else {
                    // Any other block gets no model and leaves the data source unchanged, for
                    // example one with neither a video nor an image fill whose type is not
                    // graphic, text or audio.
                    return;
                }

                engineBlocks.getClass();
                Function2 hasFillCheck =
                        (scope, continuation) -> FillSupportCheckKt.checkFillSupport(engineBlocks, engineBlocks, blockId, (Continuation) continuation);
                Object hasFill = KotlinRuntime.runBlocking(context, hasFillCheck);
                EngineInstance.postPendingRender(engineBlocks.getEngine());

                Integer dataType;
                if ((Boolean) hasFill) {
                    dataType = engineBlocks.getDataType(blockId);
                } else {
                    dataType = null;
                }

                // fillId falls back to the block's own id when there is no fill. Block 7 without a
                // fill gives fillId 7, and the trim, duration, mute and volume queries below then
                // target block 7 itself.
                int fillId = dataType != null ? dataType : blockId;

                engineBlocks.getClass();
                Function2 shapeCheck =
                        (scope, continuation) -> ShapeSupportCheckKt.checkShapeSupport(engineBlocks, engineBlocks, blockId, (Continuation) continuation);
                Object hasShape = KotlinRuntime.runBlocking(context, shapeCheck);
                EngineInstance.postPendingRender(engineBlocks.getEngine());

                // shapeId, blurState and effects each stay null when the matching support check
                // returns false.
                Integer shapeId;
                if ((Boolean) hasShape) {
                    shapeId = engineBlocks.getIntValue(blockId);
                } else {
                    shapeId = null;
                }

                engineBlocks.getClass();
                Function2 blurCheck =
                        (scope, continuation) -> SupportsBlurCoroutineKt.supportsBlurCoroutine(engineBlocks, engineBlocks, blockId, (Continuation) continuation);
                Object hasBlur = KotlinRuntime.runBlocking(context, blurCheck);
                EngineInstance.postPendingRender(engineBlocks.getEngine());

                Integer blurState;
                if ((Boolean) hasBlur) {
                    blurState = engineBlocks.getBlockState(blockId);
                } else {
                    blurState = null;
                }

                engineBlocks.getClass();
                Function2 effectsCheck =
                        (scope, continuation) -> SupportsEffectsCoroutineKt.supportsEffectsCoroutine(engineBlocks, engineBlocks, blockId, (Continuation) continuation);
                Object hasEffects = KotlinRuntime.runBlocking(context, effectsCheck);
                EngineInstance.postPendingRender(engineBlocks.getEngine());

                List effects;
                if ((Boolean) hasEffects) {
                    effects = engineBlocks.getIdList(blockId);
                } else {
                    effects = null;
                }

                Intrinsics.checkNotNullParameter(engineBlocks, "<this>");
                // The optional property decides inBackground through isVisibleVideo; without that
                // property the block is never in the background track.
                Integer optProp = engineBlocks.getOptionalIntProperty(blockId);
                boolean inBackground;
                if (optProp != null) {
                    inBackground = EngineUtilsKt.isVisibleVideo(engineBlocks, optProp);
                } else {
                    inBackground = false;
                }

                // Duration and offset are read in seconds, so 2.5 from the engine becomes a 2.5 s
                // Duration2.
                long duration = CoreHelpers.durationFromDouble(engineBlocks.getDoubleAt(blockId), DurationUnit2.SECONDS);

                long timeOffset = CoreHelpers.durationFromDouble(engineBlocks.getDoubleProperty(blockId), DurationUnit2.SECONDS);

                engineBlocks.getClass();
                // Trim support and the trim offset are queried on fillId, not on blockId.
                Function2 trimCheck =
                        (scope, continuation) -> TrimSupportCheckKt.checkTrimSupport(engineBlocks, engineBlocks, fillId, (Continuation) continuation);
                Object trimResult = KotlinRuntime.runBlocking(context, trimCheck);
                EngineInstance.postPendingRender(engineBlocks.getEngine());
                boolean supportsTrim = (Boolean) trimResult;

                long trimOffset;
                if (supportsTrim) {
                    try {
                        engineBlocks.getClass();
                        Function2 trimOffsetCall =
                                (scope, continuation) -> GetTrimOffsetContinuation.INSTANCE.invoke(engineBlocks, engineBlocks, fillId, (Continuation) continuation);
                        Object trimOffsetResult = KotlinRuntime.runBlocking(context, trimOffsetCall);
                        EngineInstance.postPendingRender(engineBlocks.getEngine());
                        Number offsetSeconds = (Number) trimOffsetResult;
                        trimOffset = CoreHelpers.durationFromDouble(offsetSeconds.doubleValue(), DurationUnit2.SECONDS);
                    } catch (SchemaException e) {
                        trimOffset = CoreHelpers.durationFromInt(0, DurationUnit2.SECONDS);
                    }
                } else {
                    trimOffset = CoreHelpers.durationFromInt(0, DurationUnit2.SECONDS);
                }

                float volume;
                boolean muted;
                Duration totalDuration;
                boolean durationLoaded;

                // Models other than Audio and Video get full volume, no mute and no source
                // duration, and they count as loaded.
                if (pageKind != PageKind.Audio && pageKind != PageKind.Video) {
                    volume = 1.0F;
                    muted = false;
                    totalDuration = null;
                    durationLoaded = true;
                } else {
                    Object durationResult;
                    try {
                        engineBlocks.getClass();
                        Function2 getDuration =
                                (scope, continuation) -> GetDurationCoroutineKt.getDurationCoroutine(engineBlocks, engineBlocks, fillId, (Continuation) continuation);
                        Object seconds = KotlinRuntime.runBlocking(context, getDuration);
                        EngineInstance.postPendingRender(engineBlocks.getEngine());
                        long loadedDuration = CoreHelpers.durationFromDouble(((Number) seconds).doubleValue(), DurationUnit2.SECONDS);
                        durationResult = Duration2.box(loadedDuration);
                    } catch (Throwable th) {
                        durationResult = ResultKt.createFailure(th);
                    }

                    durationLoaded = true;
                    if (!(durationResult instanceof Result.Failure)) {
                        totalDuration = (Duration) Duration2.box(Duration2.raw(durationResult));
                    } else {
                        totalDuration = null;
                    }

                    // Source duration unavailable: use the block duration and reload it later
                    if ((durationResult instanceof Result.Failure ? ((Result.Failure) durationResult).exception : null) != null) {
                        totalDuration = (Duration) Duration2.box(duration);
                        // The reload runs in the controller's scope, and launch returns at once.
                        // The model is therefore built now with durationLoaded false and with the
                        // block duration in place of the source duration.
                        ReloadDurationTask reloadTask = new ReloadDurationTask(this, fillId, blockId, null);
                        durationLoaded = false;
                        BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, reloadTask);
                    }

                    // Mute and volume come from fillId, which is the fill when there is one.
                    muted = engineBlocks.isOptionalFlag(fillId);
                    volume = engineBlocks.getScalarValue(fillId);
                }

                boolean selected = engineBlocks.getBooleanProperty(blockId, "editor/select");
                PageModel page = new PageModel(blockId, pageKind, fillId, dataType, shapeId, blurState, effects,
                        (String) name2, duration, totalDuration, timeOffset, supportsTrim, selected, trimOffset,
                        muted, volume, inBackground, durationLoaded);

                // Background models go to backgroundTrack. A refreshed model stays in the track
                // holding existingPage unless it moves into or out of the background, in which case
                // it is placed like a new model. A new model gets a fresh track of its own.
                boolean isBackground = page.isInBackgroundTrack;
                // Worked case: existingPage sits in a regular track and the block now reads as
                // background. The model is removed from that track, the track is dropped if it
                // became empty, and the new model is then added to backgroundTrack as a new one.
                if (existingPage != null && isBackground != timeline.backgroundTrack.blocks.contains(existingPage)) {
                    if (!timeline.backgroundTrack.blocks.remove(existingPage)) {
                        // getTimeline returns a copy of the tracks, so removing a track inside
                        // this loop does not disturb the iteration.
                        for (PageRef oldTrack : (Iterable<PageRef>) timeline.getTimeline()) {
                            if (oldTrack.blocks.remove(existingPage)) {
                                if (oldTrack.blocks.isEmpty()) {
                                    timeline.tracks.remove(oldTrack);
                                }
                                break;
                            }
                        }
                    }
                    existingPage = null;
                }
                PageRef track;
                if (isBackground) {
                    track = timeline.backgroundTrack;
                } else if (existingPage != null) {
                    timeline.getClass();
                    // At this point existingPage is not in backgroundTrack, because a mismatch
                    // would have set it to null above, so only regular tracks are searched.
                    Iterator trackIterator = timeline.getTimeline().iterator();
                    Object found;
                    do {
                        if (!trackIterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = trackIterator.next();
                    } while (!((PageRef) found).blocks.contains(existingPage));

                    if (found == null) {
                        // Throws when no track holds existingPage.
                        throw new IllegalStateException("Required value was null.");
                    }
                    track = (PageRef) found;
                } else {
                    track = new PageRef();
                }

                // Replacing in place keeps the model's position in its track. Thumbnails reload
                // only when the duration changed: 3 s to 5 s at zoom 2 asks for a 5 × 2 × 12 = 120
                // pixel strip.
                if (existingPage != null) {
                    int indexOf = track.blocks.indexOf(existingPage);
                    track.blocks.set(indexOf, page);
                    long oldDuration = existingPage.duration;
                    long newDuration = page.duration;
                    if (!Duration2.isEqual(oldDuration, newDuration)) {
                        loader.load(page, this.pixelConverter.timeToPixels(newDuration));
                    }
                } else {
                    track.blocks.add(page);
                }

                // Only a new regular model adds a track. Audio tracks go to the end of the list,
                // and all others go to the front.
                if (existingPage == null && !isBackground) {
                    if (pageKind == PageKind.Audio) {
                        timeline.getClass();
                        timeline.tracks.add(track);
                    } else {
                        timeline.getClass();
                        timeline.tracks.add(0, track);
                    }
                }
            }
        }
    }

    /**
     * Requests thumbnails again for every model in the regular tracks and then the background
     * track, whether or not its duration changed, at widths from the current zoom.
     */
    public final void refreshThumbnails() {
        TimelineDataSource timeline = this.dataSource;
        PageRef background = timeline.backgroundTrack;

        Collection backgroundBlocks = (Collection) background.blocks;
        Iterable tracks = (Iterable) timeline.getTimeline();

        ArrayList allBlocks = new ArrayList();
        for (PageRef track : (Iterable<PageRef>) tracks) {
            CollectionsKt.addAll(allBlocks, (Iterable) track.blocks);
        }

        List combined = (List) CollectionsKt.plus(allBlocks, (Iterable) backgroundBlocks);

        for (Object item : combined) {
            PageModel pageModel = (PageModel) item;
            long duration = pageModel.duration;
            // Despite its name, blockStart is the model's width in pixels at the current zoom,
            // which the loader takes as its second argument.
            float blockStart = this.pixelConverter.timeToPixels(duration);
            ThumbnailLoader loader = this.thumbnailLoader;
            loader.load(pageModel, blockStart);
        }
    }
}
