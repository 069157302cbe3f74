/*
 * UI state holding an integer text value; two instances are equal exactly when their text values
 * match, and toString yields Error(text=N).
 */
package app.editor;

import app.imaging.FloatFormatter;

public final class ErrorState implements UiState2 {
    public final int text;

    public ErrorState(int text) {
        this.text = text;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ErrorState) && this.text == ((ErrorState) obj).text);
    }

    public final int hashCode() {
        return Integer.hashCode(this.text);
    }

    public final String toString() {
        return FloatFormatter.appendInt(new StringBuilder("Error(text="), this.text, ')');
    }
}
