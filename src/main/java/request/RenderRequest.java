package request;

/**
 * A request to render an operation's result.
 */
public interface RenderRequest extends Request {
}
