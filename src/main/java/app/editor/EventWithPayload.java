/*
 * Abstract EditorAction base that declares no members of its own.
 */
package app.editor;

public abstract class EventWithPayload implements EditorAction {
}
