package xd;

/**
 * The EGL context factory that a render thread's EGL helper is given (GLRenderThread makes and
 * destroys its contexts itself).
 */
public class ContextFactory {
}
