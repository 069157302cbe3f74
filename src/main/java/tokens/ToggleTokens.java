package tokens;

/**
 * The toggle button's shape token: material3's ShapeKeyTokens as numbered from 1 (the number
 * material.ShapeSets.resolve takes; 5 is CornerFull).
 */
public final class ToggleTokens {
    public static final int CORNER = 5;

    private ToggleTokens() {
    }
}
