// Stand-in for CameraX's processing Operation (CameraX is not served): one step of the capture
// pipeline, from its input to its output.
package pipeline;

public interface ProcessingStep {
    Object apply(Object input) throws Exception;
}
