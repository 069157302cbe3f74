/*
 * Gives a fill's single colour as a long; the solid and gradient fills implement it.
 */
package app.fill;

public interface ColorSource {

  long getColor();
}
