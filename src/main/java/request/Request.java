package request;

/**
 * A request to an operation of a render chain.
 */
public interface Request {
}
