/*
 * Immutable editor action that carries one HorizontalAlignment; two actions are equal only when
 * they hold the same alignment instance, and the hash and toString come straight from it.
 */
package app.editor;

import font.HorizontalAlignment;

public final class ChangeHorizontalAlignment implements EditorAction {
    public final HorizontalAlignment alignment;

    public ChangeHorizontalAlignment(HorizontalAlignment alignment) {
        app.util3.N_2.m(alignment, "alignment");
        this.alignment = alignment;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeHorizontalAlignment)) {
            return false;
        }
        return this.alignment == ((ChangeHorizontalAlignment) obj).alignment;
    }

    public int hashCode() {
        // Equal actions share the same alignment instance, so they always share this hash.
        return this.alignment.hashCode();
    }

    public String toString() {
        return "OnChangeHorizontalAlignment(alignment=" + this.alignment + ')';
    }
}
