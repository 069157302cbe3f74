package disposal;

import kotlinx.coroutines.DisposableHandle;

public enum DisposeState implements DisposableHandle {
    DISPOSED;

    // Disposing an already disposed object does nothing.
    @Override
    public void dispose() {

    }
}
