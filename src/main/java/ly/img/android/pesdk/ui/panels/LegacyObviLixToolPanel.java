/*
 * Runs a text-entry panel that creates, edits or removes an ObviLixLayerSettings layer from typed
 * text and a color picked from a list. onAttached fills the editor from the active layer or from
 * pendingText, preselects the matching color item and registers a global layout listener.
 * onGlobalLayout then keeps the bottom bar, the list and the editor container inside the visible
 * window area on every layout change, such as when the soft keyboard opens. onBeforeDetach removes
 * that listener, hides the keyboard, stores the color as the default and, on a non-animated
 * detach, commits the text to the layer list. onDetached keeps any uncommitted text for the next
 * attach.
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
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.bumptech.glide.c_2;

import app.settings.StateHandler;
import app.panel.ViewUtils;
import geometry.PooledRect;
import app.dispatch.SwitchingCallback;
import app.obvilix.fonts.TextLayout;
import license.AppContext;
import textinput.TextLengthFilter;
import textinput.TextMeasure;

import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.CanvasSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.ObviLixLayerSettings;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigObviLix;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.model.state.UiStateObviLix;
import ly.img.android.pesdk.ui.panels.item.ColorItem3;
import ly.img.android.pesdk.utils.AnimatorEndListener;

/**
 * Because the panel is its own OnGlobalLayoutListener, updateLayoutListener can add and remove the
 * same instance; onEditorAction answers any editor action by popping the current tool.
 */
public class LegacyObviLixToolPanel extends AbstractToolPanel implements ViewTreeObserver.OnGlobalLayoutListener, TextView.OnEditorActionListener {

  public final UiConfigObviLix uiConfigObviLix;
  public final LayerListSettings layerListSettings;
  public View view;
  public View bottomBarView = null;
  public View optionsContainer;
  public EditText textEditor;
  public View editorContainer = null;
  /**
   * The color int for the text. onAttached seeds it from the layer or from the stored default, and
   * onBeforeDetach writes it back as the default.
   */
  public int selectedColor = 0;
  public RecyclerView recyclerView;
  public ItemListAdapter fontAdapter;
  public ObviLixLayerSettings layerSettings;
  /**
   * Text typed but not committed at the last detach; an empty string means there is nothing to
   * restore.
   */
  public String pendingText = "";
  public TextMeasure textMeasure;
  /**
   * Set by onBeforeDetach when it committed the editor's text, so that onDetached clears
   * pendingText instead of saving it.
   */
  private boolean textCommitted = false;

  @Keep
  public LegacyObviLixToolPanel(StateHandler stateHandler) {
    super(stateHandler);
    uiConfigObviLix = stateHandler.get(UiConfigObviLix.class);
    layerListSettings = stateHandler.get(LayerListSettings.class);
  }

  @Override
  public final Animator createExitAnimator(View toolPanelView) {
    final AnimatorSet animatorSet = new AnimatorSet();

    // The whole panel fades and slides down by its own height over 300 ms.
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(toolPanelView, "alpha", 1f, 0f),
        ObjectAnimator.ofFloat(toolPanelView, "translationY", 0, toolPanelView.getHeight())
    );
    animatorSet.addListener(new AnimatorEndListener(toolPanelView));
    animatorSet.setDuration(300);
    return animatorSet;
  }

  @Override
  public final Animator createShowAnimator(View toolPanelView) {
    final AnimatorSet animatorSet = new AnimatorSet();

    // Only the options container animates in. A second listener, built with this panel and 0, is
    // added after the end listener.
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(optionsContainer, "alpha", 0f, 1f),
        ObjectAnimator.ofFloat(optionsContainer, "translationY", optionsContainer.getHeight(), 0)
    );
    animatorSet.addListener(new AnimatorEndListener(optionsContainer));
    animatorSet.setDuration(300);
    animatorSet.addListener(new ToolPanelAnimatorListener(this, 0));
    return animatorSet;
  }

  @Override
  public final void onAttached(Context context, View panelView) {
    view = panelView;
    // The bottom bar is searched from the root view, so it can lie outside this panel's own
    // layout.
    bottomBarView = panelView.getRootView().findViewById(R.id.bottomBar);
    textEditor = panelView.findViewById(R.id.text);

    optionsContainer = panelView.findViewById(R.id.optionsContainer);
    recyclerView = panelView.findViewById(R.id.list);
    editorContainer = panelView.findViewById(R.id.textContainer);

    // Starts with five lines of multi-line editing; onGlobalLayout later sets min and max lines to
    // fit the visible height.
    textEditor.setSingleLine(false);
    textEditor.setLines(5);

    // Replaces any filters set in the layout with a single TextLengthFilter.
    InputFilter filters[] = new InputFilter[1];

    filters[0] = new TextLengthFilter();

    textEditor.setFilters(filters);

    String startText = "";
    // When the active layer is not an ObviLixLayerSettings, layerSettings is cleared, which makes
    // onBeforeDetach create a new layer instead of editing one.
    if (layerListSettings.activeLayer instanceof ObviLixLayerSettings) {
      layerSettings = (ObviLixLayerSettings) layerListSettings.activeLayer;
      selectedColor = layerSettings.getColor();

      startText = layerSettings.getText();
    } else {
      layerSettings = null;
      selectedColor = getStateHandler().get(UiStateObviLix.class).getDefaultTextColor();
    }
    // Uncommitted text from the previous detach takes priority over the layer's own text.
    if (!pendingText.isEmpty()) {
      startText = pendingText;
    }
    textEditor.setText(startText);
    // Places the cursor after the last character.
    textEditor.setSelection(textEditor.getText().length());
    // The listener fires on a later layout pass, by which time textMeasure below has been created
    // for onGlobalLayout to use.
    updateLayoutListener(true);

    // The measuring paint copies the editor's typeface and text size, so the line-height math in
    // onGlobalLayout matches what the editor draws.
    textMeasure = new TextMeasure();
    Paint paint = textMeasure.paint;
    paint.setTypeface(textEditor.getTypeface());
    paint.setTextSize(textEditor.getTextSize());

    fontAdapter = new ItemListAdapter();
    fontAdapter.setItems(uiConfigObviLix.getColorListValue());

    // Selects and scrolls to the first color item whose int equals selectedColor exactly; with no
    // match, nothing is selected.
    for (ColorItem3 item : (List<ColorItem3>) uiConfigObviLix.getColorListValue()) {
      if (item.getColor().getColor() == selectedColor) {
        fontAdapter.setSelectedItem(item);
        recyclerView.scrollToPosition(fontAdapter.items.indexOf(item));
        break;
      }
    }

    recyclerView.setAdapter(fontAdapter);
    fontAdapter.itemClickListener = new SwitchingCallback(this, 1);
  }

  @Override
  public final int onBeforeDetach(final View panelView, final boolean withAnimation) {
    // The base detach runs first, but its return value is discarded and 300 is returned instead,
    // matching the slide duration below.
    super.onBeforeDetach(panelView, withAnimation);

    // An animated detach deselects every layer and also skips the commit further down.
    if (withAnimation) {
      layerListSettings.selectLayer(null);
    }
    if (optionsContainer != null) {
      // Slides the options container from its current offset down by its measured height; this set
      // is started here rather than returned.
      final AnimatorSet animatorSet = new AnimatorSet();

      animatorSet.playTogether(
          ObjectAnimator.ofFloat(optionsContainer, "translationY", optionsContainer.getTranslationY(), optionsContainer.getMeasuredHeight())
      );
      animatorSet.addListener(new AnimatorEndListener(panelView));
      animatorSet.setDuration(300);
      animatorSet.start();
    }
    // Removing the listener also resets the translations of the editor and the bottom bar.
    updateLayoutListener(false);
    setKeyboardVisible(false);
    UiStateObviLix uiStateObviLix = getStateHandler().get(UiStateObviLix.class);
    // The chosen color becomes the default the next time the panel opens without an ObviLix layer.
    uiStateObviLix.defaultTextColor = selectedColor;
    // Commits only on a non-animated detach that has an editor; onDetached reads this flag.
    textCommitted = !withAnimation && textEditor != null;
    if(!withAnimation && textEditor != null) {
      String text = textEditor.getText().toString().trim();
      int color = selectedColor;
      // Whitespace-only text counts as empty, so "  " removes an existing layer and creates none.
      if (!text.trim().isEmpty()) {
        if (layerSettings == null) {
          StateHandler stateHandler = getStateHandler();
          UiStateObviLix obviLixState = stateHandler.get(UiStateObviLix.class);
          // The new layer is built from the TextLayout asset looked up by the state's default
          // layout id.
          ObviLixLayerSettings newLayer = stateHandler.create(ObviLixLayerSettings.class,
              stateHandler.get(AssetConfig.class).getAssetOrThrow(TextLayout.class, obviLixState.getDefaultLayoutId()));
          newLayer.setText(text);
          newLayer.setColor(color);
          final CanvasSettings canvasSettings = stateHandler.get(CanvasSettings.class);
          // With auto-selection on, the new layer is added and then selected; otherwise it is
          // added and the end state is saved without selecting it.
          if (canvasSettings.getAutoSelectSprites()) {
            layerListSettings.addLayer(newLayer);
            layerListSettings.selectLayer(newLayer);
          } else {
            layerListSettings.addLayer(newLayer);
            saveEndState();
          }
        } else {
          // Update added layer
          layerSettings.setText(text);
          // After its text and color change, the edited layer is selected again.
          layerSettings.setColor(color);
          layerListSettings.selectLayer(layerSettings);
        }
      } else {
        if (layerSettings != null) {
          layerListSettings.removeLayer(layerSettings);
        }
      }
    }
    // The same 300 ms as the slide-out animation started above.
    return 300;
  }

  @Override
  public final void onDetached() {
    // Kept so the next onAttached can restore uncommitted typed text.
    pendingText = textCommitted ? "" : textEditor != null ? textEditor.getText().toString() : null;
    // Looks up the bottom bar again from the root view and resets it, undoing the lift that
    // onGlobalLayout applied.
    View rootView = view != null ? view.getRootView() : null;
    View bottomBar = rootView != null ? rootView.findViewById(R.id.bottomBar) : null;
    if (bottomBar != null) {
      bottomBar.setTranslationY(0);
    }
  }

  @Override
  public final int getLayoutResource() {
    return R.layout.imgly_panel_tool_text_design_settings;
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    final UiStateMenu menu = getStateHandler().get(UiStateMenu.class);

    // Every action id pops the current tool, and returning true reports the event as handled.
    menu.popTool();

    return true;
  }

  @Override
  public final void onGlobalLayout() {
    /*
     * This block of code fix the issue with the keyboard and lower Views and layout
     */
    if (view != null) {
      // The visible bounds come from a pool and go back through PooledRect.recycle once every use
      // below is done.
      Rect visibleBounds = ViewUtils.getVisibleBounds(view.getRootView());
      final int[] locationOnScreen = new int[2];
      view.getLocationOnScreen(locationOnScreen);
      // Moves the panel's screen y down by the visible top when it lies above it.
      if (locationOnScreen[1] < visibleBounds.top) {
        locationOnScreen[1] += visibleBounds.top;
      }

      if (textEditor != null && bottomBarView != null && editorContainer != null) {
        // Sizes the editor container to the visible height minus the bar: 1200 visible and a 150
        // px bar give 1050.
        editorContainer.getLayoutParams().height = visibleBounds.height() - bottomBarView.getHeight();
        editorContainer.invalidate();

        /* Move the Editor */
        float editorTop = ViewUtils.getScreenY(bottomBarView);
        float editorBottom = editorTop + bottomBarView.getHeight();

        // A negative translation lifts the bar just enough for its bottom to meet the visible
        // bottom; a bar bottom of 1800 against a visible bottom of 1100 gives -700, and a bar
        // already inside gets 0.
        float editorTranslation = -Math.max(0, editorBottom - visibleBounds.bottom);
        bottomBarView.setTranslationY(editorTranslation);

        c_2.m(visibleBounds, editorTop + bottomBarView.getTranslationY(), editorBottom + bottomBarView.getTranslationY());

        /* Move the list */
        float listTop = ViewUtils.getScreenY(recyclerView);
        float listBottom = listTop + recyclerView.getHeight();

        // Applies the same lift rule to the color list.
        float listTranslation = -Math.max(0, listBottom - visibleBounds.bottom);
        recyclerView.setTranslationY(listTranslation);

        c_2.m(visibleBounds, listTop + recyclerView.getTranslationY(), listBottom + recyclerView.getTranslationY());

        float textContainerTop = ViewUtils.getScreenY(editorContainer);

        /* Fix the text editor */
        if (editorTop < visibleBounds.centerY()) {
          /* Keyboard is visble */
          editorContainer.setTranslationY(Math.max(0, editorBottom - textContainerTop));
        }

        /* Set the line number of the text view relative to the size */
        float textHeight = visibleBounds.height() - bottomBarView.getHeight();
        Paint.FontMetrics fontMetrics = textMeasure.fontMetrics;
        // The font metrics are read from the paint once and cached on textMeasure.
        if (fontMetrics == null) {
          fontMetrics = textMeasure.paint.getFontMetrics();
          textMeasure.fontMetrics = fontMetrics;
        }
        // Counts the lines that fit, with at least one: 1050 px over a 50 px line (bottom minus
        // ascent) gives 21, and the limits are only reset when that count changes.
        int lines = Math.max(1, (int) (textHeight / (fontMetrics.bottom - fontMetrics.ascent)));
        if (lines != textEditor.getMaxLines()) {
          textEditor.setMinLines(lines);
          textEditor.setMaxLines(lines);
        }
      }
      PooledRect.recycle(visibleBounds);
    }
  }

  /**
   * Removes the listener first so repeated calls never register it twice; when removing, it also
   * zeroes the translations of the editor and the bottom bar.
   */
  public final void updateLayoutListener(boolean addListener) {
    if (view != null) {
      final ViewTreeObserver viewTreeObserverGet = view.getViewTreeObserver();
      viewTreeObserverGet.removeOnGlobalLayoutListener(this);

      if (addListener) {
        final ViewTreeObserver viewTreeObserverSet = view.getViewTreeObserver();
        viewTreeObserverSet.addOnGlobalLayoutListener(this);
      } else {
        textEditor.setTranslationY(0);
        if (bottomBarView != null) {
          bottomBarView.setTranslationY(0);
        }
      }
    }
  }

  /**
   * Showing requests focus first so the implicit soft-input request targets the editor, and hiding
   * uses the editor's window token; before onAttached sets the editor, the call does nothing.
   */
  public final void setKeyboardVisible(boolean visible) {
    if (textEditor != null) {
      InputMethodManager imm = (InputMethodManager) AppContext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

      if (visible) {
        textEditor.requestFocusFromTouch();
        imm.showSoftInput(textEditor, InputMethodManager.SHOW_IMPLICIT);
      } else {
        imm.hideSoftInputFromWindow(textEditor.getWindowToken(), 0);
      }
    }
  }
}
