package fragments;

/** A fragment host: the fragment manager that it holds (editorScope). */
public class ChatService {
    public final EditorScope editorScope = new EditorScope();
}
