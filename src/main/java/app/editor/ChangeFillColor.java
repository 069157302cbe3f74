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
        // Colors compare through R0.s_2.c but hash from the raw long, so these two must agree.
        return R0.s_2.c(this.color, ((ChangeFillColor) obj).color);
    }

    public int hashCode() {
        int colorConstant = R0.s_2.h;
        return Long.hashCode(this.color);
    }

    public String toString() {
        return "OnChangeFillColor(color=" + R0.s_2.i(this.color) + ')';
    }
}
