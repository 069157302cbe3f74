/*
 * Abstract EditorAction2 base that declares no members of its own.
 */
package app.editor;

public abstract class EventWithoutPayload implements EditorAction2 {
}
