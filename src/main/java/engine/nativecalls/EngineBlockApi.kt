/*
 * Exposes block-level engine operations (queries, setters, creation, export and streaming) to
 * synchronous and coroutine callers. Most synchronous methods share one pattern: they run a
 * suspending helper or a direct BlockNativeApi call under runBlocking, then call
 * EngineInstance.postPendingRender(engine), and then return the helper's value. If the helper
 * throws, the exception leaves runBlocking before postPendingRender, so no render is posted for a
 * failed call. exportScene and loadAvResource suspend on a continuation that a native callback or
 * another engine completes, and the two Flow methods turn native callbacks into streams.
 */
package engine.nativecalls

import android.graphics.RectF
import app.engine.EngineContext
import app.scene.assets.BlendMode2
import app.scene.assets.BlockKind
import app.scene.assets.BooleanProperty
import app.scene.assets.ColorProperty
import app.scene.assets.EngineInstance
import app.scene.assets.EnumProperty
import app.scene.assets.FillKind
import app.scene.assets.FloatProperty
import app.scene.assets.IntProperty
import app.scene.assets.OffsetMode
import app.scene.assets.ShapeType
import app.scene.assets.SizeMode
import app.scene.assets.StringProperty
import engine.util.NativeLoader
import java.util.UUID
import kotlin.Pair
import kotlin.Unit
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.Color
import ly.img.engine.RGBAColor
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi
import ly.img.engine.internal.model.TrackingMetadata

/**
 * Every method here works against the inherited engine and nativeApi. Methods that call the native
 * layer directly cast nativeApi to BlockNativeApi at each call, so a nativeApi of another type
 * fails with ClassCastException only when such a method runs, not at construction.
 */
class EngineBlockApi(engine: EngineInstance, nativeApi: Any?) : EngineContext(engine, nativeApi) {
    fun getGradientColorStops(blockId: Int): List<Any?> {
        // The property key is fixed to the fill gradient's colour list, and the same key is used
        // by setGradientColorStops below, so the two read and write the same property. The stops
        // come back as an untyped list.
        val colorStops = runBlocking { gradientColorStopsQuery(this@EngineBlockApi, this@EngineBlockApi, blockId, "fill/gradient/colors") }
        EngineInstance.postPendingRender(engine)
        return colorStops
    }
    fun getFloatValue(blockId: Int): Float {
        // The value comes from heightQuery for this block alone; no property name is involved,
        // unlike getFloatPropertyByName.
        val height = runBlocking { heightQuery(this@EngineBlockApi, this@EngineBlockApi, blockId) }
        EngineInstance.postPendingRender(engine)
        return height
    }
    fun getIntProperty(blockId: Int, property: String): Int {
        val value = runBlocking { GetIntPropertyCall(this@EngineBlockApi, this@EngineBlockApi, blockId, property)() }
        EngineInstance.postPendingRender(engine)
        return value
    }
    fun getOptionalIntProperty(blockId: Int): Int? {
        // Two separate round trips may happen here: a render is posted after the hasParent check
        // and again after the parent lookup, so a block with a parent causes two postPendingRender
        // calls.
        val hasParent = runBlocking { hasParentCoroutine(blockId) }
        EngineInstance.postPendingRender(engine)
        // The parent is only queried when the block has one.
        if (!hasParent) {
            return null
        }
        val parent = runBlocking { getParentCoroutine(blockId) }
        EngineInstance.postPendingRender(engine)
        return parent
    }
    fun getFloatRatio(blockId: Int): Float {
        val positionY = runBlocking { getPositionYCoroutine(this@EngineBlockApi, this@EngineBlockApi, blockId) }
        EngineInstance.postPendingRender(engine)
        return positionY
    }
    fun getUnionRect(list: List<Any?>?): RectF {
        // A null list fails at list!! and a non-Int element fails at its cast. Both happen inside
        // runBlocking, so the bounding box is never queried and no render is posted. For example,
        // listOf(3, 7) is passed on as the ids [3, 7].
        val boundingBox = runBlocking { getScreenSpaceBoundingBox(this@EngineBlockApi, this@EngineBlockApi, list!!.map { it as Int }) }
        EngineInstance.postPendingRender(engine)
        return boundingBox
    }
    fun getIntValue(blockId: Int): Int {
        val shape = runBlocking { getShape(this@EngineBlockApi, this@EngineBlockApi, blockId) }
        EngineInstance.postPendingRender(engine)
        return shape
    }
    fun getStringProperty(blockId: Int, property: String): String {
        val value = runBlocking { getString(this@EngineBlockApi, this@EngineBlockApi, blockId, property) }
        EngineInstance.postPendingRender(engine)
        return value
    }
    fun getDoubleProperty(blockId: Int): Double {
        // The time offset is awaited through GetTimeOffsetContinuation and returned unchanged as a
        // Double.
        val timeOffset = runBlocking { GetTimeOffsetContinuation(this@EngineBlockApi, this@EngineBlockApi, blockId) }
        EngineInstance.postPendingRender(engine)
        return timeOffset
    }
    /** The block's kind ("image", "sticker", ...: the engine's kind string, GetKindCall). */
    fun getKind(blockId: Int): String {
        val kind = runBlocking { GetKindCall(this@EngineBlockApi, this@EngineBlockApi, blockId)() }
        EngineInstance.postPendingRender(engine)
        return kind
    }
    fun getStringValue(blockId: Int): String {
        // A null type from getType throws NullPointerException inside runBlocking, so this method
        // never returns null. The later getType(id) alias inherits that behaviour.
        val type = runBlocking { getType(this@EngineBlockApi, this@EngineBlockApi, blockId)!! }
        EngineInstance.postPendingRender(engine)
        return type
    }
    fun getScalarValue(blockId: Int): Float {
        val volume = runBlocking { getVolumeCoroutine(this@EngineBlockApi, this@EngineBlockApi, blockId) }
        EngineInstance.postPendingRender(engine)
        return volume
    }
    fun getFloatProperty(blockId: Int): Float {
        val width = runBlocking { getWidthCoroutine(this@EngineBlockApi, this@EngineBlockApi, blockId) }
        EngineInstance.postPendingRender(engine)
        return width
    }
    fun setIntVector3(blockId: Int, x: Int, y: Int) {
        // blockId, x and y are forwarded to insertChild in that order, and this method returns
        // nothing from it.
        runBlocking { insertChild(this@EngineBlockApi, this@EngineBlockApi, blockId, x, y) }
        EngineInstance.postPendingRender(engine)
    }
    fun getBooleanProperty(blockId: Int, property: String?): Boolean {
        // The scope name must be non-null. A null name throws at property!! before the scope check
        // runs.
        val allowed = runBlocking { IsAllowedByScope(this@EngineBlockApi, this@EngineBlockApi, blockId, property!!) }
        EngineInstance.postPendingRender(engine)
        return allowed
    }
    fun isEnabled(blockId: Int): Boolean {
        // The result of IsAlwaysOnBottom is returned as the boolean.
        val alwaysOnBottom = runBlocking { IsAlwaysOnBottom(this@EngineBlockApi, this@EngineBlockApi, blockId) }
        EngineInstance.postPendingRender(engine)
        return alwaysOnBottom
    }
    fun isFlagSet(blockId: Int): Boolean {
        // The result of IsAlwaysOnTop is returned as the boolean.
        val alwaysOnTop = runBlocking { IsAlwaysOnTop(this@EngineBlockApi, this@EngineBlockApi, blockId) }
        EngineInstance.postPendingRender(engine)
        return alwaysOnTop
    }
    fun isBooleanSet(blockId: Int): Boolean {
        val fillEnabled = runBlocking { blockId.isFillEnabled(this@EngineBlockApi, this@EngineBlockApi) }
        EngineInstance.postPendingRender(engine)
        return fillEnabled
    }
    fun isOptionalFlag(blockId: Int): Boolean {
        // This calls the native layer directly with the current engine id and does not go through
        // a helper wrapper.
        val muted = runBlocking { (nativeApi as BlockNativeApi).isMuted(engine.getEngineId(), blockId) }
        EngineInstance.postPendingRender(engine)
        return muted
    }
    fun hasKey(blockId: Int, key: String): Boolean {
        // key names the scope whose enabled state is read for this block; scopeEnabledSetter below
        // writes the same pair.
        val scopeEnabled = runBlocking { scopeEnabledQuery(this@EngineBlockApi, this@EngineBlockApi, blockId, key) }
        EngineInstance.postPendingRender(engine)
        return scopeEnabled
    }
    fun isStrokeEnabled(blockId: Int): Boolean {
        val strokeEnabled = runBlocking { IsStrokeEnabledCall(this@EngineBlockApi, this@EngineBlockApi, blockId)() }
        EngineInstance.postPendingRender(engine)
        return strokeEnabled
    }
    // Copies the current scene together with the editor settings, scopes, license and tracking data
    // into a separate engine and runs the export there.
    suspend fun exportScene(listener: ((Any?) -> Unit)?, exporter: Function4<Any?, Any?, Any?, Any?, Any?>?): Any? {
        // Availability is checked before any scene or editor state is read, so an unavailable
        // engine fails here rather than partway through the copy.
        checkAvailable()
        // requireNotNull throws IllegalArgumentException when no current scene id is returned, so
        // an export with no scene fails before any serialisation.
        val sceneId = requireNotNull(engine.sceneApi.get())
        // The scene is serialised to a string. This list of scheme names is handed to saveToString
        // as given.
        val scene = engine.sceneApi.saveToString(sceneId, listOf("blob", "buffer", "bundle", "file", "http", "https", "content", "android.resource"))
        val editor = engine.editorApi
        // getSettingType returns an index into SettingType's declared order. An index past the end
        // throws ArrayIndexOutOfBoundsException before the when runs, and a valid constant without
        // a branch reaches the else error.
        val settings = editor.findAllSettings().map { keypath ->
            when (SettingType.values()[editor.getSettingType(keypath)]) {
                SettingType.BOOL -> BooleanProperty(keypath, editor.getSettingBoolean(keypath))
                SettingType.INT -> IntProperty(keypath, editor.getSettingInt(keypath))
                SettingType.FLOAT -> FloatProperty(keypath, editor.getSettingFloat(keypath))
                SettingType.STRING -> StringProperty(keypath, editor.getSettingString(keypath))
                SettingType.COLOR -> ColorProperty(keypath, editor.getSettingColor(keypath))
                SettingType.ENUM -> EnumProperty(keypath, editor.getSettingEnum(keypath))
                else -> error("Unsupported property type $keypath in the Engine settings. Please report this issue.")
            }
        }
        // Each scope name is paired with its current global scope value, keeping the order in
        // which findAllScopes lists the scopes.
        val scopes = engine.editorApi.findAllScopes().map { scopeName -> Pair(scopeName, engine.editorApi.getGlobalScope(scopeName)) }
        val license = engine.editorApi.getActiveLicense()
        // A failure to read tracking metadata is swallowed and turned into null, so the export
        // still continues without it.
        val metadata: TrackingMetadata? = runCatching { engine.editorApi.getTrackingMetadata() }.getOrNull()
        val buffers = engine.editorApi.getBuffers()
        // The native library must be loaded before a second EngineInstance is constructed on the
        // next line.
        NativeLoader.ensureLoaded()
        // A random UUID gives each export engine a distinct id, so concurrent exports do not share
        // a name.
        val exportEngine = EngineInstance("export:${UUID.randomUUID()}", true, 1)
        // The caller stays suspended until loadScene completes or fails this continuation; the
        // value it is resumed with becomes exportScene's result.
        return suspendCancellableCoroutine<Any?> { continuation ->
            continuation.invokeOnCancellation { exportEngine.stopEngine() }
            // The load and export run as an action on the export engine, not on this engine.
            exportEngine.launchAction {
                // loadScene fails the continuation itself when a step throws, so the exception is
                // rethrown in the suspended caller rather than on the export engine's thread.
                @Suppress("UNCHECKED_CAST")
                exportEngine.loadScene(license, settings, scopes, metadata, buffers, scene, exporter as suspend (BlockNativeApi, EngineInstance, NativeCallbackImpl<Unit, Unit>) -> Unit, continuation as CancellableContinuation<Unit>, listener ?: {})
            }
        }
    }
    fun setStringFlag(blockId: Int, property: String?, flag: Boolean) {
        // The property name must be non-null. A null name throws at property!! before any value is
        // set.
        runBlocking { BooleanPropertySetter(this@EngineBlockApi, this@EngineBlockApi, blockId, property!!, flag).set() }
        EngineInstance.postPendingRender(engine)
    }
    fun setFlagValue(blockId: Int, flag: Boolean) {
        runBlocking { ClippedPropertySetter(this@EngineBlockApi, this@EngineBlockApi, blockId, flag).set() }
        EngineInstance.postPendingRender(engine)
    }
    fun setColorProperty(blockId: Int, property: String, color: RGBAColor?) {
        // A null colour throws at color!! before the setter is built, so no render is posted.
        runBlocking { ColorPropertySetter(this@EngineBlockApi, this@EngineBlockApi, blockId, property, color!!).set() }
        EngineInstance.postPendingRender(engine)
    }
    fun setDoubleValue(blockId: Int, value: Double) {
        runBlocking { SetDurationContinuation(this@EngineBlockApi, this@EngineBlockApi, blockId, value) }
        EngineInstance.postPendingRender(engine)
    }
    fun setNamedStringProperty(name: String?, blockId: Int, value: String) {
        // name must be non-null. It is passed as the property key after blockId, even though the
        // signature lists it first.
        runBlocking { setEnum(this@EngineBlockApi, this@EngineBlockApi, blockId, name!!, value) }
        EngineInstance.postPendingRender(engine)
    }
    fun setIntPair(blockId: Int, value: Int) {
        runBlocking { setFillCoroutine(this@EngineBlockApi, this@EngineBlockApi, blockId, value) }
        EngineInstance.postPendingRender(engine)
    }
    fun setBooleanEnabled(blockId: Int, enabled: Boolean) {
        runBlocking { setFillEnabledCoroutine(this@EngineBlockApi, this@EngineBlockApi, blockId, enabled) }
        EngineInstance.postPendingRender(engine)
    }
    fun setIntProperty(blockId: Int, value: Int) {
        // blockId and value go to appendChildCoroutine in that order, without the receiver pair
        // the other helpers take.
        runBlocking { appendChildCoroutine(blockId, value) }
        EngineInstance.postPendingRender(engine)
    }
    fun setColor(blockId: Int, color: RGBAColor) {
        runBlocking { setFillColorCoroutine(this@EngineBlockApi, this@EngineBlockApi, blockId, color) }
        EngineInstance.postPendingRender(engine)
    }
    fun getResultCode(type: BlockKind?): Int {
        // A null kind throws at type!!. Otherwise the id returned by createBlockCoroutine is
        // returned.
        val block = runBlocking { createBlockCoroutine(this@EngineBlockApi, this@EngineBlockApi, type!!) }
        EngineInstance.postPendingRender(engine)
        return block
    }
    fun setFloatProperty(value: Float, blockId: Int, property: String) {
        // value comes first in this signature but is passed last, after blockId and property.
        runBlocking { setFloatCoroutine(this@EngineBlockApi, this@EngineBlockApi, blockId, property, value) }
        EngineInstance.postPendingRender(engine)
    }
    fun getKeyIndex(kind: FillKind?): Int {
        // A null kind throws at kind!!. Otherwise the id returned by createFill is returned.
        val fill = runBlocking { createFill(this@EngineBlockApi, this@EngineBlockApi, kind!!) }
        EngineInstance.postPendingRender(engine)
        return fill
    }
    fun setGradientColorStops(blockId: Int, colorStops: List<Any?>) {
        // The stop list is written under the same fixed gradient key that getGradientColorStops
        // reads.
        runBlocking { setGradientColorStops(this@EngineBlockApi, this@EngineBlockApi, blockId, "fill/gradient/colors", colorStops) }
        EngineInstance.postPendingRender(engine)
    }
    fun getBlockCount(): Int {
        // The shape type is fixed to vectorPath and takes no argument. The returned Int is the id
        // from createShape.
        val shape = runBlocking { createShape(this@EngineBlockApi, this@EngineBlockApi, ShapeType.vectorPath) }
        EngineInstance.postPendingRender(engine)
        return shape
    }
    fun setBlendMode(blockId: Int, mode: OffsetMode) {
        // The OffsetMode is passed to setHeightMode, and setBlendModeValue passes the same type to
        // setWidthModeCall.
        runBlocking { setHeightMode(this@EngineBlockApi, this@EngineBlockApi, blockId, mode) }
        EngineInstance.postPendingRender(engine)
    }
    fun deleteBlock(blockId: Int) {
        // destroyBlock takes a single receiver, unlike most helpers here, which take this twice.
        runBlocking { destroyBlock(this@EngineBlockApi, blockId) }
        EngineInstance.postPendingRender(engine)
    }
    fun setIntPropertyByName(blockId: Int, value: Int, property: String) {
        runBlocking { setInt(this@EngineBlockApi, this@EngineBlockApi, blockId, property, value) }
        EngineInstance.postPendingRender(engine)
    }
    fun getBlockType(blockId: Int): Int {
        // The returned Int is the id produced by duplicateBlock, not the id that was passed in.
        val duplicate = runBlocking { duplicateBlock(this@EngineBlockApi, blockId) }
        EngineInstance.postPendingRender(engine)
        return duplicate
    }
    fun setScalarValue(blockId: Int, value: Double) {
        // The value is passed as a Double straight to the native setPlaybackTime for this engine
        // id.
        runBlocking { (nativeApi as BlockNativeApi).setPlaybackTime(engine.getEngineId(), blockId, value) }
        EngineInstance.postPendingRender(engine)
    }
    fun detachBlock(blockId: Int) {
        // Only blockId is given to FillParentSetter; set() performs the call.
        runBlocking { FillParentSetter(this@EngineBlockApi, this@EngineBlockApi, blockId).set() }
        EngineInstance.postPendingRender(engine)
    }
    fun setFloatAt(value: Float, blockId: Int) {
        // value comes first in the signature and goes to native setPositionX after the engine id
        // and blockId.
        runBlocking { (nativeApi as BlockNativeApi).setPositionX(engine.getEngineId(), blockId, value) }
        EngineInstance.postPendingRender(engine)
    }
    fun getBlockIds(): List<Any?> {
        val selected = runBlocking { FindAllSelectedContinuation(this@EngineBlockApi, this@EngineBlockApi) }
        EngineInstance.postPendingRender(engine)
        return selected
    }
    fun setHorizontalAlignment(blockId: Int, mode: SizeMode) {
        runBlocking { positionXModeSetter(this@EngineBlockApi, this@EngineBlockApi, blockId, mode) }
        EngineInstance.postPendingRender(engine)
    }
    fun findBlockIds(name: String?): List<Any?> {
        // A null name throws at name!! before the search runs.
        val blocks = runBlocking { FindByNameContinuation(this@EngineBlockApi, this@EngineBlockApi, name!!) }
        EngineInstance.postPendingRender(engine)
        return blocks
    }
    fun setOpacityValue(value: Float, blockId: Int) {
        // value is forwarded to positionYSetter after blockId, the reverse of the parameter order.
        runBlocking { positionYSetter(this@EngineBlockApi, this@EngineBlockApi, blockId, value) }
        EngineInstance.postPendingRender(engine)
    }
    fun getPropertyNames(type: BlockKind?): List<Any?> {
        // A null kind throws at type!! before the search runs. The ids of the matching blocks come
        // back untyped.
        val blocks = runBlocking { FindByTypeContinuation(this@EngineBlockApi, this@EngineBlockApi, type!!) }
        EngineInstance.postPendingRender(engine)
        return blocks
    }
    fun setVerticalAlignment(blockId: Int, mode: SizeMode) {
        runBlocking { positionYModeSetter(this@EngineBlockApi, this@EngineBlockApi, blockId, mode) }
        EngineInstance.postPendingRender(engine)
    }
    suspend fun loadAvResource(blockId: Int) {
        suspendCancellableCoroutine<Unit> { continuation ->
            checkAvailable()
            // The continuation is wrapped in a native callback with an empty dispatcher lambda.
            // This wrapper is what the native load request is given.
            val nativeImpl = NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = { })
            (nativeApi as BlockNativeApi).forceLoadAVResource(engine.getEngineId(), blockId, nativeImpl)
            // The render is posted as soon as the request is issued, while the caller is still
            // suspended waiting for the load.
            EngineInstance.postPendingRender(engine)
            // The handle is read after forceLoadAVResource has received the callback, and it is
            // used only to release the callback on cancellation.
            val handle = nativeImpl.handle
            // The engine id is captured now, so the cancellation handler releases the callback
            // against the id in effect when the request was made.
            val engineId = engine.getEngineId()
            continuation.invokeOnCancellation {
                engine.coreApi.releaseCallback(engineId, handle)
            }
        }
    }
    fun setStringProperty(blockId: Int, key: String, flag: Boolean) {
        runBlocking { scopeEnabledSetter(this@EngineBlockApi, this@EngineBlockApi, blockId, key, flag) }
        EngineInstance.postPendingRender(engine)
    }
    fun createSampledSequence(blockId: Int, count: Int, duration: Double, size: Int): Flow<Any?> {
        // take(size) ends collection after size items, which cancels the producer and runs the
        // awaitClose release. For example, size 10 yields at most ten samples. count is passed to
        // the native call separately and does not limit the flow.
        return callbackFlow<Any?> {
            // Handle of this collection's native request, which its close releases.
            var requestHandle: Int? = null
            // The start time is fixed at 0.0, with duration as the span. Each native sample is
            // offered with trySend, and the result of that offer is not checked.
            requestHandle = (nativeApi as BlockNativeApi).createSampledSequence(engine.getEngineId(), blockId, count, 0.0, duration, size) { trySend(it) }
            // When collection stops or is cancelled, the request handle is released if one was
            // stored.
            awaitClose { requestHandle?.let { engine.coreApi.releaseCallback(engine.getEngineId(), it) } }
        }.take(size)
    }
    fun setEnabledState(blockId: Int, enabled: Boolean) {
        runBlocking { SetSelectedCall(this@EngineBlockApi, this@EngineBlockApi, blockId, enabled)() }
        EngineInstance.postPendingRender(engine)
    }
    fun getBlockKind(blockId: Int): BlendMode2 {
        val value = runBlocking { getBlendModeCoroutine(this@EngineBlockApi, this@EngineBlockApi, blockId) }
        EngineInstance.postPendingRender(engine)
        // The render is posted before the lookup. A code that no BlendMode2 constant has makes
        // first throw NoSuchElementException; a value of 3 returns the constant whose code is 3.
        return BlendMode2.values().first { it.code == value }
    }
    fun setIntIndex(blockId: Int, value: Int) {
        runBlocking { SetShapeCall(this@EngineBlockApi, this@EngineBlockApi, blockId, value)() }
        EngineInstance.postPendingRender(engine)
    }
    fun getBlockState(blockId: Int): Int {
        val blur = runBlocking { getBlurCoroutine(this@EngineBlockApi, this@EngineBlockApi, blockId) }
        EngineInstance.postPendingRender(engine)
        return blur
    }
    fun setKeyedValue(key: String?, blockId: Int, value: String?) {
        // Both the key and the value must be non-null; either null throws before SetStringCall
        // runs.
        runBlocking { SetStringCall(this@EngineBlockApi, this@EngineBlockApi, blockId, key!!, value!!)() }
        EngineInstance.postPendingRender(engine)
    }
    fun getPropertyValues(blockId: Int): List<Any?> {
        val children = runBlocking { getChildren(this@EngineBlockApi, this@EngineBlockApi, blockId) }
        EngineInstance.postPendingRender(engine)
        return children
    }
    fun setFillColor(blockId: Int, color: RGBAColor) {
        // setStrokeColorCoroutine takes only blockId and the colour, without the receiver pair.
        runBlocking { setStrokeColorCoroutine(blockId, color) }
        EngineInstance.postPendingRender(engine)
    }
    fun getColorProperty(blockId: Int, property: String): Color {
        val color = runBlocking { getColor(this@EngineBlockApi, this@EngineBlockApi, blockId, property) }
        EngineInstance.postPendingRender(engine)
        return color
    }
    fun setLocked(blockId: Int, enabled: Boolean) {
        // enabled goes to setStrokeEnabledCoroutine, and isStrokeEnabled above reads it back
        // through IsStrokeEnabledCall.
        runBlocking { setStrokeEnabledCoroutine(blockId, enabled) }
        EngineInstance.postPendingRender(engine)
    }
    fun getDoubleAt(blockId: Int): Double {
        val duration = runBlocking { getDurationCoroutine(this@EngineBlockApi, this@EngineBlockApi, blockId) }
        EngineInstance.postPendingRender(engine)
        return duration
    }
    fun setDoubleProperty(blockId: Int, value: Double) {
        runBlocking { setTimeOffset(this@EngineBlockApi, blockId, value) }
        EngineInstance.postPendingRender(engine)
    }
    fun getIdList(blockId: Int): List<Any?> {
        val effects = runBlocking { GetEffects(this@EngineBlockApi, this@EngineBlockApi, blockId) }
        EngineInstance.postPendingRender(engine)
        return effects
    }
    fun setWidth(blockId: Int, value: Float) {
        // The trailing false is passed to setWidthCall as given.
        runBlocking { setWidthCall(this@EngineBlockApi, this@EngineBlockApi, blockId, value, false) }
        EngineInstance.postPendingRender(engine)
    }
    fun setHeight(blockId: Int, value: Float) {
        // The trailing false is passed to setHeight as given. This call resolves to the
        // five-argument helper, not to this method.
        runBlocking { setHeight(this@EngineBlockApi, this@EngineBlockApi, blockId, value, false) }
        EngineInstance.postPendingRender(engine)
    }
    fun setVisibleState(blockId: Int, visible: Boolean) {
        runBlocking { setVisible(this@EngineBlockApi, blockId, visible) }
        EngineInstance.postPendingRender(engine)
    }
    fun getStringAt(blockId: Int, s: String?): String {
        // A null name throws at s!!. The enum value is read through an extension on blockId.
        val value = runBlocking { blockId.getEnum(this@EngineBlockApi, this@EngineBlockApi, s!!) }
        EngineInstance.postPendingRender(engine)
        return value
    }
    fun setBlendModeValue(blockId: Int, mode: OffsetMode) {
        runBlocking { setWidthModeCall(this@EngineBlockApi, this@EngineBlockApi, blockId, mode) }
        EngineInstance.postPendingRender(engine)
    }
    fun getDataType(blockId: Int): Int {
        val fill = runBlocking { blockId.getFill(this@EngineBlockApi, this@EngineBlockApi) }
        EngineInstance.postPendingRender(engine)
        return fill
    }
    fun isAvailable(blockId: Int): Boolean {
        // The answer from checkFillSupport is returned unchanged.
        val supportsFill = runBlocking { checkFillSupport(this@EngineBlockApi, this@EngineBlockApi, blockId) }
        EngineInstance.postPendingRender(engine)
        return supportsFill
    }
    fun getRgbaColor(blockId: Int): RGBAColor {
        val color = runBlocking { blockId.getFillColor(this@EngineBlockApi, this@EngineBlockApi) }
        EngineInstance.postPendingRender(engine)
        return color
    }
    fun isSelectedState(blockId: Int): Boolean {
        // The answer from supportsStroke is returned unchanged.
        val supportsStroke = runBlocking { supportsStroke(this@EngineBlockApi, this@EngineBlockApi, blockId) }
        EngineInstance.postPendingRender(engine)
        return supportsStroke
    }
    fun getFloatPropertyByName(blockId: Int, property: String): Float {
        // The named float property is read straight from the native layer, with no helper in
        // between.
        val value = runBlocking { (nativeApi as BlockNativeApi).getFloat(engine.getEngineId(), blockId, property) }
        EngineInstance.postPendingRender(engine)
        return value
    }
    fun getFloatMetric(blockId: Int): Float {
        val frameHeight = runBlocking { (nativeApi as BlockNativeApi).getFrameHeight(engine.getEngineId(), blockId) }
        EngineInstance.postPendingRender(engine)
        return frameHeight
    }
    fun getFloatScale(blockId: Int): Float {
        val frameWidth = runBlocking { (nativeApi as BlockNativeApi).getFrameWidth(engine.getEngineId(), blockId) }
        EngineInstance.postPendingRender(engine)
        return frameWidth
    }
    /**
     * The suspend delegates from here on neither wrap the call in runBlocking nor post a render,
     * so callers must be in a coroutine and any re-render is left to them.
     */
    suspend fun enterGroup(blockId: Int) = enterGroup(this, blockId)
    suspend fun exitGroup(blockId: Int) = exitGroupCall(this, this, blockId)
    suspend fun bringForward(blockId: Int) = bringForwardCall(this, this, blockId)
    suspend fun bringToFront(blockId: Int) = bringToFrontCall(this, this, blockId)
    suspend fun sendBackward(blockId: Int) = sendBackward(this, this, blockId)
    /**
     * The helper's Boolean is returned directly, again with no postPendingRender.
     */
    suspend fun supportsBlur(blockId: Int): Boolean = supportsBlurCoroutine(this, this, blockId)
    suspend fun setBlurEnabled(blockId: Int, enabled: Boolean) = setBlurEnabledCall(this, this, blockId, enabled)
    suspend fun createBlur(blur: app.scene.assets.BlurKind): Int = createBlur(this, blur)
    suspend fun setBlur(blockId: Int, blurId: Int) = setBlurCall(this, this, blockId, blurId)

    /** Emits at each change of the block selection (onSelectionChanged subscription). */
    fun onSelectionChanged(): Flow<Unit> = callbackFlow { onSelectionChangedCoroutine(this) }

    /** A new effect block of [kind] (createEffect call), not yet on any block. */
    fun createEffectBlock(kind: app.scene.assets.EffectKind): Int {
        // The new effect's id from createEffect is returned, and attaching it is a separate
        // appendEffect call.
        val effect = runBlocking { createEffect(this@EngineBlockApi, this@EngineBlockApi, kind) }
        EngineInstance.postPendingRender(engine)
        return effect
    }

    /** [effectId] is added last to the block's effects (appendEffect call). */
    fun appendEffect(blockId: Int, effectId: Int) {
        // Like setStrokeColorCoroutine, appendEffectCoroutine is called without the receiver pair.
        runBlocking { appendEffectCoroutine(blockId, effectId) }
        EngineInstance.postPendingRender(engine)
    }

    /** The block's effect at [index] is taken off it (removeEffect call). */
    fun removeEffect(blockId: Int, index: Int) {
        // index is forwarded to removeEffectCall as given, and no range check happens here.
        runBlocking { removeEffectCall(this@EngineBlockApi, this@EngineBlockApi, blockId, index) }
        EngineInstance.postPendingRender(engine)
    }

    /** Java callers' names (StateUpdater): the block's children, the selection, its type, and its duration in seconds. */
    fun getChildren(id: Int): List<Int> = getPropertyValues(id).map { it as Int }
    /**
     * Each selected id is cast to Int, so a non-Int element throws ClassCastException after the
     * render has been posted.
     */
    fun findAllSelected(): List<Int> = getBlockIds().map { it as Int }
    /**
     * This delegates to getStringValue, so a null type throws here as it does there.
     */
    fun getType(id: Int): String = getStringValue(id)
    /**
     * This reads through getDoubleAt and getDurationCoroutine.
     */
    fun getDuration(id: Int): Double = getDoubleAt(id)
    /**
     * This writes through setDoubleValue and SetDurationContinuation, so each call also posts one
     * render.
     */
    fun setDuration(id: Int, seconds: Double) = setDoubleValue(id, seconds)
}
