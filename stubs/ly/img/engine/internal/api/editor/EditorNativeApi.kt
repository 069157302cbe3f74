package ly.img.engine.internal.api.editor

import ly.img.engine.ColorSpace
import ly.img.engine.RGBAColor
import ly.img.engine.internal.api.block.BlockNativeApi
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.answer

/**
 * Stands in for the engine's native API of editor settings, scopes, licence, tracking and buffers:
 * per engine id it keeps in memory the settings with their kind (the ordinal of the engine's
 * setting kinds: bool, int, float, string, color, enum), the global scopes, the tracking data and
 * the named buffers, so what is set reads back. It has no way to verify a licence, so it unlocks
 * with none: an unlock fails and no licence is active. It keeps the edit mode ("Transform" until one
 * is set) and counts the undo steps and the steps that undo/redo move over, keeping the blocks as
 * each step left them so that undo and redo bring them back (a loaded scene starts a new history,
 * whose first step is its state as set up), telling its listeners of each history and edit mode change
 * (its "state" subscribers hear of both).
 * Each request answers at once through its NativeCallback:
 * its result, or the error's message.
 */
object EditorNativeApi {
    private class Editor {
        val settings = LinkedHashMap<String, Pair<Int, Any?>>()
        val scopes = LinkedHashMap<String, Any?>()
        var tracking: Any? = null
        val buffers = ArrayList<Pair<String, Any?>>()
        var role = "Creator"
        var editMode = "Transform"
        /** Each history's undo and redo steps, by id; one of them is active. */
        val histories = linkedMapOf(1 to IntArray(2))
        var activeHistory = 1
        var undoSteps: Int
            get() = histories.getValue(activeHistory)[0]
            set(value) { histories.getValue(activeHistory)[0] = value }
        var redoSteps: Int
            get() = histories.getValue(activeHistory)[1]
            set(value) { histories.getValue(activeHistory)[1] = value }
        var nextHistory = 2
        /** The active history's block states, one a step (null: not kept); empty after a scene loads. */
        val states: ArrayList<Any?> get() = steps.getOrPut(activeHistory) { arrayListOf(null) }
        val steps = HashMap<Int, ArrayList<Any?>>()
        var appPaused = false
        val subscriptions = HashMap<Int, Pair<String, NativeCallback>>()
        val historyListeners = ArrayList<() -> Unit>()
        val editModeListeners = ArrayList<(String) -> Unit>()

        init {
            // The settings that an engine starts with and the editor's setup reads (a plain blue highlight).
            settings["highlightColor"] = 4 to RGBAColor(0.2f, 0.4f, 1f, 1f)
        }
    }

    /** [listener] runs after each history change (a new step, undo, redo); the result unsubscribes. */
    fun onHistoryUpdated(engineId: Int, listener: () -> Unit): () -> Unit {
        val listeners = editor(engineId).historyListeners
        listeners.add(listener)
        return { listeners.remove(listener) }
    }

    /** [listener] gets each edit mode that is set; the result unsubscribes. */
    fun onEditModeChanged(engineId: Int, listener: (String) -> Unit): () -> Unit {
        val listeners = editor(engineId).editModeListeners
        listeners.add(listener)
        return { listeners.remove(listener) }
    }

    private fun historyChanged(editor: Editor) {
        editor.historyListeners.toList().forEach { it() }
        editor.subscriptions.values.filter { it.first == "history" }.forEach { it.second.onResult(Unit) }
        stateChanged(editor)
    }

    /** [callback] hears of each [event] ("history", "carouselPage", "state") until the subscription is released. */
    private fun subscribe(engineId: Int, event: String, callback: NativeCallback): Int {
        val subscription = BlockNativeApi.nextRequest++
        editor(engineId).subscriptions[subscription] = event to callback
        return subscription
    }

    fun onHistoryUpdated(engineId: Int, callback: NativeCallback): Int = subscribe(engineId, "history", callback)
    fun onCarouselPageChanged(engineId: Int, callback: NativeCallback): Int = subscribe(engineId, "carouselPage", callback)
    fun onStateChanged(engineId: Int, callback: NativeCallback): Int = subscribe(engineId, "state", callback)

    fun releaseSubscription(engineId: Int, subscription: Int) {
        editors[engineId]?.subscriptions?.remove(subscription)
    }

    fun createHistory(engineId: Int, callback: NativeCallback) = answer(callback) {
        val editor = editor(engineId)
        val id = editor.nextHistory++
        editor.histories[id] = IntArray(2)
        id
    }

    fun destroyHistory(engineId: Int, history: Int, callback: NativeCallback) = answer(callback) {
        val editor = editor(engineId)
        require(history in editor.histories) { "Invalid history handle $history." }
        require(history != editor.activeHistory) { "The active history cannot be destroyed." }
        editor.histories.remove(history)
        Unit
    }

    fun setActiveHistory(engineId: Int, history: Int, callback: NativeCallback) = answer(callback) {
        val editor = editor(engineId)
        require(history in editor.histories) { "Invalid history handle $history." }
        editor.activeHistory = history
        historyChanged(editor)
        Unit
    }

    fun getActiveHistory(engineId: Int, callback: NativeCallback) = answer(callback) { editor(engineId).activeHistory }

    fun getRole(engineId: Int, callback: NativeCallback) = answer(callback) { editor(engineId).role }

    fun setAppIsPaused(engineId: Int, paused: Boolean) {
        editor(engineId).appPaused = paused
    }

    /** The colour space by its ordinal (ly.img.engine.ColorSpace). */
    fun convertColorToColorSpace(engineId: Int, color: Any?, colorSpace: Int, callback: NativeCallback) =
        answer(callback) { convertColorToColorSpace(engineId, color, ColorSpace.values()[colorSpace].name) }

    private val editors = HashMap<Int, Editor>()

    private fun editor(engineId: Int) = editors.getOrPut(engineId) { Editor() }


    private fun set(engineId: Int, key: String, kind: Int, value: Any?, callback: NativeCallback) =
        answer(callback) { editor(engineId).settings[key] = kind to value; Unit }

    private fun get(engineId: Int, key: String, kind: Int, callback: NativeCallback) = answer(callback) {
        val (stored, value) = editor(engineId).settings[key] ?: throw IllegalArgumentException("No setting found for key $key.")
        require(stored == kind) { "Setting $key is not of the asked kind." }
        value
    }

    fun setSettingBoolean(engineId: Int, key: String, value: Boolean, callback: NativeCallback) = set(engineId, key, 0, value, callback)
    fun setSettingInt(engineId: Int, key: String, value: Int, callback: NativeCallback) = set(engineId, key, 1, value, callback)
    fun setSettingFloat(engineId: Int, key: String, value: Float, callback: NativeCallback) = set(engineId, key, 2, value, callback)
    fun setSettingString(engineId: Int, key: String, value: String, callback: NativeCallback) = set(engineId, key, 3, value, callback)
    fun setSettingColor(engineId: Int, key: String, value: Any?, callback: NativeCallback) = set(engineId, key, 4, value, callback)
    fun setSettingEnum(engineId: Int, key: String, value: String, callback: NativeCallback) = set(engineId, key, 5, value, callback)
    fun getSettingBoolean(engineId: Int, key: String, callback: NativeCallback) = get(engineId, key, 0, callback)
    fun getSettingInt(engineId: Int, key: String, callback: NativeCallback) = get(engineId, key, 1, callback)
    fun getSettingFloat(engineId: Int, key: String, callback: NativeCallback) = get(engineId, key, 2, callback)
    fun getSettingString(engineId: Int, key: String, callback: NativeCallback) = get(engineId, key, 3, callback)
    fun getSettingColor(engineId: Int, key: String, callback: NativeCallback) = get(engineId, key, 4, callback)
    fun getSettingEnum(engineId: Int, key: String, callback: NativeCallback) = get(engineId, key, 5, callback)
    fun findAllSettings(engineId: Int, callback: NativeCallback) = answer(callback) { editor(engineId).settings.keys.toList() }
    fun getSettingType(engineId: Int, key: String, callback: NativeCallback) = answer(callback) {
        editor(engineId).settings[key]?.first ?: throw IllegalArgumentException("No setting found for key $key.")
    }

    fun setGlobalScope(engineId: Int, key: String, value: Any?, callback: NativeCallback) =
        answer(callback) { editor(engineId).scopes[key] = value; Unit }
    fun getGlobalScope(engineId: Int, key: String, callback: NativeCallback) = answer(callback) {
        if (key !in editor(engineId).scopes) throw IllegalArgumentException("No scope found for key $key.")
        editor(engineId).scopes[key]
    }
    fun findAllScopes(engineId: Int, callback: NativeCallback) = answer(callback) { editor(engineId).scopes.keys.toList() }

    fun unlockWithLicense(engineId: Int, license: String, callback: NativeCallback) =
        answer(callback) { throw IllegalStateException("The licence could not be verified.") }
    fun getActiveLicense(engineId: Int, callback: NativeCallback) =
        answer(callback) { throw IllegalStateException("No licence is active.") }

    fun startTracking(engineId: Int, id: String, name: String, details: String, callback: NativeCallback) =
        answer(callback) { Unit }
    fun setTrackingMetadata(engineId: Int, metadata: Any?, callback: NativeCallback) =
        answer(callback) { editor(engineId).tracking = metadata; Unit }
    fun getTrackingMetadata(engineId: Int, callback: NativeCallback) = answer(callback) {
        editor(engineId).tracking ?: throw IllegalStateException("No tracking metadata set.")
    }

    fun cloneBuffers(engineId: Int, callback: NativeCallback) = answer(callback) { editor(engineId).buffers.toList() }
    @Suppress("UNCHECKED_CAST")
    fun restoreBuffers(engineId: Int, buffers: List<*>, callback: NativeCallback) = answer(callback) {
        editor(engineId).buffers.run { clear(); buffers.forEach { add(it as Pair<String, Any?>) } }
        Unit
    }

    fun setRole(engineId: Int, role: String, callback: NativeCallback) =
        answer(callback) { editor(engineId).role = role; Unit }

    fun getEditMode(engineId: Int, callback: NativeCallback) = answer(callback) { editor(engineId).editMode }

    fun setEditMode(engineId: Int, mode: String, callback: NativeCallback) =
        answer(callback) {
            val editor = editor(engineId)
            editor.editMode = mode
            editor.editModeListeners.toList().forEach { it(mode) }
            stateChanged(editor)
        }

    /**
     * A new step drops the steps that could be redone; the first after a scene loads is its start.
     * With the blocks as the current step keeps them (their selection aside) no step is added.
     */
    fun addUndoStep(engineId: Int, callback: NativeCallback) = answer(callback) {
        val editor = editor(engineId)
        val states = editor.states
        if (states.isNotEmpty()) {
            if (BlockNativeApi.isUnchanged(engineId, states.getOrNull(editor.undoSteps))) return@answer Unit
            while (states.size > editor.undoSteps + 1) states.removeAt(states.size - 1)
            editor.undoSteps++
        }
        states.add(BlockNativeApi.snapshot(engineId))
        editor.redoSteps = 0
        historyChanged(editor)
        Unit
    }

    /** A scene was loaded: the active history starts again, at the state that its next step keeps. */
    internal fun startHistory(engineId: Int) {
        val editor = editor(engineId)
        editor.undoSteps = 0
        editor.redoSteps = 0
        editor.states.clear()
    }

    private fun restore(engineId: Int, editor: Editor) {
        editor.states.getOrNull(editor.undoSteps)?.let { BlockNativeApi.restore(engineId, it) }
    }

    fun undo(engineId: Int, callback: NativeCallback) = answer(callback) {
        val editor = editor(engineId)
        if (editor.undoSteps > 0) {
            editor.undoSteps--
            editor.redoSteps++
            restore(engineId, editor)
        }
        historyChanged(editor)
        Unit
    }

    fun canUndo(engineId: Int, callback: NativeCallback) = answer(callback) { editor(engineId).undoSteps > 0 }

    fun canRedo(engineId: Int, callback: NativeCallback) = answer(callback) { editor(engineId).redoSteps > 0 }

    fun redo(engineId: Int, callback: NativeCallback) = answer(callback) {
        val editor = editor(engineId)
        if (editor.redoSteps > 0) {
            editor.redoSteps--
            editor.undoSteps++
            restore(engineId, editor)
        }
        historyChanged(editor)
        Unit
    }

    /** No text is edited here, so there is no cursor: its screen-space Y is 0 ("no cursor"). */
    fun getTextCursorPositionInScreenSpaceY(engineId: Int, callback: NativeCallback) = answer(callback) { 0f }

    /** Converts a colour into the colour space; sRGB colours are the only ones held here. */
    fun convertColorToColorSpace(engineId: Int, color: Any?, colorSpace: String): Any? = when {
        colorSpace == "SRGB" && color is RGBAColor -> color
        else -> throw IllegalArgumentException("Cannot convert $color to $colorSpace.")
    }

    fun release(engineId: Int) {
        editors.remove(engineId)
    }

    /** The engine's state changed (a history change, an edit mode set): its "state" subscribers hear of it. */
    private fun stateChanged(editor: Editor) {
        editor.subscriptions.values.filter { it.first == "state" }.forEach { it.second.onResult(Unit) }
    }
}
