/*
 * Runs a panel that picks a focus mode from a list and sets its intensity with a slider, writing
 * both into the shared FocusSettings state model. onAttached activates the focus settings, sets
 * the slider from the stored intensity and selects the item whose focus type equals the current
 * mode. It then shows or hides the slider, and onBeforeDetach deactivates the settings again. Item
 * clicks set the mode and bring the slider in for any mode except NO_FOCUS, while slider drags
 * write intensity and raise a preview-dirty event.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import java.util.ArrayList;

import editor.FocusType;
import app.settings.StateHandler;
import ly.img.android.pesdk.backend.model.state.FocusSettings;
import ly.img.android.pesdk.ui.adapter.AdapterItem;
import ly.img.android.pesdk.ui.adapter.ItemClickListener;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigFocus;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.item.FocusItem;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.OnSeekChangeListener;
import ly.img.android.pesdk.ui.widgets.SeekSlider;
import ly.img.android.pesdk.utils.AnimatorEndListener;
import ly.img.android.pesdk.utils.ColorItemList;

public class FocusToolPanel extends AbstractToolPanel implements OnSeekChangeListener, ItemClickListener {
    public final FocusSettings focusSettings;
    /**
     * Supplies the focus options shown in the list.
     */
    public final UiConfigFocus focusConfig;
    /**
     * Assigned in onAttached; the animators and animateSlider depend on these two views.
     */
    public HorizontalListView focusList;
    public SeekSlider seekSlider;

    @Keep
    public FocusToolPanel(StateHandler stateHandler) {
        super(stateHandler);
        focusSettings = stateHandler.getStateModel(FocusSettings.class);
        focusConfig = stateHandler.getStateModel(UiConfigFocus.class);
    }

    /**
     * Same exit motion as FilterToolPanel: fade out and move down by the list height over 300 ms.
     */
    @Override
    public final Animator createExitAnimator(View panelView) {
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(panelView, "alpha", 1, 0),
                ObjectAnimator.ofFloat(panelView, "translationY", 0, focusList.getHeight())
        );
        animatorSet.addListener(new AnimatorEndListener(panelView));
        animatorSet.setDuration(300);
        return animatorSet;
    }

    @Override
    public final Animator createShowAnimator(View panelView) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(panelView, "alpha", 0, 1),
                ObjectAnimator.ofFloat(panelView, "translationY", focusList.getHeight(), 0)
        );
        animatorSet.addListener(new AnimatorEndListener(panelView));
        // Zero duration when the editor opened straight into this tool.
        boolean immediate =
                "imgly_tool_focus".equals(getStateHandler().getStateModel(UiStateMenu.class).initialToolId);
        animatorSet.setDuration(immediate ? 0 : 300);
        return animatorSet;
    }

    @Override
    public final Class[] getHistorySettings() {
        return new Class[]{FocusSettings.class};
    }

    @Override
    public final void onProgressChanged(SeekSlider seekBar, float progress) {
        FocusSettings focusSettings = this.focusSettings;
        // onAttached reads the intensity back from the same property.
        focusSettings.setIntensity(progress);
        // Raises the preview-dirty event on the layer list after each intensity change, with false
        // as its argument.
        focusSettings.getLayerList().dispatchEvent("LayerListSettings.PREVIEW_DIRTY", false);
    }

    @Override
    public final void onStartTrackingTouch(SeekSlider seekBar) {

    }

    @Override
    public final int getLayoutResource() {
        return 2131492964;
    }

    @Override
    public final void onAttached(final Context context, View panelView) {
        FocusSettings focusSettings = this.focusSettings;

        // Paired with the deactivation in onBeforeDetach.
        focusSettings.setActivated(true, true);

        seekSlider = panelView.findViewById(2131296790);
        // In NO_FOCUS mode the slider turns invisible at once, and its offset is posted so
        // getHeight is read later rather than before the view may be measured.
        if (focusSettings.getFocusMode() == FocusType.NO_FOCUS) {
            seekSlider.setAlpha(0);
            seekSlider.post(new Runnable() {
                @Override
                public void run() {
                    seekSlider.setTranslationY(seekSlider.getHeight());
                }
            });
        }

        seekSlider.setMin(0);
        seekSlider.setMax(1);
        // 0..1 in 200 steps, so one step is 0.005 of intensity.
        seekSlider.setSteps(200);
        seekSlider.setValue(focusSettings.getIntensity());
        seekSlider.setOnSeekBarChangeListener(FocusToolPanel.this);

        focusList = panelView.findViewById(2131296703);
        ItemListAdapter itemListAdapter = new ItemListAdapter();
        // If several options match the current mode the last one wins; if none match, null is
        // selected.
        FocusItem lastItem = null;

        ArrayList items = (ColorItemList) focusConfig.getOptionList();
        for (FocusItem item : (ArrayList<FocusItem>) items) {
            if (item.getFocusType() == focusSettings.getFocusMode()) {
                lastItem = item;
            }
        }

        itemListAdapter.setItems(items);
        itemListAdapter.itemClickListener = this;
        itemListAdapter.setSelectedItem(lastItem);
        focusList.setAdapter(itemListAdapter);


        // The delay is true here, so the slider starts moving only once the panel's 300 ms show
        // animation would be over.
        animateSlider(FocusType.NO_FOCUS != focusSettings.getFocusMode(), true);
    }

    @Override
    public final int onBeforeDetach(View panelView, boolean hasReceivedDetach) {
        // Deactivates focus before the base class handles the detach.
        focusSettings.setActivated(false, true);
        return super.onBeforeDetach(panelView, hasReceivedDetach);
    }

    @Override
    public final void onDetached() {
        // Unhooks the slider so later drags no longer write into FocusSettings.
        if (seekSlider != null) {
            seekSlider.setOnSeekBarChangeListener(null);
        }
    }

    @Override
    public final void onItemClick(AdapterItem item) {
        FocusItem focusItem = (FocusItem) item;
        focusSettings.setFocusMode(focusItem.getFocusType());
        // Visibility follows the mode just stored, with no start delay.
        animateSlider(focusSettings.getFocusMode() != FocusType.NO_FOCUS, false);
    }

    /**
     * Moves the slider over 300 ms between its resting place and one height below it, fading it in
     * or out. It reports the slider's resting top edge to updateStageOverlapping, or -1 when
     * hiding; delay adds a 300 ms start delay.
     */
    public final void animateSlider(boolean visible, boolean delay) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(seekSlider, "alpha", seekSlider.getAlpha(), visible ? 1 : 0),
                ObjectAnimator.ofFloat(seekSlider, "translationY", seekSlider.getTranslationY(),
                        visible ? 0 : seekSlider.getHeight())
        );

        if (visible) {
            int[] out = new int[2];
            seekSlider.getLocationOnScreen(out);
            // Screen y minus current translation is where the top sits at translationY 0; for
            // example, 1500 with 90 gives 1410.
            updateStageOverlapping((int) (out[1] - seekSlider.getTranslationY()));
        } else {
            updateStageOverlapping(-1);
        }
        animatorSet.addListener(new androidx.recyclerview.widget.s_2(new View[]{seekSlider}, 2));
        if (delay) {
            animatorSet.setStartDelay(300);
        }
        animatorSet.setDuration(300);
        animatorSet.start();
    }
}
