// Stand-in for CameraX's CameraCaptureResult (CameraX is not served): the capture result that an
// image's packet carries along.
package config;

public interface CaptureResultData {
}
