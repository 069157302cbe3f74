// Stand-in for CameraX's dual-surface processor node step (CameraX is not served): once an edge's
// settable surface is provided, the surface output made of it (the surface, its format index and
// the primary and secondary camera input infos).
package encoder;

import android.view.Surface;

import camera.OutputConfig;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ResultCombiner implements AsyncFunction<Surface, ResultCombiner.Output> {
    /** A surface output of the node: what the surface processor draws into. */
    public static final class Output {
        public final Surface surface;
        public final int format;
        public final OutputConfig primary;
        public final OutputConfig secondary;

        Output(Surface surface, int format, OutputConfig primary, OutputConfig secondary) {
            this.surface = surface;
            this.format = format;
            this.primary = primary;
            this.secondary = secondary;
        }
    }

    private final EncoderOutput edge;
    private final AudioReader surfaceSource;
    private final int format;
    private final OutputConfig primary;
    private final OutputConfig secondary;

    public ResultCombiner(EncoderOutput edge, AudioReader surfaceSource, int format, OutputConfig primary, OutputConfig secondary) {
        this.edge = edge;
        this.surfaceSource = surfaceSource;
        this.format = format;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public ListenableFuture<Output> apply(Surface surface) {
        return Futures.immediateFuture(new Output(surface, format, primary, secondary));
    }
}
