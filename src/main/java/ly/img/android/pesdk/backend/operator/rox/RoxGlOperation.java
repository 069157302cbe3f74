package ly.img.android.pesdk.backend.operator.rox;

import app.video.texture.GlTexture2;

import request.OperationResult;
import request.RenderRequest;
import request.RenderResult;
import request.Request;
import request.RequestAnswer;

/**
 * A {@link RoxOperation} that renders its result into a texture.
 */
public abstract class RoxGlOperation extends RoxOperation {
    private boolean isIncomplete;

    /**
     * Renders this operation and returns the resulting texture, or null if there is none.
     * Call {@link #flagAsIncomplete} if the result is not complete.
     */
    public abstract GlTexture2 doOperation(RenderRequest requestI);

    /**
     * Called from {@link #setup()}.
     *
     * @return return true if all was ok.
     */
    public boolean glSetup() {
        return true;
    }


    /**
     * Runs {@link #glSetup()}.
     */
    @Override
    public void setup() {
        glSetup();
    }


    /**
     * Renders with {@link #doOperation(RenderRequest)} and stores the texture and the
     * completion state in the {@link RenderResult}.
     */
    @Override
    public void doOperation(RenderRequest requested, RenderResult requestResult) {
        // Reset before rendering, so a flag set in an earlier pass does not carry over into this
        // result.
        isIncomplete = false;
        final GlTexture2 texture = doOperation(requested);
        // With a null texture, the texture and state already on requestResult are left as they
        // are.
        if (texture != null) {
            ((OperationResult) requestResult).texture = texture;
            ((OperationResult) requestResult).state = 3;
        }
        // Read only after doOperation, because requestSourceAnswer calls made inside it can also
        // set isIncomplete.
        boolean complete = !isIncomplete;

        ((OperationResult) requestResult).isComplete = complete;
    }

    /**
     * Use this in {@link #doOperation(RenderRequest)} to mark the current {@link RenderResult}
     * as incomplete.
     */
    public final void flagAsIncomplete() {
        isIncomplete = true;
    }


    /**
     * @see #flagAsIncomplete()
     */
    public final boolean isIncomplete() {
        return isIncomplete;
    }

    /**
     * Also marks this operation as incomplete if the source result is incomplete.
     */
    @Override
    public RequestAnswer requestSourceAnswer(Request requestI) {
        final RequestAnswer requestAnswer = super.requestSourceAnswer(requestI);
        if (!((OperationResult) requestAnswer).isComplete) {
            isIncomplete = true;
        }

        return requestAnswer;
    }

    @Override
    public GlTexture2 requestSourceAsTextureOrNull(Request requestI) {
        OperationResult result = (OperationResult) requestSourceAnswer(requestI);
        GlTexture2 glTexture2;
        // State 1 gives null instead of the texture. The answer is recycled either way, so only
        // the texture reference outlives this call.
        if (result.state != 1) {
            glTexture2 = result.getTexture();
        } else {
            glTexture2 = null;
        }

        result.recycle();
        return glTexture2;
    }

    @Override
    public String toString() {
        return "RoxGlOperation{" +
                "id=" + getClass().getName() +
                '}';
    }
}
