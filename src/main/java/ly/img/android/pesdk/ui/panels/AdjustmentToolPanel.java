package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import app.settings.StateHandler;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.AdapterItem;
import ly.img.android.pesdk.ui.adapter.ItemClickListener;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigAdjustment;
import ly.img.android.pesdk.ui.panels.item.RangeItem;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.OnSeekChangeListener;
import ly.img.android.pesdk.ui.widgets.SeekSlider;

/**
 * Tool panel of the colour adjustments ("imgly_tool_adjustment"): the adjustment list, its slider
 * and its quick options (undo and redo, through PanelItemClickHandler). A tap on an adjustment
 * shows the slider at its value in ColorAdjustmentSettings, and the slider sets it; each release of
 * the slider is a step of the panel's history. The reset entry (option 14) sets every adjustment
 * back to its default. PanelActionRunnable moves the list and slider below their place.
 */
public class AdjustmentToolPanel extends AbstractToolPanel implements ItemClickListener, OnSeekChangeListener {
    public HorizontalListView adjustImageList;
    public SeekSlider seekSlider;
    public HorizontalListView quickOptionList;
    public ItemListAdapter adjustmentAdapter;
    /** The adjustment that the slider sets; null until one is tapped. */
    public RangeItem selectedItem;

    @Keep
    public AdjustmentToolPanel(StateHandler stateHandler) {
        super(stateHandler);
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.imgly_panel_tool_adjust;
    }

    @Override
    public Class[] getHistorySettings() {
        return new Class[]{ColorAdjustmentSettings.class};
    }

    @Override
    public void onAttached(Context context, View panelView) {
        adjustImageList = panelView.findViewById(R.id.optionList);
        seekSlider = panelView.findViewById(R.id.seekSlider);
        // The history's first step is the state that the panel opens on, so undo can go back to it.
        saveLocalState();
        adjustmentAdapter = new ItemListAdapter();
        adjustmentAdapter.setItems(getStateHandler().getStateModel(UiConfigAdjustment.class).adjustmentItems);
        adjustmentAdapter.itemClickListener = this;
        adjustImageList.setAdapter(adjustmentAdapter);
        // Hidden until an adjustment is tapped; the list and slider start below their place (their
        // heights are known once laid out) and the show animation brings the list in.
        seekSlider.setAlpha(0);
        seekSlider.setOnSeekBarChangeListener(this);
        adjustImageList.post(new PanelActionRunnable(this, 0));
        // The config's extra items (undo and redo) are the quick options.
        quickOptionList = panelView.findViewById(R.id.quickOptionList);
        ItemListAdapter quickOptions = new ItemListAdapter();
        quickOptions.setItems(getStateHandler().getStateModel(UiConfigAdjustment.class).extraItems);
        quickOptions.itemClickListener = new PanelItemClickHandler(this, 0);
        quickOptionList.setAdapter(quickOptions);
    }

    @Override
    public Animator createShowAnimator(View panelView) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(panelView, "alpha", 0, 1),
                ObjectAnimator.ofFloat(adjustImageList, "alpha", 0, 1),
                ObjectAnimator.ofFloat(adjustImageList, "translationY", adjustImageList.getHeight(), 0)
        );
        animatorSet.setDuration(300);
        return animatorSet;
    }

    @Override
    public void onDetached() {
        seekSlider.setOnSeekBarChangeListener(null);
    }

    @Override
    public void onItemClick(AdapterItem item) {
        RangeItem adjustment = (RangeItem) item;
        if (adjustment.getOptionId() == 14) {
            for (Object entry : getStateHandler().getStateModel(UiConfigAdjustment.class).adjustmentItems) {
                int optionId = ((RangeItem) entry).getOptionId();
                setAdjustment(optionId, optionId == 3 ? 1f : 0f);
            }
            saveLocalState();
            selectedItem = null;
            animateSlider(false);
            return;
        }
        selectedItem = adjustment;
        seekSlider.setMin(adjustment.startValue);
        seekSlider.setMax(adjustment.endValue);
        seekSlider.setValue(getAdjustment(adjustment.getOptionId()));
        animateSlider(true);
    }

    @Override
    public void onProgressChanged(SeekSlider slider, float value) {
        if (selectedItem != null) {
            setAdjustment(selectedItem.getOptionId(), value);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekSlider slider) {
        saveLocalState();
    }

    public final void animateSlider(boolean visible) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(seekSlider, "alpha", seekSlider.getAlpha(), visible ? 1 : 0),
                ObjectAnimator.ofFloat(seekSlider, "translationY", seekSlider.getTranslationY(),
                        visible ? 0 : adjustImageList.getHeight())
        );
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    /** The adjustment's value in ColorAdjustmentSettings, by its option id (the config's ids). */
    public final float getAdjustment(int optionId) {
        ColorAdjustmentSettings settings = getStateHandler().getStateModel(ColorAdjustmentSettings.class);
        switch (optionId) {
            case 3: return settings.getGamma();
            case 4: return settings.getClarity();
            case 5: return settings.getContrast();
            case 6: return settings.getSaturation();
            case 7: return settings.getBrightness();
            case 8: return settings.getTemperature();
            case 9: return settings.getHighlight();
            case 10: return settings.getExposure();
            case 11: return settings.getShadow();
            case 12: return settings.getBlacks();
            case 13: return settings.getWhites();
            case 15: return settings.getSharpness();
            default: return 0f;
        }
    }

    public final void setAdjustment(int optionId, float value) {
        ColorAdjustmentSettings settings = getStateHandler().getStateModel(ColorAdjustmentSettings.class);
        switch (optionId) {
            case 3: settings.setGamma(value); break;
            case 4: settings.setClarity(value); break;
            case 5: settings.setContrast(value); break;
            case 6: settings.setSaturation(value); break;
            case 7: settings.setBrightness(value); break;
            case 8: settings.setTemperature(value); break;
            case 9: settings.setHighlight(value); break;
            case 10: settings.setExposure(value); break;
            case 11: settings.setShadow(value); break;
            case 12: settings.setBlacks(value); break;
            case 13: settings.setWhites(value); break;
            case 15: settings.setSharpness(value); break;
        }
    }
}
