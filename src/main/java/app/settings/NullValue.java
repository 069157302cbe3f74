/*
 * A ValueType with no data, used through its one shared INSTANCE.
 */
package app.settings;

public final class NullValue implements ValueType {
    public static final NullValue INSTANCE = new NullValue();
}
