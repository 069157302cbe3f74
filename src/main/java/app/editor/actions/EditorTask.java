package app.editor.actions;

/**
 * The callback of an activity result: what the editor activity runs (through
 * {@link ActivityResultTask}) when the request it was registered under returns. The kind picks the
 * handling: 0 the sticker panel's image pick, 1 the video library panel's video pick, any other
 * the video composer's pick; the target is that panel or view.
 */
public class EditorTask {
    public final Object target;
    public final int kind;

    public EditorTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
