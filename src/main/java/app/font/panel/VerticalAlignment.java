package app.font.panel;

/** A text block's vertical alignment, as the inspector's alignment control sends it (OnChangeVerticalAlignment). */
public enum VerticalAlignment {
    Top,
    Center,
    Bottom
}
