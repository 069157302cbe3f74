/*
 * Holds the dock's item collector; Dock casts items back to DockItemCollector before collecting.
 */
package app.editor.ui;

public final class DockItemsHolder {
    public final DockCollector items;

    public DockItemsHolder(DockItemCollector builder) {
        this.items = builder;
    }
}
