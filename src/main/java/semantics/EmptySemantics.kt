package semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** A semantics block that sets no property (a Modifier.semantics that only marks the node). */
class EmptySemantics private constructor() : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
    }

    companion object {
        @JvmField
        val INSTANCE = EmptySemantics()
    }
}
