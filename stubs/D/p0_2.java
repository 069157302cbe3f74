// Stand-in for CameraX's image reader of a processing stage (CameraX is not served): counts the
// images handed to it (c, under a) and takes the newest one from the reader (f).
package D;

public class p0_2 {
    public final Object a = new Object();
    public int c;

    public void f(F.l0_2 reader) {
        l0_2 image = reader.acquireLatestImage();
        if (image != null) {
            image.close();
        }
    }
}
