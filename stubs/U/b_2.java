// Stand-in for CameraX's image processor that writes camera images into an ImageWriter (CameraX is
// not served): its lock (a), writer (b), whether it is closed (d) and the timestamp it gives the
// images (h, when g is set; -1 none).
package U;

import android.media.ImageWriter;

public class b_2 {
    public final Object a = new Object();
    public final ImageWriter b;
    public boolean d;
    public boolean g;
    public long h = -1L;

    public b_2(ImageWriter writer) {
        this.b = writer;
    }
}
