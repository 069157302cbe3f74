/*
 * A GL texture on the external OES target, which a SurfaceTexture and its Surface fill with
 * images. attachTexture must run with a GL texture ID before frames can flow, because it creates
 * the SurfaceTexture and the Surface. After that, frameAvailable gates updateImage, which latches
 * at most one pending frame per call. When the minification filter asks for mipmaps, an extra
 * frame buffer texture copy is kept, refreshed after each latch and bound in place of the external
 * texture. setSize clamps the buffer size to the GL viewport limit, and onRelease frees the
 * Surface and the SurfaceTexture.
 */
package app.video.texture;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.Log;
import android.view.Surface;


import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public abstract class ExternalTexture extends GlTexture2 implements Texture {
    /**
     * This is the producer side, made from surfaceTexture in attachTexture. It is null before
     * attach and after release.
     */
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public GlFrameBufferTexture mipmapTexture;
    /**
     * updateImage clears this flag atomically as it latches, so each pending frame is taken only
     * once.
     */
    public volatile AtomicBoolean frameAvailable = new AtomicBoolean(false);
    /**
     * width and height hold the buffer size after clamping by setSize. attachTexture re-applies
     * them to a new SurfaceTexture.
     */
    public int width;
    public int height;

    public ExternalTexture(int width, int height) {
        super(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        this.width = width;
        this.height = height;
    }

    // Latches the pending frame into the texture; returns false if the surface texture rejected it.
    @Override
    public final boolean updateImage() {
        // With no pending frame, nothing is latched and the method returns true.
        if (this.frameAvailable.compareAndSet(true, false)) {
            SurfaceTexture surfaceTexture = this.surfaceTexture;
            if (surfaceTexture != null) {
                Unit unit;
                try {
                    if (surfaceTexture == null) {
                        unit = null;
                    } else {
                        surfaceTexture.updateTexImage();
                        unit = Unit.INSTANCE;
                    }
                } catch (IllegalStateException e) {
                    return false;
                }
                if (unit == null) {
                    return false;
                }
                // The mipmap copy is refreshed only after a successful latch.
                onImageUpdated();
            }
        }
        // The result is also true when no frame was pending or no SurfaceTexture exists yet.
        return true;
    }

    @Override
    public final void bindTexture(int offsetX, int offsetY) {
        // Any pending frame is latched first, so the bind shows the newest image.
        updateImage();
        Unit unit = null;
        GlFrameBufferTexture glFrameBufferTexture = this.mipmapTexture;
        // When a mipmap copy exists, it is bound instead of the raw external texture, whose
        // filtering cannot use mipmaps.
        if (glFrameBufferTexture != null) {
            glFrameBufferTexture.bindTexture(offsetX, offsetY);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            super.bindTexture(offsetX, offsetY);
        }
    }

    @Override
    public final int getHeight2() {
        return this.height;
    }

    @Override
    public final int getWidth2() {
        return this.width;
    }

    @Override
    public final boolean hasNoMipmap() {
        return this.mipmapTexture == null;
    }

    @Override
    public void attachTexture(int textureID) {
        // The current filters are re-applied so that the mipmap copy is created or dropped to
        // match minFilter.
        setTexParameters(super.minFilter, super.magFilter, super.wrapS, super.wrapT);
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        // An existing SurfaceTexture is kept on re-attach. Only a missing one is created on the
        // given texture ID.
        if (surfaceTexture == null) {
            surfaceTexture = new SurfaceTexture(textureID);
            this.surfaceTexture = surfaceTexture;
        }
        int tw = this.width;
        int th = this.height;
        // Zeroing the stored size makes setSize see a change and call setDefaultBufferSize on the
        // SurfaceTexture. For example, 1920x1080 becomes 0x0 and then goes back to 1920x1080, and
        // the new buffer gets that size. A stored size of 0x0 applies nothing.
        this.width = 0;
        this.height = 0;
        setSize(tw, th);
        // The Surface is created only once and wraps whichever SurfaceTexture is current.
        if (this.surface == null) {
            this.surface = new Surface(surfaceTexture);
        }
    }

    // External textures cannot hold mipmaps, so mipmap filters are emulated through a frame buffer texture.
    @Override
    public final void setTexParameters(int minFilter, int magFilter, int wrapS, int wrapT) {
        // Each mipmap filter is replaced by its plain counterpart for the external texture; for
        // example, GL_LINEAR_MIPMAP_LINEAR becomes GL_LINEAR. Other values pass through unchanged.
        int textureParamInt = minFilter;
        switch (minFilter) {
            case GLES20.GL_NEAREST_MIPMAP_NEAREST /* 9984 */:
            case GLES20.GL_NEAREST_MIPMAP_LINEAR /* 9986 */:
                textureParamInt = GLES20.GL_NEAREST;
                break;
            case GLES20.GL_LINEAR_MIPMAP_NEAREST /* 9985 */:
            case GLES20.GL_LINEAR_MIPMAP_LINEAR:
                textureParamInt = GLES20.GL_LINEAR;
                break;
        }
        super.setTexParameters(textureParamInt, magFilter, wrapS, wrapT);
        boolean createGlBuffers = false;
        // Only the four mipmap filters enable the copy. Any other value besides GL_NEAREST and
        // GL_LINEAR logs an error and leaves no mipmap texture.
        if (minFilter != GLES20.GL_NEAREST && minFilter != GLES20.GL_LINEAR) {
            switch (minFilter) {
                case GLES20.GL_NEAREST_MIPMAP_NEAREST /* 9984 */:
                case GLES20.GL_LINEAR_MIPMAP_NEAREST /* 9985 */:
                case GLES20.GL_NEAREST_MIPMAP_LINEAR /* 9986 */:
                case GLES20.GL_LINEAR_MIPMAP_LINEAR:
                    createGlBuffers = true;
                    break;
                default:
                    Log.e("GLT", "Error: filterMode is unknown MipMap is not created and texture is maybe black.");
                    break;
            }
        }
        GlFrameBufferTexture glFrameBufferTexture;
        if (createGlBuffers) {
            glFrameBufferTexture = this.mipmapTexture;
            // An existing copy is reused. A new one starts at 1x1 and gets the full mipmap filter
            // given here.
            if (glFrameBufferTexture == null) {
                glFrameBufferTexture = new GlFrameBufferTexture(1, 1);
            }
            glFrameBufferTexture.setTexParameters(minFilter, magFilter, wrapS, wrapT);
        } else {
            // Plain filters drop the reference, so hasNoMipmap becomes true and bindTexture binds
            // the external texture itself.
            glFrameBufferTexture = null;
        }
        this.mipmapTexture = glFrameBufferTexture;
    }

    /** A new image was latched: the mipmap copy, when there is one, is rendered again from it. */
    protected void onImageUpdated() {
        generateMipmap();
    }

    @Override
    public final void generateMipmap() {
        GlFrameBufferTexture glFrameBufferTexture = this.mipmapTexture;
        if (glFrameBufferTexture != null) {
            // Without a mipmap copy, this does nothing.
            GlFrameBufferTexture.renderMipmap(glFrameBufferTexture, this);
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // The fields are cleared before the objects are released, so the fields never point at a
        // released Surface or SurfaceTexture.
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        this.surfaceTexture = null;
        Surface surface = this.surface;
        this.surface = null;
        if (surface != null) {
            surface.release();
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
    }

    public final void setSize(int width, int height) {
        // Each side is clamped separately. With a limit of 4096, a request for 8000x2000 becomes
        // 4096x2000.
        int maxViewportSize = GlTexture2.maxViewportSize.getValue();
        int w = Math.min(width, maxViewportSize);
        int h = Math.min(height, maxViewportSize);
        // Setting an unchanged size does not touch the SurfaceTexture.
        if (this.width != w || this.height != h) {
            SurfaceTexture surfaceTexture = this.surfaceTexture;
            // Before attach, only the fields are updated. attachTexture applies them later.
            if (surfaceTexture != null) {
                surfaceTexture.setDefaultBufferSize(w, h);
            }
            this.width = w;
            this.height = h;
        }
    }
}
