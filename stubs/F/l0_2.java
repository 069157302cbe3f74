// Stand-in for CameraX's ImageReaderProxy (CameraX is not served): the newest image (or null) and
// the next one (u(), or null).
package F;

public interface l0_2 {
    D.l0_2 acquireLatestImage();

    D.l0_2 u();
}
