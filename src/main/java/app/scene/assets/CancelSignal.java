/*
 * A single shared CancellationException instance; throwing it allocates no new exception.
 */
package app.scene.assets;

import java.util.concurrent.CancellationException;

public final class CancelSignal extends CancellationException {
    public static final CancelSignal instance = new CancelSignal();
}
