// Stand-in for CameraX's surface output of its effects pipeline (CameraX is not served): the completer of its close future.
package processing;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public class SurfaceOutput {
    public Completer closeCompleter;
}
