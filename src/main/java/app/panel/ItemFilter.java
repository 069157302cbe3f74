package app.panel;

/**
 * Decides whether a source item appears in ActiveItemList; true keeps it.
 */
public interface ItemFilter {
    boolean matches(Object item);
}
