/*
 * Runs the text-entry panel for ObviLix layers. onAttached binds the views, fills the input from
 * the active ObviLixLayerSettings or from a saved draft, and starts listening for global layouts.
 * onGlobalLayout then keeps the header inside the visible screen area and sizes the input's line
 * count to fit the space left. onBeforeDetach stops that listener and hides the keyboard; unless
 * changes are reverted, it writes the trimmed text back by updating or creating a layer, or by
 * removing the edited layer when the text is empty. onDetached keeps the raw input as lastText and
 * clears the header offset, and every callback relies on fields that onAttached sets first.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Keep;

import license.AppContext;
import geometry.PooledRect;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.CanvasSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.ObviLixLayerSettings;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.model.state.UiConfigObviLix;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.model.state.UiStateObviLix;
import ly.img.android.pesdk.utils.AnimatorEndListener;
import app.reflect.CallableMember;
import app.settings.StateHandler;
import app.obvilix.fonts.TextLayout;
import textinput.TextLengthFilter;
import textinput.TextMeasure;
import app.panel.ViewUtils;

public class ObviLixToolPanel extends AbstractToolPanel implements ViewTreeObserver.OnGlobalLayoutListener,
      TextView.OnEditorActionListener {
   /**
    * The layer being edited, or null when no ObviLixLayerSettings was active at attach; null
    * selects the create branch in onBeforeDetach.
    */
   public ObviLixLayerSettings layerSettings;
   public View contentHolder;
   public EditText textInput;
   /**
    * Built in onAttached with the input's typeface and size. Its cached font metrics give the line
    * height used by onGlobalLayout.
    */
   public TextMeasure textMeasure;
   public View panelView;
   public View headerView = null;
   public View scrollContainer = null;
   /**
    * Untrimmed text from the last onDetached, kept across attachments of this panel instance; it
    * starts empty, so the first attach shows no draft.
    */
   public String lastText = "";
   public final UiStateObviLix uiStateObviLix;
   public final LayerListSettings layerListSettings;

   @Keep
   public ObviLixToolPanel(StateHandler stateHandler) {
      super(stateHandler);
      UiConfigObviLix uiConfigObviLix = stateHandler.obtain(UiConfigObviLix.class);
      this.uiStateObviLix = stateHandler.obtain(UiStateObviLix.class);
      this.layerListSettings = stateHandler.obtain(LayerListSettings.class);
   }

   @Override
   public final Animator createExitAnimator(View view) {
      AnimatorSet set = new AnimatorSet();
      set.playTogether(ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0F, 0.0F}),
            ObjectAnimator.ofFloat(view, "translationY", new float[]{0.0F, view.getHeight()}));
      set.addListener(new AnimatorEndListener(view));
      set.setDuration(300L);
      return set;
   }

   @Override
   public final Animator createShowAnimator(View view) {
      AnimatorSet set = new AnimatorSet();
      Animator[] animators = new Animator[2];
      animators[0] = ObjectAnimator.ofFloat(this.contentHolder, "alpha", new float[]{0.0F, 1.0F});
      View holder = this.contentHolder;
      animators[1] = ObjectAnimator.ofFloat(holder, "translationY", new float[]{holder.getHeight(), 0.0F});
      set.playTogether(animators);
      set.addListener(new AnimatorEndListener(this.contentHolder));
      set.setDuration(300L);
      set.addListener(new ToolPanelAnimatorListener(this, 2));
      return set;
   }

   @Override
   public final void onAttached(Context context, View view) {
      this.panelView = view;
      this.headerView = view.getRootView().findViewById(R.id.pesdk_panel_header);
      this.textInput = (EditText) view.findViewById(R.id.pesdk_text_tool_panel_text_input);
      this.contentHolder = view.findViewById(R.id.pesdk_text_color_option_content_holder);
      this.scrollContainer = view.findViewById(R.id.pesdk_color_option_scroll_container);
      // The input starts as a five-line multi-line field; onGlobalLayout later replaces its min
      // and max lines with a count that fits the available height.
      this.textInput.setSingleLine(false);
      this.textInput.setLines(5);
      // setFilters replaces any filters from the layout, so TextLengthFilter is the only filter on
      // the input.
      InputFilter[] filters = new InputFilter[]{new TextLengthFilter()};
      this.textInput.setFilters(filters);
      // An active text-design layer is edited in place. Anything else starts with empty
      // text, and a new layer is created on detach.
      AbsLayerSettings settings = this.layerListSettings.activeLayer;
      String text;
      if (settings instanceof ObviLixLayerSettings) {
         ObviLixLayerSettings obviLixSettings = (ObviLixLayerSettings) settings;
         this.layerSettings = obviLixSettings;
         // Reads the current text of the selected layer
         text = obviLixSettings.getText();
      } else {
         this.layerSettings = null;
         text = "";
      }

      // An edited layer shows its stored text. Otherwise a non-empty draft saved by onDetached is
      // restored, so reopening the panel shows what was typed.
      String initialText = this.layerSettings == null && !this.lastText.isEmpty() ? this.lastText : text;
      this.textInput.setText(initialText);
      EditText input = this.textInput;
      // Places the cursor after the last character; for example, the text "Hi" gives selection 2.
      input.setSelection(input.getText().toString().length());
      // panelView is already set at the top of this method, so the global layout listener can
      // register here.
      this.setLayoutListening(true);
      // The paint mirrors the input's typeface and text size, so its font metrics match what the
      // EditText draws.
      Paint paint = (this.textMeasure = new TextMeasure()).paint;
      paint.setTypeface(this.textInput.getTypeface());
      paint.setTextSize(this.textInput.getTextSize());
   }

   @Override
   public final int onBeforeDetach(View view, boolean revertChanges) {
      super.onBeforeDetach(view, revertChanges);
      if (this.contentHolder != null) {
         AnimatorSet set = new AnimatorSet();
         Animator[] animators = new Animator[1];
         View holder = this.contentHolder;
         // contentHolder slides from its current offset down by its measured height, while the end
         // listener is attached to the panel view rather than the holder.
         animators[0] = ObjectAnimator.ofFloat(holder, "translationY",
               new float[]{holder.getTranslationY(), this.contentHolder.getMeasuredHeight()});
         set.playTogether(animators);
         set.addListener(new AnimatorEndListener(view));
         set.setDuration(300L);
         set.start();
      }

      // The listener is removed before the keyboard hides, so the layout change from hiding it no
      // longer reaches onGlobalLayout; header and input offsets are reset here.
      this.setLayoutListening(false);
      this.setKeyboardVisible(false);
      // When revertChanges is true, no layer is created, changed or removed.
      if (!revertChanges) {
         EditText input = this.textInput;
         if (input != null) {
            // Text is trimmed before it is stored; for example, "  Hi \n" is saved as "Hi", and
            // input made only of whitespace counts as empty.
            String text = input.getText().toString().trim();
            boolean empty = text.trim().isEmpty();
            LayerListSettings layerList = this.layerListSettings;
            if (!empty) {
               ObviLixLayerSettings current = this.layerSettings;
               UiStateObviLix uiState = this.uiStateObviLix;
               // With no layer being edited, a new one is built from the TextLayout that
               // AssetConfig returns for UiStateObviLix.getDefaultLayoutId().
               if (current == null) {
                  Object[] arguments = new Object[1];
                  StateHandler stateHandler = this.getStateHandler();
                  UiStateObviLix design = stateHandler.getModel(UiStateObviLix.class);
                  // The layout asset becomes the single constructor argument that createSettings
                  // receives for the new layer.
                  arguments[0] = stateHandler.getModel(AssetConfig.class).getAssetOrThrow(TextLayout.class, design.getDefaultLayoutId());
                  ObviLixLayerSettings newSettings = stateHandler.createSettings(
                        ObviLixLayerSettings.class, arguments);
                  newSettings.setText(text);
                  // A new layer takes its default text color from UiStateObviLix.
                  newSettings.setColor(uiState.getDefaultTextColor());
                  // Both branches add the new layer. They differ only in selecting it or saving
                  // the end state.
                  if (stateHandler.getModel(CanvasSettings.class).getAutoSelectSprites()) {
                     layerList.addLayer(newSettings);
                     layerList.selectLayer(newSettings);
                  } else {
                     layerList.addLayer(newSettings);
                     this.saveEndState();
                  }
               } else {
                  // Editing keeps the same layer object: only its text changes, and then the layer
                  // is selected again.
                  current.setText(text);
                  layerList.selectLayer(this.layerSettings);
               }
            } else {
               ObviLixLayerSettings current = this.layerSettings;
               if (current != null) {
                  // Clearing the text of an edited layer deletes that layer. With no edited layer,
                  // empty input adds nothing.
                  layerList.removeLayer(current);
               }
            }
         }
      }

      return 300;
   }

   @Override
   public final void onDetached() {
      EditText input = this.textInput;
      // The untrimmed text is saved even after a revert, so a reopened panel with no active layer
      // can show the draft again.
      this.lastText = input != null ? input.getText().toString() : "";
      View view = this.panelView;
      View header = null;
      View rootView;
      if (view != null) {
         rootView = view.getRootView();
      } else {
         rootView = null;
      }

      if (rootView != null) {
         // The header is looked up again from the root view, not taken from headerView, and the
         // offset that onGlobalLayout gave it is cleared.
         header = rootView.findViewById(R.id.pesdk_panel_header);
      }

      if (header != null) {
         header.setTranslationY(0.0F);
      }
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      // Any editor action closes this tool by popping it from the menu state, and the action is
      // always reported as handled.
      this.getStateHandler().getModel(UiStateMenu.class).popTool();
      return true;
   }

   // Keeps the header inside the visible area and fits the input's line count to the remaining height
   @Override
   public final void onGlobalLayout() {
      View view = this.panelView;
      if (view != null) {
         // visibleBounds comes from a pool and is handed back by PooledRect.recycle at the end of
         // this method, so it must not be kept past that point.
         Rect visibleBounds = ViewUtils.getVisibleBounds(view.getRootView());
         int[] location = new int[2];
         this.panelView.getLocationOnScreen(location);
         int y = location[1];
         int top = visibleBounds.top;
         if (y < top) {
            location[1] = y + top;
         }

         if (this.textInput != null && this.headerView != null) {
            View container = this.scrollContainer;
            if (container != null) {
               // The scroll container gets the visible height minus the header; for example, 1200
               // visible and 150 header gives 1050.
               container.getLayoutParams().height = visibleBounds.height() - this.headerView.getHeight();
               this.scrollContainer.invalidate();
               float headerTop = ViewUtils.getScreenY(this.headerView);
               float headerBottom = this.headerView.getHeight() + headerTop;
               // The header moves up by how far its bottom passes the visible bottom; for example,
               // a bottom of 1500 against 1100 gives translationY -400, and no overlap gives 0.
               float overflow = headerBottom - visibleBounds.bottom;
               this.headerView.setTranslationY(-Math.max(0.0F, overflow));
               com.bumptech.glide.c_2.m(visibleBounds, this.headerView.getTranslationY() + headerTop,
                     this.headerView.getTranslationY() + headerBottom);
               float containerTop = ViewUtils.getScreenY(this.scrollContainer);
               // Only when the header's top lies in the upper half of the visible area is the
               // container pushed down below the header's untranslated bottom.
               if (headerTop < visibleBounds.centerY()) {
                  this.scrollContainer.setTranslationY(Math.max(0.0F, headerBottom - containerTop));
               }

               float availableHeight = visibleBounds.height() - this.headerView.getHeight();
               TextMeasure measure = this.textMeasure;
               Paint.FontMetrics fontMetrics = measure.fontMetrics;
               // Font metrics are read from the paint once and then cached on the TextMeasure.
               if (fontMetrics == null) {
                  fontMetrics = measure.paint.getFontMetrics();
                  measure.fontMetrics = fontMetrics;
               }

               // The line count is the available height divided by one line's height (bottom minus
               // the negative ascent), with a minimum of 1; for example, 1050 / 60 gives 17 lines.
               int lines = Math.max(1, (int) (availableHeight / (fontMetrics.bottom - fontMetrics.ascent)));
               // Lines are set only when the count changes, because these setters request a new
               // layout, which would call this listener again.
               if (lines != this.textInput.getMaxLines()) {
                  this.textInput.setMinLines(lines);
                  this.textInput.setMaxLines(lines);
               }
            }
         }

         PooledRect.recycle(visibleBounds);
      }
   }

   /**
    * The listener is always removed first, so enabling twice never registers it twice. Disabling
    * also clears the input and header offsets, and nothing happens before onAttached sets
    * panelView.
    */
   public final void setLayoutListening(boolean enabled) {
      View view = this.panelView;
      if (view != null) {
         view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
         if (enabled) {
            this.panelView.getViewTreeObserver().addOnGlobalLayoutListener(this);
         } else {
            this.textInput.setTranslationY(0.0F);
            View header = this.headerView;
            if (header != null) {
               header.setTranslationY(0.0F);
            }
         }
      }
   }

   /**
    * Does nothing when textInput is unset. The input method service comes from the application
    * context that AppContext provides.
    */
   public final void setKeyboardVisible(boolean visible) {
      if (this.textInput != null) {
         InputMethodManager inputMethodManager = (InputMethodManager) AppContext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
         if (visible) {
            this.textInput.requestFocusFromTouch();
            // Focus is requested first so the input is the view receiving the keyboard.
            inputMethodManager.showSoftInput(this.textInput, InputMethodManager.SHOW_IMPLICIT);
         } else {
            inputMethodManager.hideSoftInputFromWindow(this.textInput.getWindowToken(), 0);
         }
      }
   }

   @Override
   public final Class[] getHistorySettings() {
      return new Class[]{LayerListSettings.class};
   }

   @Override
   public final int getLayoutResource() {
      return R.layout.pesdk_tool_panel_sub_text_design;
   }
}
