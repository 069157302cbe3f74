/*
 * Shows a font picker for the active text layer as two lists, a horizontal strip and an expandable
 * vertical list, each with its own adapter and both sharing one selection. onAttached binds the
 * views, fills both adapters, marks the current font of an active TextLayerSettings and scrolls
 * the strip to it. onItemClick, called by either adapter, syncs both selections and stores the
 * font key in UiStateText. If a text layer is active, it also writes the resolved FontSpec into
 * that layer's sticker config and dispatches a config change.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import app.sticker.config.FontSpec;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.AdapterItem;
import ly.img.android.pesdk.ui.adapter.ItemClickListener;
import ly.img.android.pesdk.ui.adapter.m_2;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.model.state.UiStateText;
import ly.img.android.pesdk.ui.panels.item.FontItem;
import ly.img.android.pesdk.ui.widgets.DraggableExpandView;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.VerticalListView;
import ly.img.android.pesdk.utils.F_2;
import app.settings.StateHandler;

public class TextFontOptionToolPanel extends AbstractToolPanel implements ItemClickListener {
   public HorizontalListView fontListView;
   public VerticalListView expandedFontListView;
   /**
    * Both adapters are created anew on each onAttached; this one backs fontListView, the vertical
    * one backs expandedFontListView.
    */
   public m_2 horizontalAdapter;
   public m_2 verticalAdapter;
   /**
    * Holds the vertical list; it is closed on every item click and before detach.
    */
   public DraggableExpandView expandView;
   public final UiStateText uiStateText;
   public final AssetConfig assetConfig;
   public final UiConfigText uiConfigText;
   public final LayerListSettings layerListSettings;

   @Keep
   public TextFontOptionToolPanel(StateHandler stateHandler) {
      super(stateHandler);
      this.uiStateText = (UiStateText) stateHandler.getModel(UiStateText.class);
      this.assetConfig = (AssetConfig) stateHandler.getModel(AssetConfig.class);
      this.uiConfigText = (UiConfigText) stateHandler.getModel(UiConfigText.class);
      this.layerListSettings = (LayerListSettings) stateHandler.getModel(LayerListSettings.class);
   }

   @Override
   public final Animator createExitAnimator(View view) {
      AnimatorSet set = new AnimatorSet();
      set.playTogether(ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0F, 0.0F}),
            ObjectAnimator.ofFloat(view, "translationY", new float[]{0.0F, this.fontListView.getHeight()}));
      set.addListener(new F_2(view));
      set.setDuration(300L);
      return set;
   }

   @Override
   public final Animator createShowAnimator(View view) {
      AnimatorSet set = new AnimatorSet();
      Animator[] animators = new Animator[5];
      animators[0] = ObjectAnimator.ofFloat(this.fontListView, "alpha", new float[]{0.0F, 1.0F});
      animators[1] = ObjectAnimator.ofFloat(this.expandedFontListView, "alpha", new float[]{0.0F, 1.0F});
      View listView = this.fontListView;
      animators[2] = ObjectAnimator.ofFloat(listView, "translationY", new float[]{listView.getHeight(), 0.0F});
      animators[3] = ObjectAnimator.ofFloat(this.expandView, "alpha", new float[]{0.0F, 1.0F});
      View expand = this.expandView;
      animators[4] = ObjectAnimator.ofFloat(expand, "translationY", new float[]{expand.getHeight() / 2.0F, 0.0F});
      set.playTogether(animators);
      set.addListener(new F_2(this.fontListView, this.expandedFontListView));
      set.setDuration(300L);
      return set;
   }

   @Override
   public final void onAttached(Context context, View view) {
      this.fontListView = (HorizontalListView) view.findViewById(R.id.pesdk_text_tool_panel_font_selector);
      this.expandView = (DraggableExpandView) view.findViewById(R.id.pesdk_text_tool_panel_scroll_view_wrap);
      this.expandedFontListView = (VerticalListView) view.findViewById(R.id.pesdk_text_tool_panel_expand_list_view);
      // Only TextLayerSettings counts as a text layer; any other or null active layer leaves no
      // font selected.
      AbsLayerSettings settings = this.layerListSettings.activeLayer;
      FontItem selectedFont = null;
      TextLayerSettings textSettings;
      if (settings instanceof TextLayerSettings) {
         textSettings = (TextLayerSettings) settings;
      } else {
         textSettings = null;
      }

      this.verticalAdapter = new m_2();
      m_2 horizontal = this.horizontalAdapter = new m_2();
      UiConfigText config = this.uiConfigText;
      // The two adapters are filled from different sources, the font list and the font preview
      // list. The selected font is looked up only in the font list.
      horizontal.setItems(config.getFontList());
      this.verticalAdapter.setItems(config.I());
      if (textSettings != null) {
         // The lookup uses the layer's font id; if it finds nothing, selectedFont stays null and
         // the scroll below is skipped.
         selectedFont = (FontItem) config.getFontList().findItem(textSettings.getStickerConfig().font.getId(), false);
         this.horizontalAdapter.setSelectedItem(selectedFont);
         this.verticalAdapter.setSelectedItem(selectedFont);
         // FontSpec.currentStyle is a static field, so the layer's text set here is visible beyond
         // this panel.
         FontSpec.currentStyle = textSettings.getStickerConfig().text;
      }

      m_2 horizontalList = this.horizontalAdapter;
      // Both adapters report clicks to this panel. They differ only in their isVertical flag.
      horizontalList.itemClickListener = this;
      m_2 verticalList = this.verticalAdapter;
      verticalList.itemClickListener = this;
      horizontalList.isVertical = false;
      verticalList.isVertical = true;
      this.fontListView.setAdapter(horizontalList);
      this.expandedFontListView.setAdapter(this.verticalAdapter);
      // Scrolls the horizontal list to the selected font's index in the font list.
      if (selectedFont != null) {
         // The index comes from the same font list that filled the horizontal adapter, so it
         // matches the strip's positions.
         int position = config.getFontList().indexOf(selectedFont);
         this.fontListView.scrollToPosition(position);
      }
   }

   @Override
   public final int onBeforeDetach(View view, boolean revertChanges) {
      // Returns the base class result unchanged, after also closing the expand view.
      int result = super.onBeforeDetach(view, revertChanges);
      this.expandView.animateClose();
      return result;
   }

   @Override
   public final void onItemClick(AdapterItem item) {
      // Every clicked item must be a FontItem, or the cast throws.
      FontItem font = (FontItem) item;
      // The selection goes to both adapters, so the strip and the expanded list agree whichever
      // one was clicked.
      this.expandView.animateClose();
      this.horizontalAdapter.setSelectedItem(font);
      this.verticalAdapter.setSelectedItem(font);
      this.fontListView.scrollToEntity(font);
      // The font key is stored in UiStateText even when no text layer is active.
      this.uiStateText.fontId = font.getKey();
      AbsLayerSettings settings = this.layerListSettings.activeLayer;
      TextLayerSettings textSettings;
      if (settings instanceof TextLayerSettings) {
         textSettings = (TextLayerSettings) settings;
      } else {
         textSettings = null;
      }

      if (textSettings != null) {
         // The FontSpec is written into the layer's sticker config itself, and the CONFIG event
         // follows that write.
         textSettings.getStickerConfig().font = (FontSpec) font.toTask(this.assetConfig.getOrCreateAssetMap(FontSpec.class));
         textSettings.dispatchStateChange("TextLayerSettings.CONFIG", false);
      }
   }

   @Override
   public final int getHistoryLevel() {
      return 2;
   }

   @Override
   public final Class[] getHistorySettings() {
      // Undo history covers LayerListSettings, which holds the text layer whose font changes.
      return new Class[]{LayerListSettings.class};
   }

   @Override
   public final int getLayoutResource() {
      return R.layout.pesdk_tool_panel_text_font_selector_option;
   }

   @Override
   public final void onDetached() {
   }
}
