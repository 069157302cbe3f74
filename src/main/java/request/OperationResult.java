package request;

import android.graphics.Bitmap;

import app.video.texture.GlTexture2;

/**
 * What an operation rendered: a texture or a bitmap, whether it is complete, and its state.
 */
public final class OperationResult implements RenderResult, RequestAnswer {
    public static final RequestPool<OperationResult> POOL = new RequestPool<>(OperationResult::new);

    public boolean isComplete = true;
    public int state;
    public GlTexture2 texture;
    public Bitmap bitmap;

    public GlTexture2 getTexture() {
        return texture;
    }

    /** Clears the result and gives it back to the pool; the texture and bitmap live on. */
    @Override
    public void recycle() {
        isComplete = true;
        state = 0;
        texture = null;
        bitmap = null;
        POOL.release(this);
    }
}
