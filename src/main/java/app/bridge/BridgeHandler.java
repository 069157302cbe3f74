package app.bridge;

/** A handler that the merged adapters stand under; it declares no members of its own. */
public interface BridgeHandler {
}
