package Hg

import android.graphics.RectF
import app.editor.engine.checkAlive
import app.editor.engine.getFill
import app.editor.engine.getParent
import app.editor.engine.getType
import app.editor.engine.setSelected
import app.editor.engine.supportsFill
import app.scene.assets.EffectType
import app.scene.assets.EngineInstance
import app.scene.assets.TypedId
import engine.nativecalls.EngineBlockApi
import ly.img.engine.Color

// Engine names (README, "Engine names"): the Compose editor's engine under the name Hg.C_2 is the
// one EngineInstance, h its block API; the block calls below are the EngineBlockApi members (or
// the app.editor.engine names for them) that make the same native call.

typealias C_2 = EngineInstance

val EngineInstance.h: EngineBlockApi get() = blockApi

/** Fails when the engine is no longer running (after each blocking query). */
fun EngineInstance.Companion.h(engine: EngineInstance) = EngineInstance.checkAlive(engine)

/** The engine the block API belongs to. */
val EngineBlockApi.a: EngineInstance get() = engine

/** The block's blur (the one blur a block holds). */
fun EngineBlockApi.p(id: Int): Int = getBlockState(id)

fun EngineBlockApi.C(id: Int, key: String): Float = getFloatPropertyByName(id, key)

fun EngineBlockApi.x(id: Int, key: String): Boolean = getBooleanProperty(id, key)

fun EngineBlockApi.r(id: Int, key: String): Color = getColorProperty(id, key)

fun EngineBlockApi.D(id: Int): Int? = getParent(id)

fun EngineBlockApi.J(id: Int): String = getType(id)

fun EngineBlockApi.v0(id: Int): Boolean = supportsFill(id)

fun EngineBlockApi.v(id: Int): Int = getFill(id)

/** The block's children, back to front. */
fun EngineBlockApi.q(id: Int): List<Any?> = getPropertyValues(id)

fun EngineBlockApi.F(ids: List<Int>): RectF = getUnionRect(ids)

/** The blur kinds: a block holds one blur, found through the block itself. */
typealias l_2 = app.scene.assets.BlurKind

/** A block's kind (its type path's built-in kind). */
typealias r_2 = app.scene.assets.BlockKind

/** A fill's kind. */
typealias L_2 = app.scene.assets.FillKind

/**
 * The kind whose properties readBlockProperties reads: the adjustments effect (no caller names
 * it; the property model's effect kind).
 */
object s_2 {
    @JvmField
    val c: TypedId = EffectType.adjustments
}

/**
 * The item a sheet hands on when picked (ActionFunction's case 24 sends it in Uf.d_2 after Z_2;
 * ComposeContentLambda's case 8 shows one). Nothing reads a member of it: the events carry it as is.
 */
typealias D_2 = Any

/** The first value of the pair a sheet hands on (ActionFunction's last case sends it in Df.e_2). */
typealias j_2 = Any

/** Selects or deselects the block (BranchingFunction case 20 deselects the scope's block). */
fun EngineBlockApi.n0(id: Int, selected: Boolean) = setSelected(id, selected)

/** The block types that the camera's scene creates (SceneLoader): h a page, f a graphic block. */
object q_2 {
    @JvmField
    val h: app.scene.assets.BlockType = app.scene.assets.BlockType.page

    @JvmField
    val f: app.scene.assets.BlockType = app.scene.assets.BlockType.graphic
}

/** The fills that the camera's scene creates (SceneLoader): c a colour fill, g a pixel stream fill. */
object J_2 {
    @JvmField
    val c: app.scene.assets.FillDesignKind = app.scene.assets.FillDesignKind.colorFill

    @JvmField
    val g: app.scene.assets.FillDesignKind = app.scene.assets.FillDesignKind.pixelStreamFill
}
