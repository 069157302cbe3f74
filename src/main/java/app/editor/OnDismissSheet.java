package app.editor;

/**
 * Carries no data and keeps Object identity equality, so always use the shared INSTANCE.
 */
public final class OnDismissSheet implements EditorAction2 {
    
    public static final OnDismissSheet INSTANCE = new OnDismissSheet();

}
