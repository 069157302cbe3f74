package style;

/** The theme style AppTheme provides to its content (LocalDarkColors): which kind it is. */
public final class ThemeStyle {
    public final ThemeStyleKind kind;

    public ThemeStyle(ThemeStyleKind kind) {
        this.kind = kind;
    }
}
