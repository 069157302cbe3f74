package fragments;

import android.content.Context;

/** A fragment host (the host stand-in, q2.U_2.Host): the fragment manager that it holds (editorScope). */
public class ChatService extends q2.U_2.Host {
    public final EditorScope editorScope;

    public ChatService(Context context) {
        super(context);
        editorScope = new EditorScope(this);
    }
}
