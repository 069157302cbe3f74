// Stand-in for CameraX's Config (CameraX is not served): a stream spec's implementation options.
package capture;

public interface PictureCacheLoadTask {
}
