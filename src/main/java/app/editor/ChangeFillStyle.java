/*
 * Immutable editor action naming a fill style by string; two actions are equal when their style
 * strings match, and toString renders OnChangeFillStyle(style=...).
 */
package app.editor;

import strings.RangeMessages;

public final class ChangeFillStyle implements EditorAction {
    public final String style;

    public ChangeFillStyle(String style) {
        app.util3.N_2.m(style, "style");
        this.style = style;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeFillStyle)) {
            return false;
        }
        return app.util3.N_2.f(this.style, ((ChangeFillStyle) obj).style);
    }

    public int hashCode() {
        // The hash is the string's own hash, so two actions whose style strings are equal hash
        // alike.
        return this.style.hashCode();
    }

    public String toString() {
        return RangeMessages.appendString(new StringBuilder("OnChangeFillStyle(style="), this.style, ')');
    }
}
