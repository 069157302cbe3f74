/*
 * Immutable editor action setting the color at one index of a gradient fill; the color is a long,
 * compared through R0.s_2.c and printed through R0.s_2.i.
 */
package app.editor;

public final class ChangeGradientFillColors implements EditorAction {
    public final long color;
    public final int index;

    /**
     * Arguments arrive as index then color, the reverse of the field declaration order.
     */
    public ChangeGradientFillColors(int index, long color) {
        this.index = index;
        this.color = color;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeGradientFillColors)) {
            return false;
        }
        ChangeGradientFillColors changeGradientFillColors = (ChangeGradientFillColors) obj;
        return this.index == changeGradientFillColors.index && R0.s_2.c(this.color, changeGradientFillColors.color);
    }

    public int hashCode() {
        int indexHash = Integer.hashCode(this.index) * 31;
        // The hash is the index hash times 31 plus the long's hash; index 2 with color 0 gives 62.
        int colorConstant = R0.s_2.h;
        return Long.hashCode(this.color) + indexHash;
    }

    public String toString() {
        return "OnChangeGradientFillColors(index=" + this.index + ", color=" + R0.s_2.i(this.color) + ')';
    }
}
