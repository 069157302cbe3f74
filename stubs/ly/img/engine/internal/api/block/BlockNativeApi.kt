/*
 * Keeps one Scene per engine id, made on first use by scene, with an id counter starting at 1 and
 * blocks kept in creation order, so the find methods list ids oldest first. Any call on an unknown
 * handle goes through block and raises IllegalArgumentException. A single nextRequest counter
 * hands out the handles for selection subscriptions, active-scene subscriptions, thumbnail
 * sequences and sampled sequences. Because they share one counter, these handles never repeat
 * across kinds.
 */
package ly.img.engine.internal.api.block

import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import ly.img.engine.ExportOptions
import ly.img.engine.RGBAColor
import ly.img.engine.VideoThumbnailResult
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.answer
import ly.img.engine.internal.api.core.CoreNativeApi
import ly.img.engine.internal.api.editor.EditorNativeApi
import ly.img.engine.internal.api.event.EventNativeApi
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stands in for the engine's native block API (a renderer that is not rebuilt here). It keeps, per
 * engine id, the blocks with their type, parent, children and typed properties in memory, so what
 * is created, set, appended, duplicated or destroyed reads back; each request answers through its
 * NativeCallback. Rendering (export, thumbnails) gives plain images of the asked size and format.
 */
object BlockNativeApi {
    private class Block(val type: String) {
        var parent: Int? = null
        val children = ArrayList<Int>()
        val props = HashMap<String, Any?>()

        fun copy() = Block(type).also { it.parent = parent; it.children.addAll(children); it.props.putAll(props) }
    }

    private class Scene {
        var nextId = 1
        val blocks = LinkedHashMap<Int, Block>()
        val selectionListeners = LinkedHashMap<Int, NativeCallback>()
        val activeSceneListeners = LinkedHashMap<Int, () -> Unit>()
    }

    private const val SCENE = "//ly.img.ubq/scene"
    private val scenes = HashMap<Int, Scene>()
    private val main by lazy { Handler(Looper.getMainLooper()) }
    internal var nextRequest = 1
    private val requests = HashMap<Int, MutableList<Runnable>>()

    private fun scene(engineId: Int) = scenes.getOrPut(engineId) { Scene() }

    private fun block(engineId: Int, id: Int) =
        scene(engineId).blocks[id] ?: throw IllegalArgumentException("Invalid block handle $id.")


    private fun kindOf(type: String) = type.substringAfterLast('/')

    internal fun newBlock(engineId: Int, type: String): Int = new(engineId, type)

    private fun new(engineId: Int, type: String): Int {
        val scene = scene(engineId)
        val id = scene.nextId++
        scene.blocks[id] = Block(type)
        // A new scene block is the engine's active scene.
        if (type == SCENE) scene.activeSceneListeners.values.toList().forEach { it() }
        return id
    }

    private fun detach(engineId: Int, id: Int) {
        val b = block(engineId, id)
        b.parent?.let { scene(engineId).blocks[it]?.children?.remove(id) }
        b.parent = null
    }

    private fun insert(engineId: Int, parent: Int, child: Int, index: Int) {
        require(parent != child) { "A block cannot be its own child." }
        val p = block(engineId, parent)
        detach(engineId, child)
        p.children.add(index.coerceIn(0, p.children.size), child)
        block(engineId, child).parent = parent
    }

    private fun set(engineId: Int, id: Int, key: String, value: Any?, callback: NativeCallback) =
        answer(callback) {
            block(engineId, id).props[key] = value
            EventNativeApi.blocksChanged(engineId, listOf(id))
        }

    private fun get(engineId: Int, id: Int, key: String, default: Any?, callback: NativeCallback) =
        answer(callback) { block(engineId, id).props.getOrElse(key) { default } }

    private fun supports(engineId: Int, id: Int, vararg kinds: String, callback: NativeCallback) =
        answer(callback) { kindOf(block(engineId, id).type) in kinds }

    private fun move(engineId: Int, id: Int, callback: NativeCallback, to: (index: Int, last: Int) -> Int) =
        answer(callback) {
            val b = block(engineId, id)
            val siblings = b.parent?.let { block(engineId, it).children } ?: return@answer Unit
            val index = siblings.indexOf(id)
            siblings.removeAt(index)
            siblings.add(to(index, siblings.size).coerceIn(0, siblings.size), id)
        }

    private fun copy(engineId: Int, id: Int): Int {
        val source = block(engineId, id)
        val copy = new(engineId, source.type)
        block(engineId, copy).props.putAll(source.props)
        for (child in source.children.toList()) insert(engineId, copy, copy(engineId, child), Int.MAX_VALUE)
        return copy
    }

    private fun remove(engineId: Int, id: Int) {
        val b = block(engineId, id)
        for (child in b.children.toList()) remove(engineId, child)
        detach(engineId, id)
        scene(engineId).blocks.remove(id)
        Unit
    }

    private fun select(engineId: Int, id: Int, selected: Boolean) {
        block(engineId, id).props["selected"] = selected
        scene(engineId).selectionListeners.values.toList().forEach { it.onResult(Unit) }
    }

    // Hierarchy

    fun create(engineId: Int, type: String, callback: NativeCallback) = answer(callback) { new(engineId, type) }
    fun createFill(engineId: Int, type: String, callback: NativeCallback) = answer(callback) { new(engineId, type) }
    fun createShape(engineId: Int, type: String, callback: NativeCallback) = answer(callback) { new(engineId, type) }
    fun createEffect(engineId: Int, type: String, callback: NativeCallback) = answer(callback) { new(engineId, type) }
    fun createBlur(engineId: Int, type: String, callback: NativeCallback) = answer(callback) { new(engineId, type) }
    fun isValid(engineId: Int, id: Int, callback: NativeCallback) = answer(callback) { id in scene(engineId).blocks }
    fun getType(engineId: Int, id: Int, callback: NativeCallback) = answer(callback) { block(engineId, id).type }
    fun getKind(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "kind", "", callback)
    fun appendChild(engineId: Int, parent: Int, child: Int, callback: NativeCallback) =
        answer(callback) { insert(engineId, parent, child, Int.MAX_VALUE) }
    fun insertChild(engineId: Int, parent: Int, child: Int, index: Int, callback: NativeCallback) =
        answer(callback) { insert(engineId, parent, child, index) }
    fun getChildren(engineId: Int, id: Int, callback: NativeCallback) = answer(callback) { block(engineId, id).children.toList() }
    fun hasParent(engineId: Int, id: Int, callback: NativeCallback) = answer(callback) { block(engineId, id).parent != null }
    fun getParent(engineId: Int, id: Int, callback: NativeCallback) =
        answer(callback) { block(engineId, id).parent ?: throw IllegalStateException("Block $id has no parent.") }
    fun bringForward(engineId: Int, id: Int, callback: NativeCallback) = move(engineId, id, callback) { i, _ -> i + 1 }
    fun bringToFront(engineId: Int, id: Int, callback: NativeCallback) = move(engineId, id, callback) { _, last -> last }
    fun sendBackward(engineId: Int, id: Int, callback: NativeCallback) = move(engineId, id, callback) { i, _ -> i - 1 }
    fun sendToBack(engineId: Int, id: Int, callback: NativeCallback) = move(engineId, id, callback) { _, _ -> 0 }
    fun duplicate(engineId: Int, id: Int, callback: NativeCallback) = answer(callback) {
        val copy = copy(engineId, id)
        block(engineId, id).parent?.let { insert(engineId, it, copy, block(engineId, it).children.indexOf(id) + 1) }
        copy
    }
    fun destroy(engineId: Int, id: Int, callback: NativeCallback) = answer(callback) { remove(engineId, id) }
    fun enterGroup(engineId: Int, group: Int, callback: NativeCallback) = answer(callback) {
        val first = block(engineId, group).children.firstOrNull() ?: throw IllegalArgumentException("Group $group is empty.")
        select(engineId, group, false)
        select(engineId, first, true)
    }
    fun exitGroup(engineId: Int, id: Int, callback: NativeCallback) = answer(callback) {
        val group = block(engineId, id).parent ?: throw IllegalArgumentException("Block $id is in no group.")
        select(engineId, id, false)
        select(engineId, group, true)
    }
    fun findAllSelected(engineId: Int, callback: NativeCallback) =
        answer(callback) { scene(engineId).blocks.filterValues { it.props["selected"] == true }.keys.toList() }
    fun findByName(engineId: Int, name: String, callback: NativeCallback) =
        answer(callback) { scene(engineId).blocks.filterValues { it.props["name"] == name }.keys.toList() }
    fun findByType(engineId: Int, type: String, callback: NativeCallback) =
        answer(callback) { scene(engineId).blocks.filterValues { it.type == type }.keys.toList() }
    fun isSelected(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "selected", false, callback)
    fun setSelected(engineId: Int, id: Int, selected: Boolean, callback: NativeCallback) =
        answer(callback) { select(engineId, id, selected) }
    /** Each selection change is reported to the callback until the subscription is released. */
    fun onSelectionChanged(engineId: Int, callback: NativeCallback): Int {
        val subscription = nextRequest++
        scene(engineId).selectionListeners[subscription] = callback
        return subscription
    }

    // Scenes: the scene block of an engine, saved as plain JSON of its blocks and their
    // boolean, number and string properties, and read back as new blocks.

    fun findScene(engineId: Int): Int? =
        scenes[engineId]?.blocks?.entries?.firstOrNull { it.value.type == SCENE && it.value.parent == null }?.key

    fun saveScene(engineId: Int, id: Int): String = toJson(engineId, id).toString()

    /**
     * A new scene (in place of the engine's scene) of one page of [width] x [height], holding one
     * graphic of the page's size with an image fill of [imageUri].
     */
    internal fun sceneFromImage(engineId: Int, imageUri: String, width: Float, height: Float): Int {
        findScene(engineId)?.let { remove(engineId, it) }
        val scene = new(engineId, SCENE)
        val page = new(engineId, "//ly.img.ubq/page")
        val graphic = new(engineId, "//ly.img.ubq/graphic")
        val fill = new(engineId, "//ly.img.ubq/fill/image")
        block(engineId, fill).props["fill/image/imageFileURI"] = imageUri
        for (id in listOf(scene, page, graphic)) {
            block(engineId, id).props["width"] = width
            block(engineId, id).props["height"] = height
        }
        block(engineId, graphic).props["fill"] = fill
        insert(engineId, scene, page, Int.MAX_VALUE)
        insert(engineId, page, graphic, Int.MAX_VALUE)
        return scene
    }

    fun loadScene(engineId: Int, text: String): Int {
        findScene(engineId)?.let { remove(engineId, it) }
        return fromJson(engineId, JSONObject(text)).also { EditorNativeApi.startHistory(engineId) }
    }

    /** A copy of the engine's blocks, as a history step keeps them. */
    internal fun snapshot(engineId: Int): Any = scene(engineId).blocks.mapValues { it.value.copy() }

    /** Whether the engine's blocks are as [snapshot] kept them, their selection aside (addUndoStep). */
    internal fun isUnchanged(engineId: Int, snapshot: Any?): Boolean {
        fun kept(blocks: Map<*, *>) = blocks.mapValues { (_, b) -> (b as Block).let { listOf(it.type, it.parent, it.children, it.props - "selected") } }
        return snapshot is Map<*, *> && kept(snapshot) == kept(scene(engineId).blocks)
    }

    /**
     * The engine's blocks as [snapshot] kept them (undo, redo), each still selected as it is now;
     * the selection's listeners hear of it.
     */
    internal fun restore(engineId: Int, snapshot: Any) {
        val scene = scene(engineId)
        @Suppress("UNCHECKED_CAST")
        val blocks = (snapshot as Map<Int, Block>).mapValues { (id, kept) ->
            kept.copy().also { it.props.remove("selected"); scene.blocks[id]?.props?.get("selected")?.let { now -> it.props["selected"] = now } }
        }
        val changed = (scene.blocks.keys + blocks.keys).toList()
        scene.blocks.clear()
        scene.blocks.putAll(blocks)
        EventNativeApi.blocksChanged(engineId, changed.filter { it in blocks })
        scene.selectionListeners.values.toList().forEach { it.onResult(Unit) }
    }

    /** A property of the engine's scene block, null when unset; fails when there is no scene. */
    fun getSceneProperty(engineId: Int, key: String): Any? =
        block(engineId, findScene(engineId) ?: throw IllegalArgumentException("No scene is loaded."))
            .props[key]

    /** Sets a property of the engine's scene block; fails when there is no scene. */
    fun setSceneProperty(engineId: Int, key: String, value: Any?) {
        block(engineId, findScene(engineId) ?: throw IllegalArgumentException("No scene is loaded.")).props[key] = value
    }

    /** The blocks of the type, in the order they were made. */
    fun findAllOfType(engineId: Int, type: String): List<Int> =
        scene(engineId).blocks.filterValues { it.type == type }.keys.toList()

    /** The listener hears of each new active scene until the subscription is released. */
    fun onActiveSceneChanged(engineId: Int, listener: () -> Unit): Int {
        val subscription = nextRequest++
        scene(engineId).activeSceneListeners[subscription] = listener
        return subscription
    }

    fun releaseActiveSceneListener(engineId: Int, subscription: Int) {
        scene(engineId).activeSceneListeners.remove(subscription)
    }

    fun release(engineId: Int) {
        scenes.remove(engineId)
    }

    private fun toJson(engineId: Int, id: Int): JSONObject {
        val b = block(engineId, id)
        val props = JSONObject()
        for ((key, value) in b.props) {
            // The block's fill is saved with it; a colour as its r,g,b,a.
            val (tag, text) = when {
                key == "fill" && value is Int -> "fill" to toJson(engineId, value)
                value is Boolean -> "b" to value.toString()
                value is Int -> "i" to value.toString()
                value is Float -> "f" to value.toString()
                value is String -> "s" to value
                value is RGBAColor -> "c" to "${value.r},${value.g},${value.b},${value.a}"
                else -> continue
            }
            props.put(key, JSONArray().put(tag).put(text))
        }
        return JSONObject().put("type", b.type).put("props", props)
            .put("children", JSONArray(b.children.map { toJson(engineId, it) }))
    }

    private fun fromJson(engineId: Int, json: JSONObject): Int {
        val id = new(engineId, json.getString("type"))
        val props = json.getJSONObject("props")
        for (key in props.keys()) {
            val (tag, value) = props.getJSONArray(key).let { it.getString(0) to it.get(1) }
            block(engineId, id).props[key] = when (tag) {
                "fill" -> fromJson(engineId, value as JSONObject)
                "b" -> value.toString().toBoolean()
                "i" -> value.toString().toInt()
                "f" -> value.toString().toFloat()
                "c" -> value.toString().split(',').map { it.toFloat() }.let { RGBAColor(it[0], it[1], it[2], it[3]) }
                else -> value
            }
        }
        val children = json.getJSONArray("children")
        for (i in 0 until children.length()) insert(engineId, id, fromJson(engineId, children.getJSONObject(i)), Int.MAX_VALUE)
        return id
    }

    fun releaseSubscription(engineId: Int, subscription: Int) {
        scene(engineId).selectionListeners.remove(subscription)
    }

    /** A callback of a block call is released as the core API releases it. */
    fun releaseCallback(engineId: Int, handle: Int) = CoreNativeApi.releaseCallback(engineId, handle)

    // Typed properties, by key

    fun setBoolean(engineId: Int, id: Int, key: String, value: Boolean, callback: NativeCallback) = set(engineId, id, key, value, callback)
    fun getBoolean(engineId: Int, id: Int, key: String, callback: NativeCallback) = get(engineId, id, key, false, callback)
    fun setInt(engineId: Int, id: Int, key: String, value: Int, callback: NativeCallback) = set(engineId, id, key, value, callback)
    fun getInt(engineId: Int, id: Int, key: String, callback: NativeCallback) = get(engineId, id, key, 0, callback)
    fun setFloat(engineId: Int, id: Int, key: String, value: Float, callback: NativeCallback) = set(engineId, id, key, value, callback)
    fun getFloat(engineId: Int, id: Int, key: String, callback: NativeCallback) = get(engineId, id, key, 0f, callback)
    fun setString(engineId: Int, id: Int, key: String, value: String, callback: NativeCallback) = set(engineId, id, key, value, callback)
    fun getString(engineId: Int, id: Int, key: String, callback: NativeCallback) = get(engineId, id, key, "", callback)
    fun setEnum(engineId: Int, id: Int, key: String, value: String, callback: NativeCallback) = set(engineId, id, key, value, callback)
    fun getEnum(engineId: Int, id: Int, key: String, callback: NativeCallback) = get(engineId, id, key, "", callback)
    fun setColor(engineId: Int, id: Int, key: String, color: Any?, callback: NativeCallback) = set(engineId, id, key, color, callback)
    fun getColor(engineId: Int, id: Int, key: String, callback: NativeCallback) = get(engineId, id, key, null, callback)
    fun setMetadata(engineId: Int, id: Int, key: String, value: String, callback: NativeCallback) = set(engineId, id, "metadata/$key", value, callback)
    fun getMetadata(engineId: Int, id: Int, key: String, callback: NativeCallback) = answer(callback) {
        block(engineId, id).props["metadata/$key"] ?: throw IllegalArgumentException("No metadata for key $key.")
    }
    fun setGradientColorStops(engineId: Int, id: Int, key: String, stops: List<*>, callback: NativeCallback) = set(engineId, id, key, stops.toList(), callback)
    fun getGradientColorStops(engineId: Int, id: Int, key: String, callback: NativeCallback) = get(engineId, id, key, emptyList<Any?>(), callback)
    fun isScopeEnabled(engineId: Int, id: Int, scope: String, callback: NativeCallback) = get(engineId, id, "scope/$scope", true, callback)
    fun setScopeEnabled(engineId: Int, id: Int, scope: String, enabled: Boolean, callback: NativeCallback) = set(engineId, id, "scope/$scope", enabled, callback)
    /**
     * Reads the same per-block key as isScopeEnabled and defaults to true, so only the block's own
     * scope decides. The engine also takes the global scope setting into account when answering
     * this.
     */
    fun isAllowedByScope(engineId: Int, id: Int, scope: String, callback: NativeCallback) = get(engineId, id, "scope/$scope", true, callback)

    // Named properties

    fun setName(engineId: Int, id: Int, name: String, callback: NativeCallback) = set(engineId, id, "name", name, callback)
    fun getName(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "name", "", callback)
    fun setVisible(engineId: Int, id: Int, value: Boolean, callback: NativeCallback) = set(engineId, id, "visible", value, callback)
    /**
     * Only the stored visible flag is read, and the playback time is ignored. The engine also
     * checks whether the current time falls within the block's time span.
     */
    fun isVisibleAtCurrentPlaybackTime(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "visible", true, callback)
    fun setClipped(engineId: Int, id: Int, value: Boolean, callback: NativeCallback) = set(engineId, id, "clipped", value, callback)
    fun isTransformLocked(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "transformLocked", false, callback)
    fun setOpacity(engineId: Int, id: Int, value: Float, callback: NativeCallback) = set(engineId, id, "opacity", value, callback)
    fun getOpacity(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "opacity", 1f, callback)
    fun getRotation(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "rotation", 0f, callback)
    fun setBlendMode(engineId: Int, id: Int, mode: Int, callback: NativeCallback) = set(engineId, id, "blendMode", mode, callback)
    fun getBlendMode(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "blendMode", 0, callback)
    fun setAlwaysOnTop(engineId: Int, id: Int, value: Boolean, callback: NativeCallback) = set(engineId, id, "alwaysOnTop", value, callback)
    fun isAlwaysOnTop(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "alwaysOnTop", false, callback)
    fun setAlwaysOnBottom(engineId: Int, id: Int, value: Boolean, callback: NativeCallback) = set(engineId, id, "alwaysOnBottom", value, callback)
    fun isAlwaysOnBottom(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "alwaysOnBottom", false, callback)
    fun isPlaceholderEnabled(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "placeholder", false, callback)
    fun isPlaceholderControlsButtonEnabled(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "placeholderControls/showButton", false, callback)
    fun isPlaceholderControlsOverlayEnabled(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "placeholderControls/showOverlay", false, callback)

    // Layout

    fun setPositionY(engineId: Int, id: Int, value: Float, callback: NativeCallback) = set(engineId, id, "position/y", value, callback)
    fun getPositionX(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "position/x", 0f, callback)
    fun getPositionY(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "position/y", 0f, callback)
    fun setPositionXMode(engineId: Int, id: Int, mode: Int, callback: NativeCallback) = set(engineId, id, "position/x/mode", mode, callback)
    fun getPositionXMode(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "position/x/mode", 0, callback)
    fun setPositionYMode(engineId: Int, id: Int, mode: Int, callback: NativeCallback) = set(engineId, id, "position/y/mode", mode, callback)
    fun getPositionYMode(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "position/y/mode", 0, callback)
    /**
     * maintainCrop is ignored: only the width is stored and no crop value changes. The engine
     * adjusts the crop to keep it when this flag is set, so the same holds for setHeight below.
     */
    fun setWidth(engineId: Int, id: Int, value: Float, maintainCrop: Boolean, callback: NativeCallback) = set(engineId, id, "width", value, callback)
    fun getWidth(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "width", 0f, callback)
    fun setWidthMode(engineId: Int, id: Int, mode: Int, callback: NativeCallback) = set(engineId, id, "width/mode", mode, callback)
    fun getWidthMode(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "width/mode", 0, callback)
    fun setHeight(engineId: Int, id: Int, value: Float, maintainCrop: Boolean, callback: NativeCallback) = set(engineId, id, "height", value, callback)
    fun getHeight(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "height", 0f, callback)
    fun setHeightMode(engineId: Int, id: Int, mode: Int, callback: NativeCallback) = set(engineId, id, "height/mode", mode, callback)
    fun getHeightMode(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "height/mode", 0, callback)
    /**
     * anchorX and anchorY are ignored, and only the block's own width and height are multiplied,
     * with 0 used where they are unset. Position, crop and children stay as they were. The engine
     * scales the block and its children around the anchor point.
     */
    fun scale(engineId: Int, id: Int, scale: Float, anchorX: Float, anchorY: Float, callback: NativeCallback) = answer(callback) {
        val props = block(engineId, id).props
        for (key in listOf("width", "height")) props[key] = ((props[key] as Float?) ?: 0f) * scale
    }
    fun fillParent(engineId: Int, id: Int, callback: NativeCallback) = answer(callback) {
        val b = block(engineId, id)
        val parent = block(engineId, b.parent ?: throw IllegalArgumentException("Block $id has no parent."))
        b.props["position/x"] = 0f
        b.props["position/y"] = 0f
        b.props["width"] = parent.props["width"] ?: 0f
        b.props["height"] = parent.props["height"] ?: 0f
    }
    /**
     * Takes the union of the stored position and size of each block in design units, with no
     * rotation and no camera or screen transform. The engine answers in screen-space pixels. The
     * box starts as RectF(), which is empty, so the first union takes the first block's rectangle
     * as it is. For example, a block at (10, 20) sized 30 x 40 gives the box 10, 20, 40, 60.
     */
    fun getScreenSpaceBoundingBoxRect(engineId: Int, ids: List<*>, callback: NativeCallback) = answer(callback) {
        val box = RectF()
        for (id in ids) {
            val p = block(engineId, id as Int).props
            val x = p["position/x"] as Float? ?: 0f
            val y = p["position/y"] as Float? ?: 0f
            box.union(x, y, x + (p["width"] as Float? ?: 0f), y + (p["height"] as Float? ?: 0f))
        }
        box
    }

    // Fill, shape, stroke, effects, blur and their support checks

    fun supportsFill(engineId: Int, id: Int, callback: NativeCallback) = supports(engineId, id, "graphic", "text", "page", callback = callback)
    fun supportsShape(engineId: Int, id: Int, callback: NativeCallback) = supports(engineId, id, "graphic", callback = callback)
    fun supportsStroke(engineId: Int, id: Int, callback: NativeCallback) = supports(engineId, id, "graphic", "text", "page", callback = callback)
    fun supportsEffects(engineId: Int, id: Int, callback: NativeCallback) = supports(engineId, id, "graphic", "page", callback = callback)
    fun supportsBlur(engineId: Int, id: Int, callback: NativeCallback) = supports(engineId, id, "graphic", "page", callback = callback)
    fun supportsCrop(engineId: Int, id: Int, callback: NativeCallback) = supports(engineId, id, "graphic", "page", callback = callback)
    fun supportsTrim(engineId: Int, id: Int, callback: NativeCallback) = supports(engineId, id, "graphic", "audio", "page", "video", callback = callback)
    fun supportsOpacity(engineId: Int, id: Int, callback: NativeCallback) = supports(engineId, id, "graphic", "text", "page", "group", callback = callback)
    fun supportsBlendMode(engineId: Int, id: Int, callback: NativeCallback) = supports(engineId, id, "graphic", "text", "page", "group", callback = callback)
    fun supportsPlaceholderControls(engineId: Int, id: Int, callback: NativeCallback) = supports(engineId, id, "graphic", "page", callback = callback)
    fun setFill(engineId: Int, id: Int, fill: Int, callback: NativeCallback) = set(engineId, id, "fill", fill, callback)
    fun getFill(engineId: Int, id: Int, callback: NativeCallback) = answer(callback) {
        block(engineId, id).props["fill"] ?: throw IllegalArgumentException("Block $id has no fill.")
    }
    fun setFillEnabled(engineId: Int, id: Int, value: Boolean, callback: NativeCallback) = set(engineId, id, "fill/enabled", value, callback)
    fun isFillEnabled(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "fill/enabled", true, callback)
    fun setFillSolidColor(engineId: Int, id: Int, color: Any?, callback: NativeCallback) = set(engineId, id, "fill/solid/color", color, callback)
    fun getFillSolidColor(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "fill/solid/color", null, callback)
    fun setContentFillMode(engineId: Int, id: Int, mode: String, callback: NativeCallback) = set(engineId, id, "contentFill/mode", mode, callback)
    /** The mode's index in the engine's list (Crop, Cover, Contain); a new block covers its frame. */
    fun getContentFillMode(engineId: Int, id: Int, callback: NativeCallback) = answer(callback) {
        listOf("Crop", "Cover", "Contain").indexOf(block(engineId, id).props.getOrElse("contentFill/mode") { "Cover" })
    }
    /** The camera's or an app's pixel buffer as the fill's content, with its format; answers the buffer. */
    fun setNativePixelBuffer(engineId: Int, bufferId: Int, fillId: Int, format: Int, callback: NativeCallback) =
        answer(callback) {
            block(engineId, fillId).props["fill/pixelStream/buffer"] = bufferId
            block(engineId, fillId).props["fill/pixelStream/format"] = format
            EventNativeApi.blocksChanged(engineId, listOf(fillId))
            bufferId
        }
    /**
     * The camera preview's texture as the pixel-stream fill's content: the first call names the fill's
     * texture (one per fill), each call sets its size and counts a frame; answers the texture's name.
     */
    fun setCameraTexture(engineId: Int, fillId: Int, width: Int, height: Int, callback: NativeCallback) = answer(callback) {
        val props = block(engineId, fillId).props
        val texture = props.getOrPut("fill/pixelStream/texture") { nextTexture++ } as Int
        props["fill/pixelStream/width"] = width
        props["fill/pixelStream/height"] = height
        props["fill/pixelStream/frames"] = (props["fill/pixelStream/frames"] as Int? ?: 0) + 1
        EventNativeApi.blocksChanged(engineId, listOf(fillId))
        texture
    }
    private var nextTexture = 1
    fun setShape(engineId: Int, id: Int, shape: Int, callback: NativeCallback) = set(engineId, id, "shape", shape, callback)
    fun getShape(engineId: Int, id: Int, callback: NativeCallback) = answer(callback) {
        block(engineId, id).props["shape"] ?: throw IllegalArgumentException("Block $id has no shape.")
    }
    fun setStrokeEnabled(engineId: Int, id: Int, value: Boolean, callback: NativeCallback) = set(engineId, id, "stroke/enabled", value, callback)
    fun isStrokeEnabled(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "stroke/enabled", false, callback)
    fun setStrokeColor(engineId: Int, id: Int, color: Any?, callback: NativeCallback) = set(engineId, id, "stroke/color", color, callback)
    fun getStrokeColor(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "stroke/color", null, callback)
    fun setStrokeWidth(engineId: Int, id: Int, value: Float, callback: NativeCallback) = set(engineId, id, "stroke/width", value, callback)
    fun getStrokeWidth(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "stroke/width", 0f, callback)
    fun setStrokeStyle(engineId: Int, id: Int, style: Int, callback: NativeCallback) = set(engineId, id, "stroke/style", style, callback)
    fun getStrokeStyle(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "stroke/style", 0, callback)
    fun setStrokePosition(engineId: Int, id: Int, position: Int, callback: NativeCallback) = set(engineId, id, "stroke/position", position, callback)
    fun getStrokePosition(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "stroke/position", 0, callback)
    fun setStrokeCornerGeometry(engineId: Int, id: Int, geometry: Int, callback: NativeCallback) = set(engineId, id, "stroke/cornerGeometry", geometry, callback)
    fun getStrokeCornerGeometry(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "stroke/cornerGeometry", 0, callback)
    fun appendEffect(engineId: Int, id: Int, effect: Int, callback: NativeCallback) = answer(callback) { effects(engineId, id).add(effect); Unit }
    fun removeEffect(engineId: Int, id: Int, index: Int, callback: NativeCallback) = answer(callback) { effects(engineId, id).removeAt(index); Unit }
    fun getEffects(engineId: Int, id: Int, callback: NativeCallback) = answer(callback) { effects(engineId, id).toList() }
    fun setBlur(engineId: Int, id: Int, blur: Int, callback: NativeCallback) = set(engineId, id, "blur", blur, callback)
    /** The block's blur, -1 (no block) while none is set, as the blur's replace reads it. */
    fun getBlur(engineId: Int, id: Int, callback: NativeCallback) = answer(callback) { block(engineId, id).props["blur"] ?: -1 }
    fun setBlurEnabled(engineId: Int, id: Int, value: Boolean, callback: NativeCallback) = set(engineId, id, "blur/enabled", value, callback)
    fun isBlurEnabled(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "blur/enabled", false, callback)

    @Suppress("UNCHECKED_CAST")
    private fun effects(engineId: Int, id: Int) =
        block(engineId, id).props.getOrPut("effects") { ArrayList<Int>() } as MutableList<Int>

    // Crop

    fun resetCrop(engineId: Int, id: Int, callback: NativeCallback) = answer(callback) {
        block(engineId, id).props.keys.removeAll { it.startsWith("crop/") }
        Unit
    }
    fun setCropRotation(engineId: Int, id: Int, value: Float, callback: NativeCallback) = set(engineId, id, "crop/rotation", value, callback)
    fun getCropRotation(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "crop/rotation", 0f, callback)
    fun getCropScaleRatio(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "crop/scaleRatio", 1f, callback)
    fun flipCropHorizontal(engineId: Int, id: Int, callback: NativeCallback) = answer(callback) {
        val props = block(engineId, id).props
        props["crop/flipHorizontal"] = props["crop/flipHorizontal"] != true
    }
    /**
     * Only the scale ratio is stored, as the larger of minScaleRatio and 1, so 0.5 gives 1 and 1.2
     * gives 1.2. Crop offsets and rotation are left as they are.
     */
    fun adjustCropToFillFrame(engineId: Int, id: Int, minScaleRatio: Float, callback: NativeCallback) =
        set(engineId, id, "crop/scaleRatio", maxOf(minScaleRatio, 1f), callback)

    // Time and media

    fun setDuration(engineId: Int, id: Int, value: Double, callback: NativeCallback) = set(engineId, id, "playback/duration", value, callback)
    fun getDuration(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "playback/duration", 0.0, callback)
    fun setTimeOffset(engineId: Int, id: Int, value: Double, callback: NativeCallback) = set(engineId, id, "playback/timeOffset", value, callback)
    fun getTimeOffset(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "playback/timeOffset", 0.0, callback)
    fun setTrimOffset(engineId: Int, id: Int, value: Double, callback: NativeCallback) = set(engineId, id, "playback/trimOffset", value, callback)
    fun getTrimOffset(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "playback/trimOffset", 0.0, callback)
    fun setTrimLength(engineId: Int, id: Int, value: Double, callback: NativeCallback) = set(engineId, id, "playback/trimLength", value, callback)
    fun getPlaybackTime(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "playback/time", 0.0, callback)
    fun isPlaying(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "playback/playing", false, callback)
    fun setPlaying(engineId: Int, id: Int, value: Boolean, callback: NativeCallback) = set(engineId, id, "playback/playing", value, callback)
    fun setLooping(engineId: Int, id: Int, value: Boolean, callback: NativeCallback) = set(engineId, id, "playback/looping", value, callback)
    fun isLooping(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "playback/looping", false, callback)
    fun setMuted(engineId: Int, id: Int, value: Boolean, callback: NativeCallback) = set(engineId, id, "playback/muted", value, callback)
    fun setVolume(engineId: Int, id: Int, value: Float, callback: NativeCallback) = set(engineId, id, "playback/volume", value, callback)
    fun getVolume(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "playback/volume", 1f, callback)
    /**
     * Reads the block's playback/duration, which is the value setDuration stores, rather than the
     * length of the loaded media. The engine answers with the resource's own total duration.
     */
    fun getAVResourceTotalDuration(engineId: Int, id: Int, callback: NativeCallback) = get(engineId, id, "playback/duration", 0.0, callback)

    // Text

    fun setFont(engineId: Int, id: Int, fontUri: String, typeface: Any?, callback: NativeCallback) = answer(callback) {
        val props = block(engineId, id).props
        props["text/fontFileUri"] = fontUri
        props["text/typeface"] = typeface
    }
    /**
     * from and to are ignored here and in setTextColor and setTextCase. The value is stored once
     * for the whole block, whereas the engine applies it only to that range of the text.
     */
    fun setTypeface(engineId: Int, id: Int, typeface: Any?, from: Int, to: Int, callback: NativeCallback) = set(engineId, id, "text/typeface", typeface, callback)
    fun getTypeface(engineId: Int, id: Int, callback: NativeCallback) = answer(callback) {
        block(engineId, id).props["text/typeface"] ?: throw IllegalArgumentException("Block $id has no typeface.")
    }
    fun setTextColor(engineId: Int, id: Int, color: Any?, from: Int, to: Int, callback: NativeCallback) = set(engineId, id, "text/color", color, callback)
    /**
     * Gives at most one entry, whatever the range. It returns the single stored colour, or an
     * empty list if none was set, where the engine lists each distinct value found in the range.
     * The case, weight and style getters below likewise give exactly one entry.
     */
    fun getTextColors(engineId: Int, id: Int, from: Int, to: Int, callback: NativeCallback) =
        answer(callback) { listOfNotNull(block(engineId, id).props["text/color"]) }
    fun setTextCase(engineId: Int, id: Int, case: Int, from: Int, to: Int, callback: NativeCallback) = set(engineId, id, "text/case", case, callback)
    fun getTextCases(engineId: Int, id: Int, from: Int, to: Int, callback: NativeCallback) =
        answer(callback) { listOf(block(engineId, id).props["text/case"] ?: 0) }
    /**
     * Only the bold flag is consulted, so the weight is always 700 or 400, and the font or
     * typeface set on the block plays no part.
     */
    fun getTextFontWeights(engineId: Int, id: Int, from: Int, to: Int, callback: NativeCallback) =
        answer(callback) { listOf(if (block(engineId, id).props["text/bold"] == true) 700 else 400) }
    fun getTextFontStyles(engineId: Int, id: Int, from: Int, to: Int, callback: NativeCallback) =
        answer(callback) { listOf(if (block(engineId, id).props["text/italic"] == true) "italic" else "normal") }
    fun canToggleBoldFont(engineId: Int, id: Int, from: Int, to: Int, callback: NativeCallback) =
        supports(engineId, id, "text", callback = callback)
    fun canToggleItalicFont(engineId: Int, id: Int, from: Int, to: Int, callback: NativeCallback) =
        supports(engineId, id, "text", callback = callback)
    fun toggleBoldFont(engineId: Int, id: Int, from: Int, to: Int, callback: NativeCallback) = answer(callback) {
        val props = block(engineId, id).props
        props["text/bold"] = props["text/bold"] != true
    }
    fun toggleItalicFont(engineId: Int, id: Int, from: Int, to: Int, callback: NativeCallback) = answer(callback) {
        val props = block(engineId, id).props
        props["text/italic"] = props["text/italic"] != true
    }

    // Rendering

    /** A plain image of the asked size (else the block's, at least 1x1) in the asked format. */
    fun export(engineId: Int, id: Int, mimeType: String, options: ExportOptions, callback: NativeCallback) = answer(callback) {
        val props = block(engineId, id).props
        val width = options.targetWidth.takeIf { it > 0 } ?: maxOf(1, (props["width"] as Float? ?: 1f).toInt())
        val height = options.targetHeight.takeIf { it > 0 } ?: maxOf(1, (props["height"] as Float? ?: 1f).toInt())
        ByteBuffer.wrap(encode(width, height, mimeType))
    }

    private fun encode(width: Int, height: Int, mimeType: String): ByteArray {
        val format = when (mimeType) {
            "image/png" -> Bitmap.CompressFormat.PNG
            "image/jpeg" -> Bitmap.CompressFormat.JPEG
            "image/webp" -> Bitmap.CompressFormat.WEBP
            "application/pdf" -> return pdf(width, height)
            else -> return ByteArray(width * height * 4)
        }
        val out = ByteArrayOutputStream()
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(format, 100, out)
        return out.toByteArray()
    }

    /**
     * A one-page PDF of the asked size (in points), the page left plain: its catalog, page tree and
     * page, with the cross-reference table that points at them (Robolectric's PdfDocument has no
     * native document to write).
     */
    private fun pdf(width: Int, height: Int): ByteArray {
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $width $height] >>",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { index, body ->
            out.length.also { out.append("${index + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.US_ASCII)
    }

    /**
     * Posts one plain RGBA frame of the asked size per 1/frameRate of the block's duration (at
     * least one) to the main looper; cancelVideoThumbnailSequenceGeneration drops those not yet
     * delivered.
     */
    fun generateVideoThumbnailSequence(
        engineId: Int, id: Int, width: Int, timeOffset: Double, frameRate: Double, height: Int, callback: NativeCallback,
    ): Int {
        val duration = block(engineId, id).props["playback/duration"] as Double? ?: 0.0
        val count = maxOf(1, ((duration - timeOffset) * frameRate).toInt())
        val request = nextRequest++
        val frames = (0 until count).map { index ->
            Runnable {
                requests[request]?.removeAt(0)
                callback.onResult(VideoThumbnailResult(index, width, height, ByteBuffer.allocate(width * height * 4)))
            }
        }.toMutableList()
        requests[request] = frames
        frames.forEach { main.post(it) }
        return request
    }

    fun cancelVideoThumbnailSequenceGeneration(engineId: Int, request: Int) {
        requests.remove(request)?.forEach { main.removeCallbacks(it) }
    }

    /**
     * Only checks that the handle is valid; no media is loaded. The engine loads the block's audio
     * or video resource before answering.
     */
    fun forceLoadAVResource(engineId: Int, id: Int, callback: NativeCallback) = answer(callback) { block(engineId, id); Unit }
    // Answered at once, without a callback

    fun getFloat(engineId: Int, id: Int, key: String): Float = block(engineId, id).props[key] as Float? ?: 0f
    fun findByName(engineId: Int, name: String): List<Int> =
        scene(engineId).blocks.filterValues { it.props["name"] == name }.keys.toList()
    fun isMuted(engineId: Int, id: Int): Boolean = block(engineId, id).props["playback/muted"] == true
    fun isLocked(engineId: Int, id: Int): Boolean = block(engineId, id).props["locked"] == true
    fun isPrimary(engineId: Int, id: Int): Boolean = block(engineId, id).props["primary"] == true
    fun setPlaybackTime(engineId: Int, id: Int, value: Double) {
        block(engineId, id).props["playback/time"] = value
    }
    fun setPositionX(engineId: Int, id: Int, value: Float) {
        block(engineId, id).props["position/x"] = value
    }
    fun getFrameWidth(engineId: Int, id: Int): Float = block(engineId, id).props["width"] as Float? ?: 0f
    fun getFrameHeight(engineId: Int, id: Int): Float = block(engineId, id).props["height"] as Float? ?: 0f

    /** Posts numberOfSamples silent samples per item, items until cancelled, to the main looper. */
    fun createSampledSequence(
        engineId: Int, id: Int, numberOfSamples: Int, start: Double, end: Double, items: Int, onItem: (Any?) -> Unit,
    ): Int {
        block(engineId, id)
        val request = nextRequest++
        val posts = (0 until items).map { Runnable { onItem(FloatArray(numberOfSamples)) } }.toMutableList()
        requests[request] = posts
        posts.forEach { main.post(it) }
        return request
    }
}
