// Stand-in for CameraX's logger under another name (CameraX is not served): its debug messages go
// to the logger stand-in (Logger.debug).
package logging;

public final class ScopeBase {
    private ScopeBase() {
    }

    public static void log(String tag, String message) {
        Logger.debug(tag, message);
    }
}
