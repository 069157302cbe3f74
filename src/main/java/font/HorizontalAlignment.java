package font;

/** A text block's horizontal alignment, as the inspector's alignment control sends it (ChangeHorizontalAlignment). */
public enum HorizontalAlignment {
    Left,
    Center,
    Right
}
