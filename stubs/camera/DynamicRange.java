// Stand-in for CameraX's DynamicRange (CameraX is not served): the dynamic range of a stream spec.
package camera;

public final class DynamicRange {
}
