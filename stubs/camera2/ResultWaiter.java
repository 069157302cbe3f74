// Stand-in for CameraX's waiter for a 3A capture result (CameraX is not served): the completer that the result sets.
package camera2;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public class ResultWaiter {
    public Completer completer;
}
