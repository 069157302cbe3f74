/*
 * Packs several one-argument focus callbacks into one class selected by kind. Kinds 0, 5 and any
 * unlisted kind, such as 6, test a FocusTarget with a_2.y and return a Boolean; kinds 1 to 4 take
 * a Direction and return FocusRequestRef.DEFAULT. The companion keeps shared instances for kinds
 * 0, 3, 4, 5 and 6.
 */
package app.focus

import androidx.compose.ui.focus.a_2
import kotlin.jvm.internal.Lambda

class FocusPredicate(val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Every branch gives the same a_2.y result, so kind does not change the answer.
     */
    fun isFocusable(focusTarget: FocusTarget): Boolean {
        when (kind) {
            0 -> return a_2.y(focusTarget)
            5 -> return a_2.y(focusTarget)
            else -> return a_2.y(focusTarget)
        }
    }

    /**
     * Every branch returns DEFAULT, whatever the kind.
     */
    fun getDefaultState(): FocusRequestRef {
        when (kind) {
            1 -> return FocusRequestRef.DEFAULT
            2 -> return FocusRequestRef.DEFAULT
            3 -> return FocusRequestRef.DEFAULT
            else -> return FocusRequestRef.DEFAULT
        }
    }

    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> return isFocusable(obj as FocusTarget)
            1 -> {
                (obj as Direction).value
                // The Direction's value is read and discarded; the cast still throws if the
                // argument is not a Direction.
                return getDefaultState()
            }
            2 -> {
                (obj as Direction).value
                return getDefaultState()
            }
            3 -> {
                (obj as Direction).value
                return getDefaultState()
            }
            4 -> {
                (obj as Direction).value
                return getDefaultState()
            }
            5 -> return isFocusable(obj as FocusTarget)
            else -> return isFocusable(obj as FocusTarget)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_CHECK = FocusPredicate(0)

        /**
         * FocusTarget.fetchFocusProperties uses this as its enter default and CHILD_CHECK as its
         * exit default; being kinds 3 and 4, both return DEFAULT for any Direction.
         */
        @JvmField
        val PARENT_CHECK = FocusPredicate(3)

        @JvmField
        val CHILD_CHECK = FocusPredicate(4)

        /**
         * ENTRY_CHECK and EXIT_CHECK (kinds 5 and 6) both fall to isFocusable and so behave
         * exactly like DEFAULT_CHECK.
         */
        @JvmField
        val ENTRY_CHECK = FocusPredicate(5)

        @JvmField
        val EXIT_CHECK = FocusPredicate(6)
    }
}
