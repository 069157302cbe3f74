/*
 * Builds a panel with two horizontal lists. One is filled from the config's font items, and its
 * selection follows the sticker config id of the active layer when that layer is an
 * ObviLixLayerSettings. The other is filled from the quick option list, and its toggle entries
 * take the layer's isObviLixInverted2 value. onAttached wires the views, adapters and
 * LegacyObviLixItemClickListener handlers; refresh later re-syncs the font selection;
 * onBeforeDetach deactivates the active ObviLix layer before the base class detaches.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import app.settings.StateHandler;

import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.ObviLixLayerSettings;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigObviLix;
import ly.img.android.pesdk.ui.model.state.UiStateObviLix;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.ObviLixItem;
import ly.img.android.pesdk.ui.panels.item.ToggleItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.utils.AnimatorEndListener;
import ly.img.android.pesdk.utils.ColorItemList;

/**
 * This panel can select the active font layout.
 */
public class LegacyObviLixOptionToolPanel extends AbstractToolPanel {
  /**
   * Field initializers run after super(stateHandler) returns, so each of these lookups happens
   * once per panel instance.
   */
  public final UiConfigObviLix uiConfigObviLix = getStateHandler().get(UiConfigObviLix.class);

  // region Settings Assets
  public final AssetConfig assetConfig = getStateHandler().get(AssetConfig.class);
  public final UiStateObviLix uiStateObviLix = getStateHandler().get(UiStateObviLix.class);
  // endregion
  public final LayerListSettings layerListSettings = getStateHandler().get(LayerListSettings.class);
  /**
   * The view and adapter fields stay null until onAttached assigns them, and the animators and
   * refresh read them without null checks, so they need onAttached to have run first.
   */
  public HorizontalListView fontListView;
  public HorizontalListView colorListView;
  public ColorItemList colorItems;
  public ItemListAdapter fontAdapter;
  public ItemListAdapter colorAdapter;
  public DataSourceIdItemList fontItems;
  /**
   * Holds the active layer only while it is an ObviLixLayerSettings; if a later check fails, it
   * keeps its previous value rather than being cleared.
   */
  public ObviLixLayerSettings layerSettings;

  /**
   * @param stateHandler The state handler of this panel
   */
  @Keep
  public LegacyObviLixOptionToolPanel(StateHandler stateHandler) {
    super(stateHandler);
  }

  @Override
  public final Animator createExitAnimator(View toolPanelView) {
    final AnimatorSet animatorSet = new AnimatorSet();

    // The whole panel fades out, but it slides down by the font list's height rather than its own.
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(toolPanelView, "alpha", 1f, 0f),
        ObjectAnimator.ofFloat(toolPanelView, "translationY", 0, fontListView.getHeight())
    );
    animatorSet.addListener(new AnimatorEndListener(toolPanelView));
    animatorSet.setDuration(300);
    return animatorSet;
  }

  @Override
  public final Animator createShowAnimator(View toolPanelView) {
    final AnimatorSet animatorSet = new AnimatorSet();

    // Only the two lists animate in, each starting one own-height below its resting place at zero
    // alpha; a 120 px font list moves from translationY 120 to 0 over 300 ms.
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(fontListView, "alpha", 0f, 1f),
        ObjectAnimator.ofFloat(colorListView, "alpha", 0f, 1f),
        ObjectAnimator.ofFloat(fontListView, "translationY", fontListView.getHeight(), 0),
        ObjectAnimator.ofFloat(colorListView, "translationY", colorListView.getHeight(), 0)
    );
    animatorSet.addListener(new AnimatorEndListener(fontListView, colorListView));
    animatorSet.setDuration(300);
    return animatorSet;
  }

  @Override
  public final void onAttached(Context context, View panelView) {
    fontItems = uiConfigObviLix.getFontItems();

    fontListView = panelView.findViewById(R.id.fontList);
    colorListView = panelView.findViewById(R.id.colorList);

    fontAdapter = new ItemListAdapter();
    fontAdapter.setItems(fontItems);
    fontAdapter.setItemClickListener(new LegacyObviLixItemClickListener(this, 1));

    // The instanceof check guards the cast; when the active layer is of another type,
    // layerSettings and the font selection are left untouched.
    if(layerListSettings.getActiveLayer() instanceof ObviLixLayerSettings) {
        layerSettings = (ObviLixLayerSettings) layerListSettings.getActiveLayer();
    }
    if(layerSettings != null) {
        String layoutName = layerSettings.getStickerConfig().getIdWithoutVersion();
        // Looks up the font item by the layer's version-less id, then casts it to ObviLixItem,
        // marks it selected and scrolls it into view.
        ObviLixItem layoutItem = (ObviLixItem) fontItems.findItem(layoutName, false);

        fontAdapter.setSelectedItem(layoutItem);
        fontListView.scrollToEntity(layoutItem);
    }

    // The color list is optional in the layout; without it, colorItems and colorAdapter stay
    // unset.
    if (colorListView != null) {
      colorItems = uiConfigObviLix.getQuickOptionList();
      colorAdapter = new ItemListAdapter();
      colorAdapter.setItems(colorItems);
      colorAdapter.setItemClickListener(new LegacyObviLixItemClickListener(this, 0)
      );
      colorListView.setAdapter(colorAdapter);

      // Each ToggleItem in the quick options mirrors the layer's isObviLixInverted2 flag; with no
      // ObviLix layer, the toggles keep their current state.
      for (Object item : colorItems) {
        if (item instanceof ToggleItem && layerSettings != null) {
          ((ToggleItem) item).setEnabled(layerSettings.isObviLixInverted2());
        }
      }
    }

    // The font adapter is attached only after its selection was set above.
    if (fontListView != null) {
      fontListView.setAdapter(fontAdapter);
    }
  }

  @Override
  public final int onBeforeDetach(final View panelView, final boolean withAnimation) {
    // Reads the active layer fresh rather than the cached field, so a layer selected after
    // onAttached is the one that gets deactivated.
    AbsLayerSettings layerSettings = getObviLixLayerSettings();
    if(layerSettings != null) {
      layerSettings.setActivated(false, true);
    }
    return super.onBeforeDetach(panelView, withAnimation);
  }

  /**
   * Returns null for any other layer type and when there is no active layer, since instanceof is
   * false for null.
   */
  public final ObviLixLayerSettings getObviLixLayerSettings() {
    AbsLayerSettings layerSettings = layerListSettings.getActiveLayer();
    if(layerSettings instanceof ObviLixLayerSettings) {
      return (ObviLixLayerSettings) layerSettings;
    }
    return null;
  }

  @Override
  public final void onDetached() {
  }

  @Override
  public final void refresh() {
    // Repeats onAttached's selection step: it reselects and scrolls to the font item matching the
    // current active layer.
    if(layerListSettings.getActiveLayer() instanceof ObviLixLayerSettings) {
        layerSettings = (ObviLixLayerSettings) layerListSettings.getActiveLayer();
        if (layerSettings != null) {
            String layoutName = layerSettings.getStickerConfig().getIdWithoutVersion();
            ObviLixItem layoutItem = (ObviLixItem) fontItems.findItem(layoutName, false);

            fontAdapter.setSelectedItem(layoutItem);
            fontListView.scrollToEntity(layoutItem);
        }
    }
  }

  @Override
  public final Class[] getHistorySettings() {
    // LayerListSettings is the only state class reported for this panel's history.
    return new Class[]{LayerListSettings.class};
  }

  @Override
  public final int getLayoutResource() {
    return R.layout.imgly_panel_tool_text_design_options;
  }
}
