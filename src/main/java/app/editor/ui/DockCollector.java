/*
 * Marker interface with no members; DockItemCollector implements it.
 */
package app.editor.ui;

public interface DockCollector {
}
