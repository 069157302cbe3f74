/*
 * Unchecked exception that carries only a message; ValidationException extends it.
 */
package app.scene.assets;

public class SchemaException extends RuntimeException {
    public SchemaException(String message) {
        super(message);
    }
}
