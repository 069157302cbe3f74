/*
 * Mutable box holding one float, which closures can share and update.
 */
package app.asset;

public final class FloatRef {
    public float element;
}
