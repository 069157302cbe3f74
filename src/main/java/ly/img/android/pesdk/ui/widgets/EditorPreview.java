package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.List;

import app.matrix.PooledMatrix;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.utils.PictureCacheLoadTask;
import ly.img.android.pesdk.utils.TouchGesture;
import re.EditorTextureView;

/**
 * The editor's stage, the view that shows the image (the editor activity finds it as its
 * preview). Its size is the area that the image is fitted into (EditorShowState's view rect); the
 * layers get that size and the image's rect, and every touch on it goes, in image coordinates, to
 * the active layer, or, when none is active or a down lands beside the active (non-UI) layer, to
 * the top layer that responds to it, which becomes the active one.
 */
public class EditorPreview extends EditorTextureView {

    public EditorPreview(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        EditorShowState showState = getShowState();
        showState.viewRect.set(0, 0, width, height);
        showState.refreshTransform(false);
        showState.dispatchEvent("EditorShowState.CHANGE_SIZE", false);
        new LayerSizeTask(this).schedule();
    }

    /**
     * Hands the layers the view's size and the image's rect, which the show state gives off the
     * main thread only; layers made later get them when they are made.
     */
    static final class LayerSizeTask extends PictureCacheLoadTask {
        private final EditorPreview view;

        LayerSizeTask(EditorPreview view) {
            super("EditorPreview.LAYER_SIZE");
            this.view = view;
        }

        @Override
        public void run() {
            EditorShowState showState = view.getShowState();
            Rect imageRect = showState.getImageRect();
            Rect viewRect = showState.viewRect;
            LayerListSettings layers = view.stateHandler.getStateModel(LayerListSettings.class);
            for (AbsLayerSettings settings : layers.getLayerSettingsList()) {
                settings.getLayer().onSizeChanged(viewRect.width(), viewRect.height());
                settings.getLayer().setImageRect(imageRect);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PooledMatrix imageToView = getShowState().getTransformMatrix();
        PooledMatrix viewToImage = imageToView.inverted();
        imageToView.recycle2();
        TouchGesture gesture = TouchGesture.obtain(event, viewToImage, false);
        viewToImage.recycle2();

        LayerListSettings layers = stateHandler.getStateModel(LayerListSettings.class);
        AbsLayerSettings target = layers.activeUILayer != null ? layers.activeUILayer : layers.activeLayer;
        // A down beside the selected (non-UI) layer goes to the top layer under the finger, if any.
        boolean beside = layers.activeUILayer == null && target != null
                && event.getActionMasked() == MotionEvent.ACTION_DOWN && !target.getLayer().doRespondOnClick(gesture);
        if ((target == null || beside) && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            List<AbsLayerSettings> list = layers.getLayerSettingsList();
            AbsLayerSettings selected = target;
            target = null;
            for (int i = list.size() - 1; i >= 0 && target == null; i--) {
                AbsLayerSettings settings = list.get(i);
                if (settings.isSelectable() && settings.getLayer().doRespondOnClick(gesture)) {
                    target = settings;
                    layers.selectLayer(settings);
                }
            }
            if (target == null) {
                target = selected;
            }
        }
        if (target != null) {
            target.getLayer().onMotionEvent(gesture);
        }
        gesture.recycle();
        return true;
    }

    /** A frame clears the view to black; the stage draws neither the image nor the layers. */
    @Override
    public void prepareFrame() {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
