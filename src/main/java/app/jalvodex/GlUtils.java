/*
 * Static OpenGL helpers that share one fair lock and a one-slot int array. getInteger writes the
 * queried value into that shared slot and copies it out while holding the lock, so concurrent
 * callers cannot overwrite each other's result. glErrorString drains the whole GL error queue into
 * one readable string. textureTargets pairs each texture target with the state name that reports
 * its current binding.
 */
package app.jalvodex;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.SparseIntArray;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.ReentrantLock;

// OpenGL helpers
public abstract class GlUtils {
    /**
     * Fairness grants the lock in arrival order. The lock guards intBuffer.
     */
    public static final ReentrantLock glLock;
    /**
     * Scratch space for glGetIntegerv. It is read and written only inside getInteger while glLock
     * is held.
     */
    public static final int[] intBuffer;
    /**
     * Keys are texture targets and values are binding query names that can be passed to
     * getInteger.
     */
    public static final SparseIntArray textureTargets;

    static {
        glLock = new ReentrantLock(true);
        intBuffer = new int[1];

        SparseIntArray sia = new SparseIntArray();
        // Texture target -> binding query for that target
        sia.put(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_BINDING_2D);
        sia.put(GLES20.GL_TEXTURE_CUBE_MAP, GLES20.GL_TEXTURE_BINDING_CUBE_MAP);
        sia.put(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES11Ext.GL_TEXTURE_BINDING_EXTERNAL_OES);
        textureTargets = sia;
    }

    // Returns null if there is no pending GL error, else the names of all pending errors in brackets
    public static String glErrorString() {
        String result = null;

        // glGetError returns and clears one error flag per call, so the loop repeats until
        // GL_NO_ERROR to collect every pending error.
        while (true) {
            int err = GLES20.glGetError();
            if (err == GLES20.GL_NO_ERROR) break;

            String errName;
            switch (err) {
                case 12288: errName = "EGL_SUCCESS"; break;
                case 12289: errName = "EGL_NOT_INITIALIZED"; break;
                case 12290: errName = "EGL_BAD_ACCESS"; break;
                case 12291: errName = "EGL_BAD_ALLOC"; break;
                case 12292: errName = "EGL_BAD_ATTRIBUTE"; break;
                case 12293: errName = "EGL_BAD_CONFIG"; break;
                case 12294: errName = "EGL_BAD_CONTEXT"; break;
                case 12295: errName = "EGL_BAD_CURRENT_SURFACE"; break;
                case 12296: errName = "EGL_BAD_DISPLAY"; break;
                case 12297: errName = "EGL_BAD_MATCH"; break;
                case 12298: errName = "EGL_BAD_NATIVE_PIXMAP"; break;
                case 12299: errName = "EGL_BAD_NATIVE_WINDOW"; break;
                case 12300: errName = "EGL_BAD_PARAMETER"; break;
                case 12301: errName = "EGL_BAD_SURFACE"; break;
                case 12302: errName = "EGL_CONTEXT_LOST"; break;
                case 1280: errName = "GL_INVALID_ENUM"; break;
                case 1281: errName = "GL_INVALID_VALUE"; break;
                case 1282: errName = "GL_INVALID_OPERATION"; break;
                case 1283: errName = "GL_STACK_OVERFLOW"; break;
                case 1284: errName = "GL_STACK_UNDERFLOW"; break;
                case 1285: errName = "GL_OUT_OF_MEMORY"; break;
                case 1286: errName = "GL_INVALID_FRAMEBUFFER_OPERATION"; break;
                case 1287: errName = "GL_CONTEXT_LOST"; break;
                default:
                    // Unlisted codes are shown in hex. For example, 1288 becomes "UNKONWN GL
                    // ERROR: 0x508".
                    errName = "UNKONWN GL ERROR: 0x" + Integer.toHexString(err);
                    break;
            }

            if (result == null) {
                result = errName;
            } else {
                // For example, 1280 followed by 1285 yields "[GL_INVALID_ENUM, GL_OUT_OF_MEMORY]"
                // once wrapped below.
                result = result + ", " + errName;
            }
        }

        return result != null ? "[" + result + "]" : null;
    }

    // Reads an integer GL state value while holding the GL lock
    public static int getInteger(int pname) {
        ReentrantLock lock = glLock;
        lock.lock();
        try {
            // The value is returned from inside the try, so it is read from the shared slot before
            // finally releases the lock.
            GLES20.glGetIntegerv(pname, intBuffer, 0);
            return intBuffer[0];
        } finally {
            lock.unlock();
        }
    }
}
