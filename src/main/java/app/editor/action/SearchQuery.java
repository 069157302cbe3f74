package app.editor.action;

import app.editor.EditorAction;

/**
 * Stores a search in the editor's ui state (EventHandler 2). Carries no data: use INSTANCE.
 */
public final class SearchQuery implements EditorAction {
    public static final SearchQuery INSTANCE = new SearchQuery();
}
