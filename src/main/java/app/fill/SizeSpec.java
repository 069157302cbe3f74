package app.fill;

/**
 * A size given exactly or as a fraction.
 */
public interface SizeSpec {
}
