package app.editor.ui;


/**
 * Equality and hash depend on value alone. hashCode throws NullPointerException when value is
 * null.
 */
public final class EditorComponentId {
    public final String value;

    public EditorComponentId(String value) {
        this.value = value;
    }

    /**
     * Formats any id string without needing an instance; toString reuses it.
     */
    public static String describe(String id) {
        return "EditorComponentId(id=" + id + ")";
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof EditorComponentId) && app.util3.N_2.f((Object) this.value, (Object) ((EditorComponentId) o).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return describe(value);
    }
}
