package app.ui.modifier;

/** Binding (README, "The Compose binding"): the canvas menu row's and the inspector bar row's vertical alignment (CenterVertically). */
public final class Alignment {
    public static final androidx.compose.ui.Alignment.Vertical CANVAS_MENU_ROW = androidx.compose.ui.Alignment.Companion.getCenterVertically();

    public static final androidx.compose.ui.Alignment.Vertical INSPECTOR_BAR_ROW = androidx.compose.ui.Alignment.Companion.getCenterVertically();

    private Alignment() {
    }

    /** The dock's row alignment (Dock): its items centred vertically. */
    public static final androidx.compose.ui.Alignment.Vertical y0 = androidx.compose.ui.Alignment.Companion.getCenterVertically();
}
