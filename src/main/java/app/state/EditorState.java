package app.state;

/** The editor's shared state object. */
public final class EditorState {
}
