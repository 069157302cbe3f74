/*
 * Runs one of several background loads, chosen by kind: preloading a text layer's font and then
 * running its layer action, preloading a font asset, or building the content of an
 * ImageSourceView. In the view case, the view's current ImageSourceState is fetched on the main
 * thread while the worker waits. The content (drawable, state-list drawable or bitmap) is then
 * built on the worker and handed back through ImageSourceView.applyContentFromWorker. payload must
 * have the type that kind expects, or the cast in run throws.
 */
package ly.img.android.pesdk.backend.layer;

import android.util.Log;

import geometry.Dimensions;

import app.sticker.config.FontSpec;

import license.SettingsMode;

import ly.img.android.pesdk.backend.decoder.ImageSource.ImageFileFormat;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.panels.item.BranchingFunction;
import ly.img.android.pesdk.ui.widgets.ImageSourceState;
import ly.img.android.pesdk.ui.widgets.ImageSourceView;
import ly.img.android.pesdk.utils.PictureCacheLoadTask;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class LayerLoadTask extends PictureCacheLoadTask {
    /**
     * Its type depends on kind: a TextLayerRenderer for 0, a FontSpec for 1, and an
     * ImageSourceView for any other value.
     */
    public final Object payload;
    public final int kind;

    /**
     * Shortcut for kind 1, the font-asset preload.
     */
    public LayerLoadTask(FontSpec asset, String groupId) {
        super(groupId);
        kind = 1;
        payload = asset;
    }

    public LayerLoadTask(String groupId, int kind, Object payload) {
        super(groupId);
        this.kind = kind;
        this.payload = payload;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                TextLayerRenderer layer = (TextLayerRenderer) payload;
                // The font preload finishes before the layer action starts, because both run in
                // order on this thread.
                layer.textSettings.getStickerConfig().font.preload();
                new LayerActionRunnable(layer, 0).execute();
                break;
            }
            case 1: {
                Log.e("ImgLySdk", "Preload FontAsset");
                ((FontSpec) payload).preload();
                break;
            }
            default: {

                ImageSourceView imageSourceView = (ImageSourceView) payload;
                BranchingFunction branchingFunction = new BranchingFunction(imageSourceView, 2);
                // Blocks this worker until the main thread has produced the view's current state.
                // A null state, or a state without a source, applies nothing.
                ImageSourceState state = (ImageSourceState) ThreadUtils.runOnMainThreadAndWait(branchingFunction);
                if (state != null) {

                    ImageSource source = state.source;
                    if (source != null) {

                        Dimensions size = state.getSize();
                        // Content is built only when the state's size is valid. Otherwise the
                        // state is applied exactly as fetched.
                        if (!size.isEmpty()) {
                            // GIF sources in views whose sourceType is not SettingsMode.PESDK keep
                            // the source's own drawable. Stateful sources get a state-list
                            // drawable built for the size. All other sources are rendered to a
                            // bitmap of that size using the view's current drawable state.
                            boolean isGifStickerMode = imageSourceView.sourceType != SettingsMode.PESDK
                                                       && source.getImageFormat() ==
                                                          ImageFileFormat.GIF;
                            boolean isStateful = source.isStateful();

                            if (isGifStickerMode) {
                                state = new ImageSourceState(
                                    imageSourceView,
                                    state.id,
                                    0,
                                    null,
                                    source.getDrawable(),
                                    source);
                            } else if (isStateful) {
                                state = new ImageSourceState(
                                    imageSourceView,
                                    state.id,
                                    0,
                                    null,
                                    source.createStateListDrawable(size), source);
                            } else {
                                state = new ImageSourceState(
                                    imageSourceView,
                                    state.id,
                                    0,
                                    source.getBitmap(size.width, size.height, true,
                                                     imageSourceView.getDrawableState()), null,
                                    source);
                            }

                        }

                        // Called for every state that has a source, whether the state was rebuilt
                        // above or kept as fetched.
                        ImageSourceView.applyContentFromWorker(state, imageSourceView);
                    }
                }
                break;
            }
        }
    }
}
