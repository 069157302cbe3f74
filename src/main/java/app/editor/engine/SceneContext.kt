package app.editor.engine

import app.engine.EngineContext
import app.scene.assets.BlendMode2
import app.scene.assets.BlockKind
import app.scene.assets.KindSets
import app.scene.assets.EngineInstance
import engine.nativecalls.EngineBlockApi
import engine.nativecalls.GetOpacityCall
import engine.nativecalls.SupportsOpacityContinuation
import engine.nativecalls.supportsBlendModeCall
import ly.img.engine.Color
import android.graphics.RectF
import engine.nativecalls.getPositionXCall
import kotlinx.coroutines.runBlocking

// Engine names (README, "Engine names"): the editor's engine under the name SceneContext is the
// one EngineInstance; its block, scene and editor APIs are the instance's blockApi, sceneApi and
// editorApi. The block calls below are the engine's block API under the names that the editor
// files call, each the EngineBlockApi member that makes the same native call.

typealias SceneContext = EngineInstance

val EngineInstance.block: EngineBlockApi get() = blockApi

val EngineInstance.scene: EngineContext get() = sceneApi

val EngineInstance.editor: EngineContext get() = editorApi

/** Fails when the engine is no longer running (after each blocking query). */
fun EngineInstance.Companion.checkAlive(engine: EngineInstance) {
    check(engine.checkRunning()) { "Engine is unavailable." }
}

fun EngineBlockApi.findByType(type: BlockKind): List<Int> = getPropertyNames(type).map { it as Int }

fun EngineBlockApi.findAllSelected(): List<Int> = getBlockIds().map { it as Int }

fun EngineBlockApi.setSelected(id: Int, selected: Boolean) = setEnabledState(id, selected)

fun EngineBlockApi.getString(id: Int, property: String): String = getStringProperty(id, property)

fun EngineBlockApi.getFloat(id: Int, property: String): Float = getFloatPropertyByName(id, property)

fun EngineBlockApi.getColor(id: Int, property: String): Color = getColorProperty(id, property)

fun EngineBlockApi.getType(id: Int): String = getStringValue(id)

fun EngineBlockApi.getParent(id: Int): Int? = getOptionalIntProperty(id)

fun EngineBlockApi.getFill(id: Int): Int = getDataType(id)

fun EngineBlockApi.supportsFill(id: Int): Boolean = isAvailable(id)

fun EngineBlockApi.getBlendMode(id: Int): BlendMode2 = getBlockKind(id)

fun EngineBlockApi.isAlwaysOnBottom(id: Int): Boolean = isEnabled(id)

fun EngineBlockApi.isAlwaysOnTop(id: Int): Boolean = isFlagSet(id)

fun EngineBlockApi.isAllowedByScope(id: Int, scope: String): Boolean = getBooleanProperty(id, scope)

fun EngineBlockApi.isScopeEnabled(id: Int, scope: String): Boolean = hasKey(id, scope)

fun EngineBlockApi.setScopeEnabled(id: Int, scope: String, enabled: Boolean) = setStringProperty(id, scope, enabled)

/** The screen-space box around all the given blocks (one box for the list). */
fun EngineBlockApi.getScreenBounds(ids: List<Int>): RectF = getUnionRect(ids)

fun EngineBlockApi.getPositionX(id: Int): Float {
    val x = runBlocking { getPositionXCall(this@getPositionX, this@getPositionX, id) } as Float
    EngineInstance.postPendingRender(engine)
    return x
}

fun EngineBlockApi.getPositionY(id: Int): Float = getFloatRatio(id)

fun EngineBlockApi.setPositionX(id: Int, x: Float) = setFloatAt(x, id)

fun EngineBlockApi.setPositionY(id: Int, y: Float) = setOpacityValue(y, id)

suspend fun EngineBlockApi.querySupportsOpacity(id: Int): Boolean = SupportsOpacityContinuation(this, this, id)

suspend fun EngineBlockApi.queryOpacity(id: Int): Float = GetOpacityCall(this, this, id)()

suspend fun EngineBlockApi.querySupportsBlendMode(id: Int): Boolean = supportsBlendModeCall(this, this, id)

/** The built-in block kind of a type path, or null for a path that none has. */
object BlockTypeResolver {
    fun lookup(path: String): BlockKind? =
        KindSets.blockKinds.firstOrNull { (it as BlockKind).path == path } as BlockKind?

    fun find(path: String): BlockKind? = lookup(path)
}

/**
 * The block's video thumbnails (createSampledSequence): [count] frames [height] pixels high,
 * sampled from the start up to [time] seconds (ThumbnailLoader takes the first).
 */
@Suppress("UNCHECKED_CAST")
fun EngineBlockApi.thumbnailAt(block: Int, height: Int, time: Double, count: Int): kotlinx.coroutines.flow.Flow<ly.img.engine.VideoThumbnailResult> =
    createSampledSequence(block, height, time, count) as kotlinx.coroutines.flow.Flow<ly.img.engine.VideoThumbnailResult>

/** Whether the block is locked, and whether it is a primary block (the canvas menu's sibling checks). */
fun EngineBlockApi.isLocked(id: Int): Boolean = (nativeApi as ly.img.engine.internal.api.block.BlockNativeApi).isLocked(engine.getEngineId(), id)

fun EngineBlockApi.isPrimary(id: Int): Boolean = (nativeApi as ly.img.engine.internal.api.block.BlockNativeApi).isPrimary(engine.getEngineId(), id)

fun EngineBlockApi.getChildren(id: Int): List<Int> = getPropertyValues(id).map { it as Int }

/** Fails when the engine is no longer running (after a blocking query). */
fun EngineInstance.Companion.ensureActive(engine: EngineInstance) = checkAlive(engine)
