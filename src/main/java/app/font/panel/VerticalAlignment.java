package app.font.panel;

/** A text block's vertical alignment, as the inspector's alignment control sends it (OnChangeVerticalAlignment). */
public enum VerticalAlignment {
    Top,
    Center,
    Bottom;

    /** The options in order, as the font panel lists them. */
    public static final java.util.List<VerticalAlignment> all = java.util.List.of(values());
}
