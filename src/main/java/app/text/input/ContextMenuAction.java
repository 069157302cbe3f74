/*
 * Four edit actions, each pairing a shortcut letter with the platform's own string resource id,
 * which is looked up by name when the class loads.
 */
package app.text.input;

import android.content.res.Resources;

public enum ContextMenuAction {
    CUT("cut", 'x'),
    COPY("copy", 'c'),
    PASTE("paste", 'v'),
    SELECT_ALL("selectAll", 'a');

    public final int labelResId;
    public final char shortcut;

    ContextMenuAction(String resourceName, char shortcut) {
        this.shortcut = shortcut;
        this.labelResId = Resources.getSystem().getIdentifier(resourceName, "string", "android");
    }
}
