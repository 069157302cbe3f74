/*
 * Value type for an editor component id: equals and hashCode go only by value, while toString and
 * the static describe wrap an id as EditorComponentId(id=...).
 */
package app.editor.ui;


public final class EditorComponentId {
    public final String value;

    /** The same id under the name that the dock's builders read it by (DockComposables). */
    public final String id;

    public EditorComponentId(String value) {
        this.value = value;
        this.id = value;
    }

    public static String describe(String id) {
        return "EditorComponentId(id=" + id + ")";
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof EditorComponentId) && app.util3.N_2.f((Object) this.value, (Object) ((EditorComponentId) o).value);
    }

    @Override
    public final int hashCode() {
        // A null value makes hashCode throw NullPointerException.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return describe(value);
    }
}
