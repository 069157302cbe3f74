@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.editor

import android.os.Handler
import app.scene.assets.EngineInstance
import app.timeline.PlaybackSeeker
import app.timeline.TimelineController
import clips.ClipTimes
import engine.nativecalls.EngineBlockApi
import engine.nativecalls.insertChild
import engine.nativecalls.duplicate as duplicateCall
import kotlinx.coroutines.runBlocking
import threading.EngineThread
import ui.sheet.ValueHolder
import kotlin.time.Duration

/*
 * Names that EditorActionLambda calls the timeline, the engine's block API and the sheet by.
 */

/** Where the playback stands now. */
fun PlaybackSeeker.position(): Duration = Duration(getPosition())

/** The timeline's selected clip with its times, or null when none is selected. */
fun TimelineController.selectedClip(): ClipTimes? = getSelectedBlock()?.let { ClipTimes(it) }

/** Moves the block to [index] among its parent's children (the block order). */
fun EngineBlockApi.updateOrder(blockId: Int, index: Int) = moveInParent(blockId, index)

/** Moves the track block to [index] among its parent's children (the track order). */
fun EngineBlockApi.updateTrackOrder(trackId: Int, index: Int) = moveInParent(trackId, index)

private fun EngineBlockApi.moveInParent(blockId: Int, index: Int) {
    val parent = requireNotNull(getOptionalIntProperty(blockId))
    runBlocking { insertChild(this@moveInParent, this@moveInParent, parent, blockId, index) }
    EngineInstance.postPendingRender(engine)
}

/** A copy of the block, placed after it in its parent (the engine's duplicate call). */
fun EngineBlockApi.duplicate(blockId: Int): Int {
    val copy = runBlocking { duplicateCall(this@duplicate, this@duplicate, blockId) }
    EngineInstance.postPendingRender(engine)
    return copy
}

fun EngineBlockApi.getFill(blockId: Int): Int = getDataType(blockId)

fun EngineBlockApi.setTimeOffset(blockId: Int, seconds: Double) = setDoubleProperty(blockId, seconds)

fun EngineBlockApi.setSelected(blockId: Int, selected: Boolean) = setEnabledState(blockId, selected)

/** The engine whose thread the block API's calls run on. */
val EngineBlockApi.engineThread: EngineThread get() = engine

/** Runs [task] on the engine's thread (its handler's looper: the main looper for an engine that is not persistent). */
fun EngineThread.submit(task: Runnable) {
    (mainHandler as Handler).post(task)
}

/** Posts the render that the engine's last calls left pending. */
fun EngineThread.flush() = EngineInstance.postPendingRender(this)

/** The sheet's offset from the top in pixels, null before its first layout. */
fun ValueHolder.offset(): Float? = animation.offset.takeUnless { it.isNaN() }
