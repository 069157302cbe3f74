package disposal;

import lifecycle.DisposableResource;

public enum DisposeState implements DisposableResource {
    DISPOSED;

    // Disposing an already disposed object does nothing.
    @Override
    public void dispose() {

    }
}
