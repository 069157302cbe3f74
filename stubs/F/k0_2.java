// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener (CameraX is not served): told
// when the reader has an image.
package F;

public interface k0_2 {
    void b(l0_2 reader);
}
