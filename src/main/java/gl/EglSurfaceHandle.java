package gl;

/**
 * The type of EglHandles' context slot, which EglReleaser clears; nothing reads it.
 */
public final class EglSurfaceHandle {
}
