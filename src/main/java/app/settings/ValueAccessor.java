/*
 * A get and set pair for one value held as an Object.
 */
package app.settings;

public interface ValueAccessor {
    Object getValue();

    void setValue(Object obj);
}
