package surfacetexture;

import renderer.CameraRenderer;

/**
 * The camera preview's external (OES) texture: the camera writes frames into its surface texture,
 * and the preview view's renderer draws them.
 */
public class ExternalTexture extends app.video.texture.ExternalTexture {
    /** The renderer that draws this texture (set once the texture is bound). */
    public CameraRenderer renderer;

    public ExternalTexture() {
        super(0, 0);
    }

    /** Creates the GL texture, which attaches the surface texture to it (on the GL thread). */
    public void bind() {
        makeCurrent();
    }
}
