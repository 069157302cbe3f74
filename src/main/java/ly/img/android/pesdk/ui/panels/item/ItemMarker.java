package ly.img.android.pesdk.ui.panels.item;

/**
 * Marker interface for panel items.
 */
public interface ItemMarker {}
