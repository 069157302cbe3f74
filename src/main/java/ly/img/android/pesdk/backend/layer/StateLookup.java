package ly.img.android.pesdk.backend.layer;

import kotlin.jvm.functions.Function0;

import ly.img.android.pesdk.backend.layer.base.LayerBase;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.LoadState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.VideoState;

/**
 * The state model that a layer reads lazily, by index: 0 LoadState, 1 and 2 VideoState,
 * 5 TransformSettings, 8 EditorShowState; fetched from the layer's state handler when the lazy value is first read.
 */
public final class StateLookup implements Function0<Object> {
    private final LayerBase layer;
    private final int index;

    public StateLookup(LayerBase layer, int index) {
        this.layer = layer;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0:
                return layer.getStateHandler().getStateModel(LoadState.class);
            case 1:
            case 2:
                return layer.getStateHandler().getStateModel(VideoState.class);
            case 5:
                return layer.getStateHandler().getStateModel(TransformSettings.class);
            case 8:
                return layer.getStateHandler().getStateModel(EditorShowState.class);
            default:
                throw new IllegalArgumentException("No state of index " + index);
        }
    }
}
