package font;

/** A text block's horizontal alignment, as the inspector's alignment control sends it (ChangeHorizontalAlignment). */
public enum HorizontalAlignment {
    Left,
    Center,
    Right;

    /** The options in order, as the font panel lists them. */
    public static final java.util.List<HorizontalAlignment> all = java.util.List.of(values());
}
