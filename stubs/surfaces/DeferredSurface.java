// Stand-in for CameraX's deferrable surface (CameraX is not served): a surface that a capture session closes once it no longer needs it.
package surfaces;

public class DeferredSurface {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
