package app.font.panel;

/** The source of the panel that a sheet of a source type shows (model.item.TypedItemWithSource holds it). */
public interface PanelSource {
}
