/*
 * EditorAction2 value holding one boolean move flag. Equal instances have equal flags. The hash is
 * 1 for true and 0 for false, so only two hash values ever occur.
 */
package app.editor;

public final class OnCanvasMove implements EditorAction2 {
    public final boolean move;

    public OnCanvasMove(boolean move) {
        this.move = move;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnCanvasMove)) return false;
        OnCanvasMove that = (OnCanvasMove) other;
        
        if (move != that.move) return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        int result = move ? 1 : 0;
        return result;
    }

    @Override
    public String toString() {
        return "OnCanvasMove(move=" + move + ')';
    }
}
