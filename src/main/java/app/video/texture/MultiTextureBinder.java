/*
 * Keeps eight 1x1 frame buffer textures with linear filtering and edge clamping, a textured quad
 * renderer, and integer arrays for texture units. bindSamplers binds the first getActiveCount
 * textures to consecutive units starting at 0. It then uploads an eight-entry sampler array in
 * which the unused slots repeat the last bound unit.
 */
package app.video.texture;

import android.opengl.GLES20;

import app.editor.config2.GlContextDetector;
import app.editor.config2.GlRect;
import app.editor.config2.GlShape;
import app.util.AppUtils;

import java.util.ArrayList;

import app.video.program.GlProgramShapeDraw;

public final class MultiTextureBinder extends GlContextDetector {
    public final GlProgramShapeDraw matrixHolder = new GlProgramShapeDraw();
    public float scaleX;
    public float scaleY;
    public int widthHint;
    public int heightHint;
    /**
     * getActiveCount raises a value of 0 or less to 1, so at least texture 0 is always bound. The
     * value must not exceed 8, the size of textures and samplerUnits.
     */
    public int activeCount;
    public final GlRect renderer;
    public final ArrayList textures;
    public final int[] textureUnits;
    /**
     * These are the unit numbers uploaded as one uniform array of exactly 8 ints.
     */
    public final int[] samplerUnits;
    public int slotsZ;
    public int slotsX;

    public MultiTextureBinder() {
        ArrayList textures = new ArrayList(8);
        for (int i = 0; i < 8; i++) {
            GlFrameBufferTexture texture = new GlFrameBufferTexture(1, 1);
            texture.setTexParameters(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
            textures.add(texture);
        }
        this.textures = textures;
        this.renderer = new GlRect(GlShape.TEXTURED_VERTICES, true);
        int[] textureUnits = new int[32];
        for (int i = 0; i < 32; i++) {
            textureUnits[i] = 0;
        }
        this.textureUnits = textureUnits;
        int[] samplerUnits = new int[8];
        int i = 0;
        while (i < 8) {
            samplerUnits[i] = 0;
            i++;
        }
        this.samplerUnits = samplerUnits;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
    }

    public final int getActiveCount() {
        return Math.max(this.activeCount, 1);
    }

    // Binds the active textures to consecutive units; unused sampler slots repeat the last bound unit.
    public final void bindSamplers(int samplerLocation, int textureLocation) {
        int imagesCount = getActiveCount();
        int i = 0;
        while (true) {
            if (i >= imagesCount) {
                break;
            }
            GlTexture2 texture = (GlFrameBufferTexture) this.textures.get(i);
            // Texture i goes to unit GL_TEXTURE0 + i, and its sampler slot records i.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
            GLES20.glBindTexture(texture.textureTarget, texture.getTextureHandle());
            AppUtils.checkGlError();
            this.samplerUnits[i] = i;
            i = i + 1;
        }
        int imagesCount2 = getActiveCount();
        // With three active textures, the array becomes {0,1,2,2,2,2,2,2}.
        while (imagesCount2 < 8) {
            this.samplerUnits[imagesCount2] = this.samplerUnits[getActiveCount() - 1];
            imagesCount2++;
        }
        // The upload always sends 8 values to samplerLocation, whatever the active count.
        GLES20.glUniform1iv(samplerLocation, 8, this.samplerUnits, 0);
    }

    @Override
    public final void onRelease() {
    }
}
