package modifiers

import androidx.compose.ui.Alignment

/** Binding (README, "The Compose binding"): Compose UI's alignments as app.actions2's timeline lambda names them. */
object Alignments {
    @JvmField
    val BOTTOM_CENTER: Alignment = Alignment.BottomCenter

    @JvmField
    val TOP_START: Alignment = Alignment.TopStart

    @JvmField
    val TOP_END: Alignment = Alignment.TopEnd

    @JvmField
    val TOP_CENTER: Alignment = Alignment.TopCenter

    @JvmField
    val ROW_TOP: Alignment.Vertical = Alignment.Top

    @JvmField
    val COLUMN_START: Alignment.Horizontal = Alignment.Start
}
