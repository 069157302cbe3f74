// Stand-in for CameraX's settable future (CameraX is not served): the completer that sets it.
package processing;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public class SettableFutureHolder {
    public Completer completer;
}
