/*
 * Bridges the Android soft keyboard and the engine's text-input mode for one handle.
 * setTextInputData focuses the view, shows the keyboard, refreshes the shared
 * TextInputConnection's editable and sets its selection. Null data hides the keyboard and drops
 * the editable. Losing focus, or the keyboard closing, ends text-input mode, posts a render and
 * closes the connection. Hardware keys go to the engine by name, and performAction applies
 * clipboard actions to the editable's selection.
 */
package app.text.input

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Rect
import android.text.InputType
import android.text.Selection
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import app.scene.assets.EngineInstance
import ly.img.engine.internal.api.core.CoreNativeApi
import ly.img.engine.internal.text.TextInputData
import java.text.BreakIterator

class TextInputView(activity: Activity, @JvmField val handle: Int, @JvmField val engine: EngineInstance) : View(
    activity
), View.OnFocusChangeListener, ViewTreeObserver.OnGlobalLayoutListener {

    @JvmField val nativeApi: CoreNativeApi = engine.coreApi

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        setOnFocusChangeListener(this)
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    private val connection = TextInputConnection(this@TextInputView)
    /**
     * The value -1 means no input connection has been created yet. Until one exists,
     * onGlobalLayout only records the keyboard state.
     */
    private var lastConnectTime = -1L
    private var keyboardOpen = false

    /**
     * The service is looked up on every access. The !! operator throws if it is unavailable.
     */
    private val clipboardManager: ClipboardManager
        get() = context.getSystemService(ClipboardManager::class.java)!!

    val imm: InputMethodManager
        get() = context.getSystemService(InputMethodManager::class.java)!!

    fun performAction(
        action: ContextMenuAction,
    ) {
        with(connection) {
            val editable = this.editable
            when (action) {
                ContextMenuAction.CUT -> {
                    val clip = ClipData.newPlainText("text", editable.subSequence(Selection.getSelectionStart(editable), Selection.getSelectionEnd(editable)).toString())
                    clipboardManager.setPrimaryClip(clip)
                    editable.delete(Selection.getSelectionStart(editable), Selection.getSelectionEnd(editable))
                }

                ContextMenuAction.COPY -> {
                    val clip = ClipData.newPlainText("text", editable.subSequence(Selection.getSelectionStart(editable), Selection.getSelectionEnd(editable)).toString())
                    clipboardManager.setPrimaryClip(clip)
                    setSelection(Selection.getSelectionEnd(editable), Selection.getSelectionEnd(editable))
                }

                ContextMenuAction.PASTE -> {
                    // Only the first clip item is used. A missing or empty clip leaves the text
                    // unchanged.
                    val clip = clipboardManager.primaryClip?.getItemAt(0)?.text
                    if (clip != null && clip.isNotEmpty()) {
                        editable.replace(
                            Selection.getSelectionStart(editable),
                            Selection.getSelectionEnd(editable),
                            clip.toString(),
                        )
                    }
                }

                ContextMenuAction.SELECT_ALL -> {
                    setSelection(0, editable.length)
                }
            }
        }
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        outAttrs.inputType = InputType.TYPE_CLASS_TEXT
        // This flag keeps the IME from switching to its fullscreen extract editor, so typing stays
        // on this view.
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI

        return connection.apply {
            // When text is already loaded, showing the keyboard and reporting the selection are
            // posted so they run after the connection is returned.
            if (editable != null) {
                post {
                    imm.showSoftInput(this@TextInputView, 0)
                    notifySelectionUpdated()
                }
            }
            // This timestamp starts the 500 ms window that onGlobalLayout waits before acting on a
            // keyboard close.
            this@TextInputView.lastConnectTime = System.currentTimeMillis()
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Only focus loss acts here. This follows the same exit path as a keyboard close in
        // onGlobalLayout.
        if (!hasFocus) {
            nativeApi.exitTextInputMode(handle)
            EngineInstance.postPendingRender(engine)
            connection.closeConnection()
        }
    }

    override fun onGlobalLayout() {
        getRootView().apply {
            val r = Rect()
            getWindowVisibleDisplayFrame(r)
            // The keyboard counts as open when it hides more than 128dp of the root view
            val visibleThreshold = (128 * this@TextInputView.resources.displayMetrics.density)
            // Example: at density 2.0 the threshold is 256 px. With the root bottom at 2000 and
            // the visible frame bottom at 1200, the 800 px gap counts as open.
            val keyboardOpen2 = bottom - r.bottom > visibleThreshold

            // A close seen before any connection, or within 500 ms of the last one, is only
            // recorded and not acted on.
            if (lastConnectTime != -1L && (System.currentTimeMillis() - lastConnectTime) >= 500) {
                // Only an open-to-closed change exits text-input mode. Staying closed does
                // nothing.
                if (keyboardOpen && !keyboardOpen2) {
                    nativeApi.exitTextInputMode(handle)
                    EngineInstance.postPendingRender(engine)
                    connection.closeConnection()
                }
                keyboardOpen = keyboardOpen2
            } else {
                keyboardOpen = keyboardOpen2
            }
        }
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        val info: (String) -> Unit = { key -> nativeApi.handleTextInputKey(handle, key) }

        when (keyCode) {
            KeyEvent.KEYCODE_DEL -> info("backspace")
            KeyEvent.KEYCODE_ENTER -> info("enter")
            KeyEvent.KEYCODE_FORWARD_DEL -> info("delete")
            KeyEvent.KEYCODE_DPAD_DOWN -> info("down")
            KeyEvent.KEYCODE_DPAD_LEFT -> info("left")
            KeyEvent.KEYCODE_DPAD_RIGHT -> info("right")
            KeyEvent.KEYCODE_DPAD_UP -> info("up")
            // A caret moves to 0 (caret 5 gives 0..0). A range becomes 0 up to its start (3..7
            // gives 0..3).
            KeyEvent.KEYCODE_MOVE_HOME -> {
                with(connection) {
                    val editable = this.editable
                    setSelection(0, if (Selection.getSelectionStart(editable) == Selection.getSelectionEnd(editable)) 0 else Selection.getSelectionStart(editable))
                }
            }

            KeyEvent.KEYCODE_MOVE_END -> {
                with(connection) {
                    val editable = this.editable
                    // In 10-character text, caret 5 gives 10..10, and the range 3..7 gives 3..10.
                    setSelection(if (Selection.getSelectionStart(editable) == Selection.getSelectionEnd(editable)) editable.length else Selection.getSelectionStart(editable), editable.length)
                }
            }

            else -> return super.onKeyDown(keyCode, event)
        }

        // Every key handled above is consumed. Any other key went to the superclass.
        return true
    }

    fun setTextInputData(
        data: TextInputData?,
    ) {
        with(connection) {
            if (data != null) {
                requestFocus()
                data.let {
                    // Convert the character-based selection into offsets within the string
                    val iterator = BreakIterator.getCharacterInstance()
                    iterator.setText(it.text.toString())
                    iterator.first()
                    val diff = it.selectionEnd - it.selectionStart
                    // next(n) moves n character boundaries from the current position. The end is
                    // therefore found by moving diff more boundaries past the start. Example: in
                    // "ab👍c" with selection 2..3, next(2) gives 2, then next(1) gives 4, because
                    // the emoji spans two chars.
                    val (newSelectionStart, newSelectionEnd) = Pair(iterator.next(it.selectionStart), iterator.next(diff))

                    imm.showSoftInput(
                        this@TextInputView, 0,
                    )
                    val inputText = it.copy(selectionStart = newSelectionStart, selectionEnd = newSelectionEnd)
                    // The EditableText is rebuilt only when the text changes. Otherwise the
                    // existing one is kept and only the selection is updated.
                    if (inputText.text != editable?.toString()) {
                        editable = EditableText(this@TextInputView, inputText.text)
                    }
                    editable?.let { editable ->
                        Selection.setSelection(editable, inputText.selectionStart, inputText.selectionEnd)
                    }
                }
                // The selection is not reported while batchDepth is positive.
                if (batchDepth <= 0) {
                    notifySelectionUpdated()
                }
            } else {
                // If the view had focus, clearing it fires onFocusChange, which exits text-input
                // mode.
                clearFocus()
                imm.hideSoftInputFromWindow( // Hide keyboard
                    this@TextInputView.windowToken, 0,
                )
                // With no editable, a later onCreateInputConnection does not auto-show the
                // keyboard.
                editable = null
            }
        }
    }
}
