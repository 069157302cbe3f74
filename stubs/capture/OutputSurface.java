// Stand-in for CameraX's CameraInternal (CameraX is not served): a camera that a dual-surface processor node takes its input from.
package capture;

public class OutputSurface {
}
