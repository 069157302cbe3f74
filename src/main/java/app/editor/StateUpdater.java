/*
 * Collects controller emissions along one of three paths, chosen by the kind fixed at
 * construction. Kind 0 takes a batch of design block events and refreshes the timeline's clips,
 * selection, durations and player state. It then flips the UI timeline trigger when the playhead
 * moved and readjusts the camera while text is edited. Kind 1 classifies the block from getPageId,
 * stores it as the current block and, when the id changed, either opens a replace sheet for an
 * enabled placeholder or closes sheets. Any other kind recomputes the selection, undo/redo, zoom
 * and page-count parts of the UI state. Every engine query runs blocking and is followed by an
 * engine error check, and UI state writes use compare-and-set retry loops.
 */
package app.editor;

import engine.nativecalls.EngineBlockApi;
import engine.nativecalls.GetPlaybackTimeCall;
import engine.nativecalls.IsLoopingCoroutine;
import engine.nativecalls.IsPlaceholderControlsButtonEnabledCoroutine;
import engine.nativecalls.IsPlaceholderControlsOverlayEnabledCoroutine;
import engine.nativecalls.PlaceholderEnabledQuery;
import engine.nativecalls.PlayingQuery;
import engine.nativecalls.SupportsPlaceholderControlsContinuation;
import app.timeline.TimelineController;
import app.timeline.TimelineDataSource;
import app.timeline.PlaybackSeeker;
import time.Duration2;
import kotlin.time.DurationUnit;
import durations.DurationsKt;
import kotlin.comparisons.ComparisonsKt;
import app.scene.assets.EngineInstance;
import app.scene.assets.BlockEventType;
import app.scene.assets.BlockType;
import app.scene.assets.BlockTypes;
import app.scene.assets.FillKind;
import app.scene.assets.ImageFillKind;
import app.scene.assets.VideoFillKind;
import app.scene.assets.BlockKind;
import blocks.ImageKind;
import fills.FillKt;
import resolvers.ImageKindResolver;
import registry.KeyedRegistry;
import collections.CollectionUtils;
import clips.TimelineClip;
import tracks.Track;
import util.Intrinsics;
import app.editor.bridge.CanRedoQuery;
import app.editor.bridge.CanUndoContinuation;
import app.editor.bridge.GetTextCursorYCoroutine;
import app.engine.EngineContext;
import library.LibraryViewModel;
import app.assets.model.LibraryCategory;
import app.event.CloseSheetEvent;
import app.upload.asset.TypedAsset;
import sheets.ReplaceRequest;
import flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import coroutines.Continuation2;
import continuations.EmptyContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ly.img.engine.DesignBlockEvent;

public final class StateUpdater implements FlowCollector {
    /**
     * Chooses the emit branch: 0 expects a List of block events, 1 a Unit, and any other value
     * ignores the emitted object.
     */
    public final int kind;
    public final EditorController owner;

    public StateUpdater(EditorController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation2) {
        // Empty coroutine context shared by every blocking engine query in this method.
        kotlin.coroutines.CoroutineContext context = EmptyContext.INSTANCE;
        int kind = this.kind;
        EditorController editorController = this.owner;
        switch (kind) {
            case 0: {
                List list = (List) obj;
                // The playhead is captured before the refresh so that a move caused by it can be
                // detected at the end; it is null when no timeline controller exists.
                TimelineController timelineController = editorController.toolState;
                Duration2 previousPlayhead;
                if (timelineController != null) {
                    long playhead = timelineController.getPlayhead();
                    previousPlayhead = new Duration2(playhead);
                } else {
                    previousPlayhead = null;
                }
                TimelineController timeline = editorController.toolState;
                // With no timeline controller, all timeline and player work is skipped.
                if (timeline != null) {
                    Intrinsics.checkNotNullParameter(list, "events");
                    EngineInstance timelineEngine = timeline.engine;
                    EngineBlockApi blockApi = timelineEngine.blockApi;
                    int page = timeline.page;
                    List children = blockApi.getChildren(page);
                    // The page's current children are compared with the cached list; any
                    // difference forces the full rebuild below.
                    boolean sameChildren = Intrinsics.areEqual(children, timeline.children);
                    TimelineDataSource dataSource = timeline.dataSource;
                    // Breaking out of this labeled block skips the full rebuild.
                    refresh: {
                        if (sameChildren) {
                            Iterable iterable = (Iterable) list;
                            Iterator iterator = iterable.iterator();
                            Object found;
                            DesignBlockEvent event;
                            // Look for a created or destroyed block; only updates can be refreshed in place
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                                event = (DesignBlockEvent) found;
                            } while (event.getType() != BlockEventType.CREATED && event.getType() != BlockEventType.DESTROYED);
                            // No create or destroy event was found, so only clips of UPDATED
                            // blocks are refreshed, each block once: events [UPDATED 5, UPDATED 5,
                            // UPDATED 9] refresh blocks 5 and 9.
                            if (found == null) {
                                ArrayList updatedBlocks = new ArrayList<>();
                                for (DesignBlockEvent updateEvent : (Iterable<DesignBlockEvent>) iterable) {
                                    Number number = updateEvent.getBlock();
                                    number.intValue();
                                    // Events of other types add nothing, and updated blocks
                                    // without a clip are skipped below.
                                    if (updateEvent.getType() != BlockEventType.UPDATED) {
                                        number = null;
                                    }
                                    if (number != null) {
                                        updatedBlocks.add(number);
                                    }
                                }
                                Iterator updatedIterator = CollectionUtils.distinct(updatedBlocks).iterator();
                                while (updatedIterator.hasNext()) {
                                    TimelineClip clip = dataSource.findClip(((Number) updatedIterator.next()).intValue());
                                    if (clip != null) {
                                        timeline.refreshBlock(clip.block, clip);
                                    }
                                }
                                break refresh;
                            }
                        }
                        // Full rebuild: cache the new child list, drop all clips and tracks, then
                        // refresh each child block in child order with a null clip.
                        timeline.children = children;
                        dataSource.clips.clear();
                        dataSource.trackStore.tracks.clear();
                        for (Number number : (List<Number>) timeline.children) {
                            timeline.refreshBlock(number.intValue(), null);
                        }
                    }
                    EngineBlockApi blockApi2 = timelineEngine.blockApi;
                    // Only the first selected block counts. With no selection, or no clip for that
                    // block, the selected clip becomes null.
                    Integer selected = CollectionUtils.firstOrNull(blockApi2.findAllSelected());
                    TimelineClip selectedClip;
                    if (selected == null) {
                        selectedClip = null;
                    } else {
                        selectedClip = dataSource.findClip(selected);
                    }
                    PlaybackSeeker player = timeline.player;
                    // The player is reset only when a clip is selected and it differs from the
                    // previous selection; clearing the selection does not reset it.
                    if (selectedClip != null && !Intrinsics.areEqual(selectedClip, timeline.getSelectedClip())) {
                        player.reset();
                    }
                    timeline.selectedClip.setValue(selectedClip);
                    long duration;
                    // With no tracks, content duration is the root block's engine duration in
                    // seconds; otherwise it is the latest clip end over getTracks(), starting from
                    // zero.
                    if (((Collection) dataSource.trackStore.tracks).isEmpty()) {
                        int initTrigger = Duration2.initTrigger;
                        duration = DurationsKt.doubleToDuration(blockApi2.getDuration(timeline.rootBlock), DurationUnit.SECONDS);
                    } else {
                        Iterable tracks = dataSource.getTracks();
                        int initTrigger = Duration2.initTrigger;
                        duration = DurationsKt.intToDuration(0, DurationUnit.SECONDS);
                        // Running maximum of track ends, where each end is the last clip's
                        // timeOffset plus its duration; for example, tracks ending at 4 s and 7 s
                        // give 7 s.
                        for (Track track : (Iterable<Track>) tracks) {
                            TimelineClip lastClip = (TimelineClip) CollectionUtils.last(track.clips);
                            Duration2 current = new Duration2(duration);
                            long clipEnd = Duration2.plus(lastClip.timeOffset, lastClip.duration);
                            duration = ComparisonsKt.maxOf(current, new Duration2(clipEnd)).rawValue;
                        }
                    }
                    Duration2 contentDuration = new Duration2(duration);
                    timeline.contentDuration.setValue(contentDuration);
                    double pageDuration = blockApi2.getDuration(page);
                    long playhead = timeline.getPlayhead();
                    DurationUnit seconds = DurationUnit.SECONDS;
                    // Keeps the page's engine duration equal to the content duration, and writes
                    // nothing when they already match.
                    if (!Duration2.areEqual(duration, DurationsKt.doubleToDuration(pageDuration, seconds))) {
                        blockApi2.setDuration(page, Duration2.toDouble(duration, seconds));
                    }
                    EngineInstance playerEngine = player.engine;
                    EngineBlockApi playerBlockApi = playerEngine.blockApi;
                    int block = player.block;
                    // Player state is read back from the engine and published to its state holders
                    // in this order: playing flag, playback time converted from seconds, then
                    // looping flag.
                    Object playing = Intrinsics.runBlocking(context, new PlayingQuery(playerBlockApi, null, playerBlockApi, block));
                    // Each blocking query is followed by ensureNoError on the engine before its
                    // result is cast and used.
                    EngineInstance.ensureNoError(playerBlockApi.engine);
                    boolean isPlaying = (Boolean) playing;
                    player.isPlaying.setValue(isPlaying);
                    EngineBlockApi playerBlockApi2 = playerEngine.blockApi;
                    Object time = Intrinsics.runBlocking(context, new GetPlaybackTimeCall(playerBlockApi2, null, playerBlockApi2, block));
                    EngineInstance playerEngine2 = playerBlockApi2.engine;
                    EngineInstance.ensureNoError(playerEngine2);
                    long playbackTime = DurationsKt.doubleToDuration(((Number) time).doubleValue(), seconds);
                    Duration2 playbackDuration = new Duration2(playbackTime);
                    player.playbackTime.setValue(playbackDuration);
                    Object looping = Intrinsics.runBlocking(context, new IsLoopingCoroutine(playerBlockApi2, null, playerBlockApi2, block));
                    EngineInstance.ensureNoError(playerEngine2);
                    boolean isLooping = (Boolean) looping;
                    player.isLooping.setValue(isLooping);
                }
                TimelineController timelineAfter = editorController.toolState;
                Duration2 currentPlayhead;
                if (timelineAfter != null) {
                    long playhead = timelineAfter.getPlayhead();
                    currentPlayhead = new Duration2(playhead);
                } else {
                    currentPlayhead = null;
                }
                // A playhead move, or a timeline appearing or disappearing, flips timelineTrigger
                // so observers of the UI state see a change.
                if (!Intrinsics.areEqual(currentPlayhead, previousPlayhead)) {
                    MutableStateFlow mutableStateFlow;
                    Object value;
                    EditorUiViewState editorUiState;
                    // Retry loop: read the state, build a copy with only the trigger inverted, and
                    // start over if another writer replaced the state in between.
                    do {
                        mutableStateFlow = editorController.editState;
                        value = mutableStateFlow.getValue();
                        editorUiState = (EditorUiViewState) value;
                    } while (!mutableStateFlow.compareAndSet(value, EditorUiViewState.copy$default(editorUiState, false, false, false, false, null, false, false, null, 0, false, !editorUiState.timelineTrigger, null, null, 7167)));
                }
                EngineInstance engine = editorController.engine;
                Unit unit;
                // Camera work applies only in Text edit mode; other modes return right away.
                if (!Intrinsics.areEqual(engine.editorApi.getEditMode(), "Text")) {
                    unit = Unit.INSTANCE;
                } else {
                    EngineContext resourceRegistry = engine.editorApi;
                    Object cursorY = Intrinsics.runBlocking(context, new GetTextCursorYCoroutine(resourceRegistry, null, resourceRegistry));
                    EngineInstance.ensureNoError(resourceRegistry.engine);
                    float floatValue = ((Number) cursorY).floatValue();
                    // The text cursor's Y is cached in lastKnownRotation, and insets are reapplied
                    // only when it changes: a cursor moving from 120.0 to 148.0 triggers one
                    // adjustment, and staying at 148.0 triggers none.
                    if (floatValue != editorController.lastKnownRotation) {
                        editorController.lastKnownRotation = floatValue;
                        EditorController.adjustCameraForInsets$default(editorController);
                    }
                    unit = Unit.INSTANCE;
                }
                return unit;
            }
            case 1: {
                Unit unit = (Unit) obj;
                Number pageId = editorController.getPageId();
                EngineInstance engine = editorController.engine;
                OnReplaceBlock onReplaceBlock;
                // A null id leaves onReplaceBlock null, which clears the current block below.
                if (pageId != null) {
                    int block = pageId.intValue();
                    Intrinsics.checkNotNullParameter(engine, "engine");
                    KeyedRegistry registry = BlockType.registry;
                    EngineBlockApi blockApi = engine.blockApi;
                    // The engine type string is mapped through the BlockType registry. Text,
                    // group, page and audio map directly, graphic is split by fill, and any other
                    // type throws UnsupportedOperationException.
                    BlockType blockType = (BlockType) registry.get(blockApi.getType(block));
                    BlockKind blockKind;
                    if (Intrinsics.areEqual(blockType, BlockTypes.TEXT)) {
                        blockKind = BlockKind.Text;
                    } else if (Intrinsics.areEqual(blockType, BlockTypes.GROUP)) {
                        blockKind = BlockKind.Group;
                    } else if (Intrinsics.areEqual(blockType, BlockTypes.PAGE)) {
                        blockKind = BlockKind.Page;
                    } else if (Intrinsics.areEqual(blockType, BlockTypes.AUDIO)) {
                        blockKind = BlockKind.Audio;
                    } else {
                        if (!Intrinsics.areEqual(blockType, BlockTypes.GRAPHIC)) {
                            throw new UnsupportedOperationException();
                        }
                        // For a graphic block, an image fill becomes Sticker when the resolver
                        // reports a sticker and Image otherwise, a video fill becomes Video, and
                        // any other fill becomes Shape.
                        FillKind fillKind = FillKt.getFillKind(blockApi, block);
                        blockKind = Intrinsics.areEqual(fillKind, ImageFillKind.IMAGE)
                                ? ImageKindResolver.resolveImageKind(blockApi, block) == ImageKind.Sticker ? BlockKind.Sticker : BlockKind.Image
                                : Intrinsics.areEqual(fillKind, VideoFillKind.VIDEO) ? BlockKind.Video : BlockKind.Shape;
                    }
                    onReplaceBlock = new OnReplaceBlock(block, blockKind);
                } else {
                    onReplaceBlock = null;
                }
                OnReplaceBlock currentBlock = editorController.getCurrentBlock();
                Integer num;
                if (currentBlock != null) {
                    // The previous current block id is boxed so it can be compared, null-aware,
                    // with the new one.
                    num = new Integer(currentBlock.designBlock);
                } else {
                    num = null;
                }
                // When a current block is being lost (one before, none now), updateInsets runs
                // before the new value is stored.
                if (num != null && onReplaceBlock == null) {
                    EditorController.updateInsets$default(editorController, null, false, true, 3);
                }
                editorController.setCurrentBlock(onReplaceBlock);
                // The rest runs only when the block id changed. Keeping the same id, or staying at
                // none, does nothing more, even if the kind differs.
                if (!Intrinsics.areEqual(num, onReplaceBlock != null ? new Integer(onReplaceBlock.designBlock) : null)) {
                    if (onReplaceBlock != null) {
                        Intrinsics.checkNotNullParameter(engine, "<this>");
                        EngineBlockApi blockApi = engine.blockApi;
                        int block = onReplaceBlock.designBlock;
                        // Placeholder checks run in order: support, then enabled, button and
                        // overlay. A replace sheet opens only for a supported, enabled placeholder
                        // whose button or overlay is enabled.
                        Object supportsControls = Intrinsics.runBlocking(context, (Function2) (scope, c) -> SupportsPlaceholderControlsContinuation.INSTANCE.invoke(blockApi, blockApi, block, (kotlin.coroutines.Continuation) c));
                        EngineInstance blockEngine = blockApi.engine;
                        EngineInstance.ensureNoError(blockEngine);
                        if ((Boolean) supportsControls) {
                            Object placeholderEnabled = Intrinsics.runBlocking(context, new PlaceholderEnabledQuery(blockApi, null, blockApi, block));
                            EngineInstance.ensureNoError(blockEngine);
                            boolean booleanValue = (Boolean) placeholderEnabled;
                            Object buttonEnabled = Intrinsics.runBlocking(context, new IsPlaceholderControlsButtonEnabledCoroutine(blockApi, null, blockApi, block));
                            EngineInstance.ensureNoError(blockEngine);
                            boolean booleanValue2 = (Boolean) buttonEnabled;
                            Object overlayEnabled = Intrinsics.runBlocking(context, new IsPlaceholderControlsOverlayEnabledCoroutine(blockApi, null, blockApi, block));
                            EngineInstance.ensureNoError(blockEngine);
                            boolean booleanValue3 = (Boolean) overlayEnabled;
                            if (booleanValue && (booleanValue2 || booleanValue3)) {
                                BlockKind categoryOf = onReplaceBlock.type;
                                // The replace category follows the kind's ordinal: 0 uses the
                                // image category, 1 video, 6 sticker and 7 audio. Any other kind
                                // throws IllegalArgumentException naming it.
                                int ordinal = categoryOf.ordinal();
                                LibraryViewModel libraryViewModel = editorController.libraryViewModel;
                                LibraryCategory category;
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        if (ordinal != 6) {
                                            if (ordinal != 7) {
                                                throw new IllegalArgumentException("Replace is not supported for "
                                                        + categoryOf.name() + ".");
                                            }
                                            category = (LibraryCategory) libraryViewModel.getAssetLibrary().audioReplaceCategory.invoke(libraryViewModel.getScope());
                                        } else {
                                            category = (LibraryCategory) libraryViewModel.getAssetLibrary().stickerReplaceCategory.invoke(libraryViewModel.getScope());
                                        }
                                    } else {
                                        category = (LibraryCategory) libraryViewModel.getAssetLibrary().videoReplaceCategory.invoke(libraryViewModel.getScope());
                                    }
                                } else {
                                    category = (LibraryCategory) libraryViewModel.getAssetLibrary().imageReplaceCategory.invoke(libraryViewModel.getScope());
                                }
                                // Returning here skips the sheet-closing step below.
                                editorController.dispatchEvent(new TypedAsset(new ReplaceRequest(category)));
                                return Unit.INSTANCE;
                            }
                        }
                    }
                    // Sheets are closed when the block was cleared, or when a new block is current
                    // while a sheet value is set.
                    if (onReplaceBlock == null || editorController.sheetStateFlow.getValue() != null) {
                        editorController.dispatchEvent(new CloseSheetEvent(false));
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean booleanValue4 = (Boolean) editorController.isZoomEnabled.getValue();
                EngineInstance engine = editorController.engine;
                // The page count is published only while zoom is enabled; otherwise it is 0.
                int size = booleanValue4 ? engine.sceneApi.getPages().size() : 0;
                MutableStateFlow mutableStateFlow;
                Object value;
                EditorUiViewState editorUiState;
                MutableStateFlow zoomState;
                boolean zoomEnabled;
                boolean selectionMode;
                boolean notSelectionMode;
                boolean canUndo;
                boolean canRedo;
                // The whole snapshot, including the undo and redo engine queries, is rebuilt
                // inside the loop, so a failed compareAndSet recomputes it from fresh flow values.
                do {
                    mutableStateFlow = editorController.editState;
                    value = mutableStateFlow.getValue();
                    editorUiState = (EditorUiViewState) value;
                    zoomState = editorController.isZoomEnabled;
                    zoomEnabled = (Boolean) zoomState.getValue();
                    MutableStateFlow selectionState = editorController.isSelectionMode;
                    selectionMode = (Boolean) selectionState.getValue();
                    notSelectionMode = !(Boolean) selectionState.getValue();
                    boolean zoomed = (Boolean) zoomState.getValue();
                    MutableStateFlow interactiveState = editorController.isInteractive;
                    // Undo and redo are queried only when zoom is enabled and the editor is
                    // interactive; otherwise both stay false.
                    if (zoomed && (Boolean) interactiveState.getValue()) {
                        EngineContext resourceRegistry = engine.editorApi;
                        Object undo = Intrinsics.runBlocking(context, new CanUndoContinuation(resourceRegistry, null, resourceRegistry));
                        EngineInstance.ensureNoError(resourceRegistry.engine);
                        canUndo = (Boolean) undo;
                    } else {
                        canUndo = false;
                    }
                    canRedo = false;
                    if ((Boolean) zoomState.getValue() && (Boolean) interactiveState.getValue()) {
                        EngineContext resourceRegistry = engine.editorApi;
                        Object redo = Intrinsics.runBlocking(context, new CanRedoQuery(resourceRegistry, null, resourceRegistry));
                        EngineInstance.ensureNoError(resourceRegistry.engine);
                        canRedo = (Boolean) redo;
                    }
                } while (!mutableStateFlow.compareAndSet(value,
                        EditorUiViewState.copy$default(editorUiState, selectionMode, notSelectionMode, canUndo, canRedo,
                        (OnReplaceBlock) editorController.selectedBlock.getValue(), (Boolean) editorController.isCanvasBusy.getValue(),
                        zoomEnabled, editorController.toolState, size, (Boolean) zoomState.getValue(), false, null, null, 7168)));
                return Unit.INSTANCE;
            }
        }
    }
}
