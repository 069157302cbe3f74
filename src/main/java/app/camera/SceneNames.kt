package app.camera

import app.engine.EngineContext
import app.scene.assets.BlockKind
import app.scene.assets.EngineInstance
import app.scene.assets.FillKind
import engine.nativecalls.EngineBlockApi
import ly.img.engine.GlobalScope
import ly.img.engine.RGBAColor

// Engine names as the camera's scene code (SceneLoader, SceneResetAction) calls them: the engine's c
// its scene API and e its editor API (h, its block API, is Hg's); on the scene API e() the active
// scene and h() its pages; on the editor API j a global scope and k a boolean setting; on the block
// API k the blocks of a name, c appends a child, d creates a block, e a fill, f a shape, o0 sets the
// shape, X a colour property, a0 the fill and t0 the visibility.

val EngineInstance.c: EngineContext get() = sceneApi

val EngineInstance.e: EngineContext get() = editorApi

fun EngineContext.e(): Int? = get()

fun EngineContext.h(): List<Int> = getPages()

fun EngineContext.j(key: String, scope: GlobalScope) = setGlobalScope(key, scope)

fun EngineContext.k(key: String, value: Boolean) = setSettingBoolean(key, value)

fun EngineBlockApi.k(name: String): List<Any?> = findBlockIds(name)

fun EngineBlockApi.c(parent: Int, child: Int) = setIntProperty(parent, child)

fun EngineBlockApi.d(type: BlockKind): Int = getResultCode(type)

fun EngineBlockApi.e(type: FillKind): Int = getKeyIndex(type)

fun EngineBlockApi.f(): Int = getBlockCount()

fun EngineBlockApi.o0(id: Int, shape: Int) = setIntIndex(id, shape)

fun EngineBlockApi.X(id: Int, property: String, color: RGBAColor) = setColorProperty(id, property, color)

fun EngineBlockApi.a0(id: Int, fill: Int) = setIntPair(id, fill)

fun EngineBlockApi.t0(id: Int, visible: Boolean) = setVisibleState(id, visible)
