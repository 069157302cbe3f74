/*
 * Stateless UI state with a shared singleton; any two instances are equal, and all hash to one
 * fixed constant.
 */
package app.editor;

public final class HideScrimSheetAction implements UiState2 {
    public static final HideScrimSheetAction INSTANCE = new HideScrimSheetAction();

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof HideScrimSheetAction);
    }

    public final int hashCode() {
        return 1896144873;
    }

    public final String toString() {
        return "HideScrimSheet";
    }
}
