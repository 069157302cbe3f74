@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.collections

import androidx.compose.foundation.text.UndoManager
import androidx.compose.ui.text.input.TextFieldValue

/**
 * One entry of the text field's undo or redo stack (UndoManager's private Entry, reached by
 * reflection): the value and the entry below it.
 */
class StackNode internal constructor(val entry: Any) {
    constructor(next: StackNode?, item: TextFieldValue) : this(newEntry(next?.entry, item))

    val next: StackNode?
        get() = field("next").get(entry)?.let { StackNode(it) }

    val item: TextFieldValue
        get() = field("value").get(entry) as TextFieldValue

    private companion object {
        val entryClass: Class<*> = Class.forName("androidx.compose.foundation.text.UndoManager\$Entry")

        fun field(name: String) = entryClass.getDeclaredField(name).apply { isAccessible = true }

        fun newEntry(next: Any?, item: TextFieldValue): Any =
            entryClass.getDeclaredConstructor(entryClass, TextFieldValue::class.java).apply { isAccessible = true }
                .newInstance(next, item)
    }
}

private fun undoField(name: String) = UndoManager::class.java.getDeclaredField(name).apply { isAccessible = true }

/** The top of the undo stack. */
var UndoManager.undoStack: StackNode?
    get() = undoField("undoStack").get(this)?.let { StackNode(it) }
    set(value) = undoField("undoStack").set(this, value?.entry)

/** The top of the redo stack. */
var UndoManager.redoStack: StackNode?
    get() = undoField("redoStack").get(this)?.let { StackNode(it) }
    set(value) = undoField("redoStack").set(this, value?.entry)

/** The characters that the undo stack holds. */
var UndoManager.storedChars: Int
    get() = undoField("storedCharacters").getInt(this)
    set(value) = undoField("storedCharacters").setInt(this, value)

/** `record(value)`: a snapshot of the value on the undo stack. */
fun UndoManager.record(value: TextFieldValue) = makeSnapshot(value)
