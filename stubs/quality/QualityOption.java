// Stand-in for CameraX's encoder factory (CameraX is not served): the stand-in recorder writes its file without encoders.
package quality;

public interface QualityOption {
}
