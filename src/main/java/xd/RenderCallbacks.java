package xd;

/** The GL render thread's callbacks type; GLRenderThread is one. */
public interface RenderCallbacks {
}
