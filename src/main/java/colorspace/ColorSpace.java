package colorspace;

/**
 * A colour space: the white point its colours are relative to.
 */
public interface ColorSpace {
    WhitePoint getWhitePoint();
}
