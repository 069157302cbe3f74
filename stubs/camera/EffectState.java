// Stand-in for CameraX's ImageProxy under another name (CameraX is not served): the image stand-in
// (D.l0_2) with the planes of its Android image.
package camera;

import android.media.Image;

public interface EffectState extends D.l0_2 {
    default Image.Plane[] getPlanes() {
        return p0().getPlanes();
    }
}
