package ly.img.android.pesdk.backend.ai;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for the background-removal (segmentation) engine of the optional AI module, which is
 * not served. Plain stand-in: it finds no foreground, so no mask is produced and the done callback
 * is never called; the sticker keeps its whole image. The constructor is the Kotlin defaults form
 * (flag, option, defaults mask, marker) that SegmentationHelperWrapper calls.
 */
public final class SegmentationHelper {
    private Function1<Object, ?> onSegmentationDone;

    public SegmentationHelper(boolean synchronous, Object options, int defaultsMask, Object marker) {
    }

    /** The bitmap is produced lazily by the task; without an engine it is not asked for. */
    public void lazyProcessFromBitmap(boolean async, Function0<?> bitmap) {
    }

    public void release() {
        onSegmentationDone = null;
    }

    @SuppressWarnings("unchecked")
    public void setOnSegmentationDone(Function1<?, ?> callback) {
        onSegmentationDone = (Function1<Object, ?>) callback;
    }
}
