package M0

// Binding (README, "The Compose binding"): Compose UI's Modifier under the obfuscated
// package M0: o_2 the Modifier (M is then), l_2.a the empty Modifier, a_2 the Alignment
// constants in their declaration order (a TopStart, b TopCenter, d CenterStart, e Center, f CenterEnd).

typealias o_2 = androidx.compose.ui.Modifier

fun androidx.compose.ui.Modifier.M(other: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = then(other)

object l_2 {
    @JvmField
    val a: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

object a_2 {
    @JvmField
    val a: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart

    @JvmField
    val b: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopCenter

    @JvmField
    val d: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.CenterStart

    @JvmField
    val e: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.Center

    @JvmField
    val f: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.CenterEnd

    /** BottomCenter: where the editor's overlay, edit panel and bars are placed in the editor's box (EditorUiOverlay, EditPanelContent, app.ui5.EditorContent). */
    @JvmField
    val X: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.BottomCenter

    /** The horizontal Start alignment (a column's children). */
    @JvmField
    val B0: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start

    /** The horizontal centre (a column child's alignment). */
    @JvmField
    val C0: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.CenterHorizontally
    /** The vertical Top alignment (y0, before z0 CenterVertically, A0 Bottom and B0 Start). */
    @JvmField
    val y0: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.Top

    /** The vertical centre. */
    @JvmField
    val z0: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically
}

// b_2: a horizontal alignment (a lazy column's items, app.ui5.ContentRenderer).
typealias b_2 = androidx.compose.ui.Alignment.Horizontal

// c_2 and f_2: a vertical alignment (Alignment.Vertical), a list row's slot alignment.
typealias c_2 = androidx.compose.ui.Alignment.Vertical

typealias f_2 = androidx.compose.ui.Alignment.Vertical

// g_2: an Alignment (a box's content alignment).
typealias g_2 = androidx.compose.ui.Alignment
