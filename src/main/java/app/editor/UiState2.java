/*
 * Marker interface for the editor's sheet, error, exit and scrim states.
 */
package app.editor;

public interface UiState2 {
}
