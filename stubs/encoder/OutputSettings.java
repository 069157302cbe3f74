// Stand-in for CameraX's SurfaceProcessorInternal (CameraX is not served): the processor a dual-surface processor node sends its surfaces to.
package encoder;

public interface OutputSettings {
    /** A surface output to draw into. */
    void onOutputSurface(Object output);
}
