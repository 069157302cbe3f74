/*
 * A SchemaException subtype, so handlers for SchemaException also catch it.
 */
package app.scene.assets;

public final class ValidationException extends SchemaException {
    public ValidationException(String message) {
        super(message);
    }
}
