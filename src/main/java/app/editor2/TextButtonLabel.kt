/*
 * Draws one text label, chosen by a fixed variant number, through the composer. invoke passes its
 * arguments straight to renderTextButton, which picks a string resource by variant, loads it with
 * loadString and hands it to Text with the remaining parameters as given. Before drawing, each
 * branch may skip itself when the changed flags and the composer allow it. The companion holds six
 * shared instances, one for each variant from 0 to 5.
 */
package app.editor2

import app.ui.compose.Composer
import app.ui.compose.ComposerImpl
import functions.ComposableFunction3
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.RowScope as ColumnScope
import material.Text
import resources.loadString

/**
 * Text button labels; [variant] picks the string resource that is shown.
 */
class TextButtonLabel(@JvmField val variant: Int) : Lambda<Unit>(3),
    ComposableFunction3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(receiver: ColumnScope, composer: Composer, changed: Int) {
        renderTextButton(receiver, composer, changed)
    }

    /**
     * Variants 0, 1 and 4 each load their own resource, while 2 and 3 load the same one. Any other
     * value, such as 5 or a negative number, falls to the else branch.
     */
    fun renderTextButton(receiver: ColumnScope, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Skip when nothing changed and the composer may skip
                if ((changed and 0x51) == 16) {
                    // This is reached only when the masked flags equal 16. For changed = 16, 16
                    // and 0x51 (81) gives 16, so skipping is checked; for changed = 17 the result
                    // is 17, the test fails and Text runs.
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        // skipToGroupEnd leaves the label already in the composition in place, and
                        // the return keeps Text from being emitted again.
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                Text(
                    loadString(2131886455, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070
                )
            }
            1 -> {
                // The skip test matches variant 0; only the loaded resource differs between the
                // branches.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                Text(
                    loadString(2131886456, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070
                )
            }
            2 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                Text(
                    loadString(2131886439, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070
                )
            }
            3 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                Text(
                    loadString(2131886439, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070
                )
            }
            4 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                Text(
                    loadString(2131886453, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070
                )
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                Text(
                    loadString(2131886424, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070
                )
            }
        }
    }
    /**
     * Callers can reuse one object per variant instead of constructing a new label each time.
     */
    companion object {
        @JvmField
        val FIRST = TextButtonLabel(0)
        @JvmField
        val SECOND = TextButtonLabel(1)
        @JvmField
        val THIRD = TextButtonLabel(2)
        @JvmField
        val FOURTH = TextButtonLabel(3)
        @JvmField
        val FIFTH = TextButtonLabel(4)
        /**
         * Variant 5 has no branch of its own, so this instance draws the else branch's resource.
         */
        @JvmField
        val DEFAULT_VARIANT = TextButtonLabel(5)
    }
}
