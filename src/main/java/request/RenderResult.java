package request;

/**
 * The result of rendering an operation.
 */
public interface RenderResult {
}
