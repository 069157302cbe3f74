// Stand-in for CameraX's ImageAnalysis.Analyzer (CameraX is not served): handed each image of the
// analysis stream.
package D;

public interface K_2 {
    void a(B0_2 frame);
}
