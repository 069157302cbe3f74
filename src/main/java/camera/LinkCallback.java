package camera;

import android.util.Log;

import com.google.common.util.concurrent.FutureCallback;

import encoder.EncoderOutput;
import encoder.OutputSettings;

import share.ShareHandler;

/**
 * The dual-surface processor node's callbacks (CameraX's, under the name ShareHandler gives them):
 * kind 7 hands a made surface output to the node's surface processor, or logs that it could not
 * be made.
 */
public final class LinkCallback implements FutureCallback<Object> {
    private final int kind;
    private final ShareHandler node;
    private final EncoderOutput edge;

    public LinkCallback(int kind, ShareHandler node, EncoderOutput edge) {
        this.kind = kind;
        this.node = node;
        this.edge = edge;
    }

    @Override
    public void onSuccess(Object output) {
        ((OutputSettings) node.primary).onOutputSurface(output);
    }

    @Override
    public void onFailure(Throwable error) {
        Log.w("DualSurfaceProcessorNode", "Downstream node failed to provide Surface.", error);
    }
}
