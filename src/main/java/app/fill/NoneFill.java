/*
 * Marks the absence of a fill; toString is empty and equality stays Object identity.
 */
package app.fill;

public final class NoneFill {
    @Override
    public String toString() {
      return "";
    }
  }
