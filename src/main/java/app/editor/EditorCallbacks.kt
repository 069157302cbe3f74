package app.editor

import app.scene.SceneUpdateState

// Shared one-argument function instances; kind selects the behaviour.
class EditorCallbacks(val kind: Int) : Function1<Any?, Any?> {
    companion object {
        val INT_ZERO = EditorCallbacks(0)
        val INT_ONE = EditorCallbacks(1)
        val CLEAR_PENDING = EditorCallbacks(2)
        /**
         * CONSUME_U and CONSUME_V both return Unit whatever the argument.
         */
        val CONSUME_U = EditorCallbacks(3)
        val CONSUME_V = EditorCallbacks(4)
        /**
         * Kind 5 and any kind above it return null.
         */
        val NULL_RESULT = EditorCallbacks(5)
    }
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> { // returns the int unchanged
                (value as Number).toInt()
            }
            1 -> { // returns the int unchanged
                (value as Number).toInt()
            }
            2 -> { // saver restore: hands out the parked state and clears the slot
                // The parked state is read and then cleared, so a second restore without a new
                // save yields null.
                val saved = SceneUpdateState.saved
                SceneUpdateState.saved = null
                saved
            }
            3 -> { // ignores the event
                Unit
            }
            4 -> { // ignores the event
                Unit
            }
            else -> null
        }
    }
}
