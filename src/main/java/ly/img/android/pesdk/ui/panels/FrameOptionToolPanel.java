/*
 * Lets the user pick a frame and tune its width or opacity while the frame layer is the active
 * layer. onAttached must run first, since it fills the view and adapter fields that every click
 * and slider callback uses. A frame tap is resolved against AssetConfig's frame map and written to
 * FrameSettings. An option tap records sliderOption and fades the slider, and slider moves then
 * write scale or opacity until a release saves the state.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import app.settings.StateHandler;
import config.FrameConfig;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.FrameSettings;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.AdapterItem;
import ly.img.android.pesdk.ui.adapter.ItemClickListener;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigFrame;
import ly.img.android.pesdk.ui.panels.item.FrameItem;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.OnSeekChangeListener;
import ly.img.android.pesdk.ui.widgets.SeekSlider;

/**
 * Tool panel of the frames ("imgly_tool_frame"): UiConfigFrame's frames (a tap sets the frame in
 * FrameSettings) and its options, replace (5), width (3) and opacity (4). Width and opacity show
 * the slider, which FrameOptionAnimatorListener shows and sets when its animation ends, at the
 * frame's scale or opacity, and the slider sets that value; replace hides it.
 */
public class FrameOptionToolPanel extends AbstractToolPanel implements ItemClickListener, OnSeekChangeListener {
    /**
     * Fetched once in the constructor and shared by every callback; the view fields and
     * frameAdapter stay null until onAttached.
     */
    public final FrameSettings frameSettings;
    public final AssetConfig assetConfig;
    public final UiConfigFrame uiConfigFrame;
    public SeekSlider sliderView;
    public HorizontalListView frameListView;
    public HorizontalListView optionListView;
    public ItemListAdapter frameAdapter;
    /** The option that the slider sets: 3 (width) or 4 (opacity), 5 (replace) while it is hidden. */
    public int sliderOption = 5;

    @Keep
    public FrameOptionToolPanel(StateHandler stateHandler) {
        super(stateHandler);
        frameSettings = stateHandler.getStateModel(FrameSettings.class);
        assetConfig = stateHandler.getStateModel(AssetConfig.class);
        uiConfigFrame = stateHandler.getStateModel(UiConfigFrame.class);
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.imgly_panel_tool_frame;
    }

    @Override
    public final Class[] getHistorySettings() {
        return new Class[]{FrameSettings.class};
    }

    @Override
    public void onAttached(Context context, View panelView) {
        // Activated here and deactivated in onBeforeDetach: the frame layer is the active layer
        // while the panel is open.
        frameSettings.setActivated(true, true);
        sliderView = panelView.findViewById(R.id.seekSlider);
        frameListView = panelView.findViewById(R.id.frameList);
        optionListView = panelView.findViewById(R.id.optionList);
        // Saves the state as the panel opened, before any click or slider move can change
        // FrameSettings; later saves follow each frame change and each slider release.
        saveLocalState();

        frameAdapter = new ItemListAdapter();
        frameAdapter.setItems(uiConfigFrame.getFrameListValue());
        // Selects the entry whose id matches the current frame config, so the list opens on the
        // frame already applied.
        frameAdapter.setSelectedItem(uiConfigFrame.getFrameListValue().findItem(frameSettings.getFrameConfig().getId(), false));
        frameAdapter.itemClickListener = this;
        frameListView.setAdapter(frameAdapter);

        ItemListAdapter optionAdapter = new ItemListAdapter();
        optionAdapter.setItems(uiConfigFrame.getOptionList());
        optionAdapter.itemClickListener = this;
        optionListView.setAdapter(optionAdapter);

        sliderView.setMin(0f);
        sliderView.setMax(1f);
        // The slider starts fully transparent, so the first width or opacity tap fades it in from
        // 0.
        sliderView.setAlpha(0f);
        sliderView.setVisibility(View.INVISIBLE);
        sliderView.setOnSeekBarChangeListener(this);
    }

    @Override
    public final int onBeforeDetach(View panelView, boolean revertChanges) {
        // Deactivating before super mirrors the activation in onAttached, so the frame layer stops
        // being active as the panel closes.
        frameSettings.setActivated(false, true);
        return super.onBeforeDetach(panelView, revertChanges);
    }

    @Override
    public void onDetached() {
        // Without this, a slider still in view could keep writing scale or opacity after the panel
        // is gone.
        sliderView.setOnSeekBarChangeListener(null);
    }

    @Override
    public void onItemClick(AdapterItem item) {
        if (item instanceof FrameItem) {
            // A null result, with no matching frame config, leaves both FrameSettings and the
            // saved state unchanged.
            FrameConfig frame = (FrameConfig) ((FrameItem) item).toTask(assetConfig.getOrCreateAssetMap(FrameConfig.class));
            if (frame != null) {
                frameSettings.setFrameConfig(frame);
                saveLocalState();
            }
        } else if (item instanceof OptionItem) {
            // Recorded before the fade, so slider moves write the matching property. Tapping
            // opacity (4) with opacity 0.6 fades the slider to alpha 1 and leaves it at 0.6.
            sliderOption = ((OptionItem) item).getOptionId();
            switch (sliderOption) {
                case 3:
                    showSlider(true, frameSettings.getFrameScale());
                    break;
                case 4:
                    showSlider(true, frameSettings.getFrameOpacity());
                    break;
                default:
                    // Replace (5) or any other id hides the slider and passes its own value, so
                    // the slider keeps its position.
                    showSlider(false, sliderView.getValue());
                    break;
            }
        }
    }

    public final void showSlider(boolean visible, float value) {
        // Starting from the current alpha lets a tap during a fade reverse it smoothly; each tap
        // starts a new 300 ms animator.
        ObjectAnimator animator = ObjectAnimator.ofFloat(sliderView, "alpha", sliderView.getAlpha(), visible ? 1f : 0f);
        animator.addListener(new FrameOptionAnimatorListener(this, value));
        animator.setDuration(300);
        animator.start();
    }

    @Override
    public void onProgressChanged(SeekSlider slider, float value) {
        // While sliderOption is 5, moves change nothing.
        if (sliderOption == 3) {
            frameSettings.setFrameScale(value);
        } else if (sliderOption == 4) {
            frameSettings.setFrameOpacity(value);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekSlider slider) {
        // Saves once per drag, on release, not on each progress step.
        saveLocalState();
    }
}
