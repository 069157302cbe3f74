// Stand-in for CameraX's ImageProxy (CameraX is not served): a camera image, its Android image
// (p0(); the stand-in camera has no device image, so null) and its release.
package D;

import android.media.Image;

public interface l0_2 extends AutoCloseable {
    Image p0();

    @Override
    void close();
}
