package style;

/** The kinds of theme style AppTheme can remember (it asks for the standard one). */
public enum ThemeStyleKind {
    STANDARD
}
