/*
 * Wraps a single GL processing step. process runs initialize lazily, records which input texture
 * arrived, marks the result dirty when that input changes, and then hands the texture to the
 * subclass's doOperation. onRelease resets the setup flag, so initialize runs again on the next
 * process call.
 */
package gl.operation;

import app.video.texture.GlTexture2;

import app.settings.StateHandler;

import app.editor.config2.GlContextDetector;

public abstract class GlOperation extends GlContextDetector {
    public volatile boolean dirty = true;
    public boolean needsSetup = true;

    public int width;
    public int height;

    /**
     * Both start at -1, which differs from the 0 used for a null texture.
     */
    public int lastKey = -1;
    public long lastSourceId = -1;

    public final GlTexture2 process(GlTexture2 texture2) {
        if (this.needsSetup) {
            initialize();
            this.needsSetup = false;
        }
        // A null texture counts as key 0 and sourceId 0, so successive null inputs do not mark the
        // result dirty.
        int key = texture2 == null ? 0 : texture2.getKey();
        long sourceId = texture2 == null ? 0 : texture2.sourceId;

        // A different input texture invalidates the previous result
        if (this.lastSourceId != sourceId || lastKey != key) {
            dirty = true;
        }
        this.lastKey = key;
        this.lastSourceId = sourceId;

        return doOperation(texture2);
    }

    public abstract GlTexture2 doOperation(GlTexture2 gl2Texture);

    public abstract void bindStateHandler(StateHandler stateHandler);

    public abstract void initialize();

    @Override
    public final void onRelease() {
        this.needsSetup = true;
    }

    @Override
    public final String toString() {
        return "GlOperation{" + "id=" + getClass().getName() + '}';
    }
}
