// Stand-in for CameraX's listener of a completed capture request (CameraX is not served): the completer that it sets.
package capture;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public class RequestCompleteListener {
    public Completer completer;
}
