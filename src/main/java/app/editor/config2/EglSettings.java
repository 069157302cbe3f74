package app.editor.config2;

/**
 * The EGL settings that the render thread's context helper is made with; the helper reads none of
 * them yet.
 */
public final class EglSettings {
}
