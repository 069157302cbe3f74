package app.editor;

public final class ChangeFillColor implements EditorAction {
    public final long color;

    public ChangeFillColor(long color) {
        this.color = color;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeFillColor)) {
            return false;
        }
        // Colors compare through StrokeColor.isSame but hash from the raw long, so these two must agree.
        return settings.StrokeColor.isSame(this.color, ((ChangeFillColor) obj).color);
    }

    public int hashCode() {
        return Long.hashCode(this.color);
    }

    public String toString() {
        return "OnChangeFillColor(color=" + settings.StrokeColor.format(this.color) + ')';
    }
}
