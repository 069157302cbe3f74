package renderer;

import ly.img.android.pesdk.backend.operator.rox.RenderListener;

/**
 * The render listener of an operator: asked to render again when an operation of its chain turns
 * dirty.
 */
public interface RenderNotifier extends RenderListener {
    void requestRender(boolean force);
}
