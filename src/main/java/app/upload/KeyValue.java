/*
 * Mutable pair of a string key and a string value, both public.
 */
package app.upload;

public final class KeyValue {
    public String key;
    public String value;

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }
}
