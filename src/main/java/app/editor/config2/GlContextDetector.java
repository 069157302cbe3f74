package app.editor.config2;

/**
 * The GL object base under the name that the operations, operators, shapes and layers extend: a
 * {@link ScopeBase}, released when the render thread's context goes and rebound when it comes back.
 */
public abstract class GlContextDetector extends ScopeBase {

    @Override
    public void onRelease() {
    }
}
