/*
 * Repeats one of three text field calls, chosen by kind, with the Composer it is invoked with.
 * Kinds 0 and 1 call TextField and OutlinedTextField with textState as a RowScope and content as a
 * (Composer, Int) function. Any other kind calls PlainTextField with textState as a String and
 * content as a plain () -> Unit. Every branch forwards flags with bit 0 set, and the incoming
 * changed value is not used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.swipe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.field.PlainTextField

@Suppress("UNCHECKED_CAST")
class TextFieldLambda(
    private val kind: Int,
    private val textState: Any,
    private val size: Long,
    private val enabledFlag: Boolean,
    private val content: Function<*>,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    /**
     * size is forwarded as a Long in every branch: first for PlainTextField and second for the
     * other two.
     */
    fun renderField(c: Composer, changed: Int) {
        when (kind) {
            0 -> TextField(
                textState as RowScope,
                size,
                enabledFlag,
                content as (Composer, Int) -> Unit,
                c,
                updateChangedFlags(flags or 1),
            )

            1 -> OutlinedTextField(
                textState as RowScope,
                size,
                enabledFlag,
                content as (Composer, Int) -> Unit,
                c,
                updateChangedFlags(flags or 1),
            )

            else -> PlainTextField(
                size,
                textState as String,
                content as () -> Unit,
                enabledFlag,
                c,
                updateChangedFlags(flags or 1),
            )
        }
    }

    override fun invoke(p1: Composer, p2: Int) {
        renderField(p1, p2)
    }
}
