// Stand-in for CameraX's ListFuture (CameraX is not served): the completer of its result, attached
// once (completer).
package I;

import futures.ResultCompleter;

public class q_2 {
    public ResultCompleter completer;
}
