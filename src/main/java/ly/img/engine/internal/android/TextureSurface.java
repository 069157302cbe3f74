/*
 * Wraps a SurfaceTexture made on a GL texture id, plus a Surface over it that producers draw into.
 * updateTexImage latches the newest frame into that texture and returns null on success or an
 * error message. Errors go through an ErrorState kept per thread and reset on each call. release
 * takes effect only once through isReleased, and afterwards updateTexImage only reports the
 * released state.
 */
package ly.img.engine.internal.android;

import app.jalvodex.GlUtils;
import app.jalvodex.ResourceException;
import app.jalvodex.ErrorState;
import app.jalvodex.CacheRegistry;
import jalvodex.TextureSurfaceCompanion;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.Keep;

import runtime.RuntimeHelpers;

import java.util.concurrent.ConcurrentHashMap;

@Keep
public final class TextureSurface {
    private boolean isReleased;
    private final int textureId;
    private final SurfaceTexture surfaceTexture;
    private final Surface surface;
    public static final TextureSurfaceCompanion Companion = new TextureSurfaceCompanion();
    public static final String TAG = "CodecService-TextureSurface";

    public TextureSurface(int textureId, int width, int height) {
        this.textureId = textureId;
        SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
        // Producer buffers default to width by height.
        surfaceTexture.setDefaultBufferSize(width, height);
        Log.i(TAG, RuntimeHelpers.withPrefix(Integer.valueOf(getTextureId()), "SurfaceTexture created, with handle "));
        this.surfaceTexture = surfaceTexture;
        Surface surface = new Surface(this.surfaceTexture);
        Log.i(TAG, "Surface created, with handle " + getTextureId() + " isValid: " + surface.isValid());
        this.surface = surface;
    }

    public final int getTextureId() {
        return this.textureId;
    }

    public final Surface getSurface() {
        return this.surface;
    }

    public final boolean isInvalid() {
        return !this.surface.isValid();
    }

    public final boolean isReleased() {
        return this.isReleased;
    }

    public final void release() {
        if (this.isReleased) {
            return;
        }
        this.isReleased = true;
        Log.i(TAG, RuntimeHelpers.withPrefix(Integer.valueOf(this.textureId), "SurfaceTexture released, with handle "));
        // The Surface is released before the SurfaceTexture it wraps.
        this.surface.release();
        this.surfaceTexture.release();
    }

    public final String updateTexImage() {
        Object state;
        // One error state per thread
        ConcurrentHashMap cache = CacheRegistry.cache;
        Thread currentThread = Thread.currentThread();
        Object cached = cache.get(currentThread);
        if (cached == null) {
            ErrorState newState = new ErrorState();
            state = cache.putIfAbsent(currentThread, newState);
            if (state == null) {
                state = newState;
            }
        } else {
            state = cached;
        }
        ErrorState errorState = (ErrorState) state;
        // Clearing both fields stops an earlier call's error from being returned again.
        errorState.message = null;
        errorState.causeException = null;
        try {
            // Makes the catch clause for ResourceException reachable
            if (false) {
                throw (ResourceException) null;
            }
            if (isReleased()) {
                errorState.message = "Surface is already released.";
            } else if (getSurface().isValid()) {
                // A GL error left pending by earlier code is only logged and does not fail this
                // update.
                String glErrorString = GlUtils.glErrorString();
                if (glErrorString != null) {
                    Log.e("GLUtils", RuntimeHelpers.withPrefix(glErrorString, "Uncatched GLError: "));
                }
                int bindingQuery = GlUtils.textureTargets.get(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, -1);
                // A target with no binding query throws IllegalArgumentException, which the
                // generic catch turns into the UncatchedJniException message.
                if (bindingQuery == -1) {
                    String message = RuntimeHelpers.withPrefix(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, "Invalid texture target: ");
                    throw new IllegalArgumentException(message.toString());
                }
                // The current binding is read first because SurfaceTexture.updateTexImage binds
                // its texture to the external OES target, replacing whatever was bound.
                int previousBinding = GlUtils.getInteger(bindingQuery);
                String bindingError = GlUtils.glErrorString();
                this.surfaceTexture.updateTexImage();
                // Restore the binding that was active before the update
                if (bindingError == null) {
                    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, previousBinding);
                } else {
                    // If reading the old binding raised a GL error, the read value is not trusted
                    // and the binding is left as updateTexImage set it.
                    Log.e("GLUtils", RuntimeHelpers.withPrefix(bindingError, "GlError while glGetInteger in guardTextureBinding: "));
                }
            } else {
                errorState.message = "Surface is invalid.";
            }
        } catch (ResourceException ignored) {
        } catch (Exception e) {
            // Any other exception, including one from updateTexImage itself, is reported under
            // this fixed message, with the cause kept in the state.
            errorState.message = "UncatchedJniException";
            errorState.causeException = e;
        }
        // Example: on a released surface the result is the released message, which is logged and
        // returned; on a successful update the message stays null.
        String message = errorState.getMessage();
        if (message != null) {
            Log.e(TAG, message);
        }
        return message;
    }
}
