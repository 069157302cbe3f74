package app.settings;

/**
 * A value kept by a settings delegate: a wrapped value or the null value.
 */
public interface ValueType {
}
