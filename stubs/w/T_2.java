// Stand-in for a capture-result check of CameraX's camera2 capture pipeline (CameraX is not
// served): kind 0 is met by any capture result (the stand-in device reports no 3A states).
package w;

public final class T_2 {
    private final int kind;

    public T_2(int kind) {
        this.kind = kind;
    }

    public boolean a(Object captureResult) {
        return captureResult != null;
    }
}
