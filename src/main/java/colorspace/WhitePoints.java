package colorspace;

import app.color.ChromaticityXyy;

/**
 * The CIE standard illuminants for the 2 degree observer.
 */
public final class WhitePoints {
    public static final WhitePoint D65 = new WhitePoint("D65", new ChromaticityXyy(0.31270, 0.32900));
    public static final WhitePoint D50 = new WhitePoint("D50", new ChromaticityXyy(0.34570, 0.35850));

    private WhitePoints() {
    }
}
