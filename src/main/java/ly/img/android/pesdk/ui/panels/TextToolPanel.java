/*
 * Edits the text of a text layer and keeps the editor within the visible part of the window.
 * onAttached loads either text kept from an earlier uncommitted session or the active text layer's
 * text into the EditText, then starts listening for global layout. Each layout pass in
 * onGlobalLayout shifts the canvas overlay and bottom bar and recomputes the EditText line count
 * from the visible area. onBeforeDetach stops listening, hides the keyboard and, unless the detach
 * is instant, writes the text back: it updates the existing layer, creates a new text layer with
 * default font, colors and alignment, or removes the layer when the text is blank. onDetached
 * keeps any uncommitted text in savedText and resets the overlay's translation.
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

import geometry.PooledRect;
import app.panel.ViewUtils;
import kotlin.reflect.KProperty;
import app.settings.SettingsDelegate;
import app.settings.StateHandler;
import app.sticker.config.FontSpec;
import app.sticker.config.TextStickerConfig;
import textinput.TextMeasure;
import textinput.TextLengthFilter;
import license.AppContext;
import kotlin.collections.CollectionsKt;
import ly.img.android.pesdk.backend.layer.TextLayerRenderer;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.CanvasSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.model.state.UiStateText;
import ly.img.android.pesdk.ui.panels.item.FontItem;
import ly.img.android.pesdk.ui.panels.item.NamedItem;
import ly.img.android.pesdk.utils.AnimatorEndListener;

public class TextToolPanel
    extends AbstractToolPanel
    implements ViewTreeObserver.OnGlobalLayoutListener, TextView.OnEditorActionListener
{

    public final AssetConfig assetConfig;
    public final LayerListSettings layerListSettings;

    /**
     * True when onAttached found a text sticker config on the active layer; on commit that config
     * is edited in place instead of a new layer being created.
     */
    public boolean hasTextData = false;
    public EditText editText;
    public View panelView;
    public View bottomView = null;
    public View overlayView = null;
    public TextStickerConfig textData;
    /**
     * Uncommitted text carried from one attach to the next; an empty value means the field starts
     * from the layer's own text.
     */
    public String savedText = "";
    /**
     * Set by onBeforeDetach when the text was written back, which makes onDetached clear savedText
     * instead of keeping it.
     */
    private boolean textCommitted = false;

    public View rootView;
    /**
     * Paint-based helper that onGlobalLayout uses to turn the available height into a line count.
     */
    public TextMeasure measureHelper;
    /**
     * The inflated panel view, null until onAttached; every method that uses it checks for null
     * first.
     */
    public View attachedView;

    @Keep
    public TextToolPanel(StateHandler stateHandler)
    {
        super(stateHandler);
        stateHandler.getSettings(UiConfigText.class);
        assetConfig = stateHandler.getSettings(AssetConfig.class);
        layerListSettings = stateHandler.getSettings(LayerListSettings.class);
    }

    @Override
    public final int getLayoutResource()
    {
        return R.layout.imgly_panel_tool_text;
    }

    @Override
    public final Class[] getHistorySettings()
    {
        // Undo history for this tool covers the layer list, because committing text can add,
        // change or remove a layer.
        return new Class[]{
                LayerListSettings.class,
        };
    }

    @Override
    public final Animator createShowAnimator(View view)
    {
        // Fades panelView in while it slides up from one panel height below, over 300 ms; a
        // ToolPanelAnimatorListener with code 3 is attached as well.
        AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.playTogether(
                ObjectAnimator.ofFloat(panelView, "alpha", 0, 1),
                ObjectAnimator.ofFloat(panelView, "translationY", panelView.getHeight(), 0)
        );
        animSetXY.addListener(new AnimatorEndListener(panelView));

        animSetXY.setDuration(300);
        animSetXY.addListener(new ToolPanelAnimatorListener(this, 3));
        return animSetXY;
    }

    @Override
    public final Animator createExitAnimator(View view)
    {
        // Fades the whole view out while it slides down by its own height, over 300 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1, 0),
                ObjectAnimator.ofFloat(view, "translationY", 0, view.getHeight()));
        animatorSet.addListener(new AnimatorEndListener(view));
        animatorSet.setDuration(300);
        return animatorSet;
    }

    @Override
    public final void onAttached(final Context context, View view)
    {
        attachedView = view;
        rootView = view.getRootView();
        // The canvas container is looked up from the root view, so it is found even when it lies
        // outside this panel's layout; onGlobalLayout shifts it later.
        overlayView = rootView.findViewById(R.id.main_canvas_container);
        editText = view.findViewById(R.id.editText);
        panelView = view.findViewById(R.id.toolPanel);
        bottomView = view.findViewById(R.id.bottomBar);

        // Only an active TextLayerSettings supplies text data; any other layer type, or no layer,
        // leaves textData null, and committing then creates a new layer.
        AbsLayerSettings layerList = layerListSettings.activeLayer;
        TextLayerSettings textLayer = null;
        if (layerList instanceof TextLayerSettings)
        {
            textLayer = (TextLayerSettings) layerList;
        }

        if (textLayer != null)
        {
            textData = textLayer.getStickerConfig();
        }
        else
        {
            textData = null;
        }
        hasTextData = textData != null;

        // Saved uncommitted text takes priority over the layer's text, and with neither the field
        // starts empty; for example, typing "Hi" and then leaving through an instant detach
        // restores "Hi" on the next attach.
        String startText = savedText.isEmpty() ? (textData != null ? textData.text : "") : savedText;
        editText.setText(startText);
        editText.setSingleLine(false);
        editText.setLines(5);
        // Places the cursor after the last character of the restored text.
        editText.setSelection(editText.getText().length());
        // Without sprite support, a TextLengthFilter becomes the only input filter and replaces
        // any filters set by the layout.
        if (!TextLayerRenderer.isSpriteSupported)
        {
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new TextLengthFilter();
            editText.setFilters(filterArray);
        }

        // Has to follow the view lookups above, because onGlobalLayout reads editText, overlayView
        // and bottomView.
        setGlobalLayoutListening(true);

        // The measuring paint copies the EditText's typeface and text size, so line heights
        // computed later match the field; its font metrics are filled in on the first layout pass.
        measureHelper = new TextMeasure();
        measureHelper.paint.setTypeface(editText.getTypeface());
        measureHelper.paint.setTextSize(editText.getTextSize());
    }

    @Override
    public final void onDetached()
    {
        // Text is kept only when onBeforeDetach did not commit it; committed text, or a missing
        // EditText, resets savedText to empty.
        savedText = editText != null && !textCommitted ? editText.getText().toString() : "";

        // The root and the overlay are looked up again from attachedView, and any translation
        // applied in onGlobalLayout is undone so the canvas returns to its place.
        rootView = attachedView != null ? attachedView.getRootView() : null;
        overlayView = rootView != null ? rootView.findViewById(R.id.main_canvas_container) : null;
        if (overlayView != null)
        {
            overlayView.setTranslationY(0);
        }
    }

    @Override
    public final int onBeforeDetach(final View view, boolean instant)
    {
        super.onBeforeDetach(view, instant);

        // Slides panelView down from its current offset to its measured height over 300 ms; the
        // end listener is given the whole panel view.
        if (panelView != null)
        {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(panelView, "translationY", panelView.getTranslationY(), panelView.getMeasuredHeight())
            );
            animatorSet.addListener(new AnimatorEndListener(view));
            animatorSet.setDuration(300);
            animatorSet.start();
        }

        // Layout listening stops before the keyboard is hidden, so later layout passes no longer
        // move the overlay; turning listening off also resets the EditText and overlay
        // translations.
        setGlobalLayoutListening(false);
        setKeyboardVisible(false);

        // An instant detach commits nothing, which leaves the typed text for onDetached to keep in
        // savedText.
        textCommitted = !instant && editText != null;
        if (!instant && editText != null)
        {
            // The text is trimmed first, so input made only of spaces counts as empty and removes
            // the active text layer below.
            String newText = editText.getText().toString().trim();
            TextLayerSettings textLayer = null;
            AbsLayerSettings layerList = layerListSettings.activeLayer;
            if (layerList instanceof TextLayerSettings)
            {
                textLayer = (TextLayerSettings) layerList;
            }

            if (!newText.trim().isEmpty())
            {
                // Existing config: its text is replaced in place, and the layer dispatches a
                // config event so that its listeners learn of the change.
                if (hasTextData && textData != null)
                {
                    textData.text = newText;
                    if (textLayer != null)
                    {
                        textLayer.dispatchEvent("TextLayerSettings.CONFIG", false);
                    }
                }
                else
                {
                    StateHandler handler = getStateHandler();
                    UiStateText stateText = handler.getSettings(UiStateText.class);

                    // Load text defaults if not already set.
                    if (stateText.fontId == null)
                    {
                        UiConfigText config = stateText.config;
                        KProperty[] properties = UiConfigText.DELEGATED_PROPERTIES;
                        // properties[8] is the KProperty handed to the default font delegate, both
                        // to read it and to write it.
                        KProperty fontProperty = properties[8];
                        SettingsDelegate fontDelegate = config.defaultFontDelegate;
                        String defaultFont = (String) fontDelegate.getValue(config, fontProperty);
                        if (defaultFont == null)
                        {
                            // Fall back to the first font of the list
                            String firstFontId = null;
                            // firstOrNull gives null for an empty font list; that null id is still
                            // written to the delegate before the RuntimeException is thrown.
                            NamedItem firstFont = (FontItem) CollectionsKt.firstOrNull(config.getFontList());
                            if (firstFont != null)
                            {
                                firstFontId = firstFont.key;
                            }
                            fontDelegate.setValue(config, properties[8], firstFontId);
                            if (firstFontId == null)
                            {
                                throw new RuntimeException("The UiConfigText.fontList is empty, please provide at minimum one item or set UiConfigText.setDefaultFont(String id)");
                            }
                            defaultFont = firstFontId;
                        }
                        // The resolved font id is stored in UiStateText, so later text layers skip
                        // this lookup.
                        stateText.fontId = defaultFont;
                    }

                    FontSpec font = (FontSpec) assetConfig.getAssetOrThrow(
                            FontSpec.class,
                            stateText.fontId
                    );

                    // Text color, background color and alignment each fall back to the config
                    // default only while unset, and the chosen value is then kept in UiStateText
                    // for later layers.
                    if (stateText.textColor == null)
                    {
                        stateText.textColor = stateText.config.getDefaultTextColor();
                    }
                    int fontColor = stateText.textColor;
                    if (stateText.backgroundColor == null)
                    {
                        stateText.backgroundColor = stateText.config.getDefaultBackgroundColor();
                    }
                    int backgroundColor = stateText.backgroundColor;
                    if (stateText.alignment == null)
                    {
                        UiConfigText config = stateText.config;
                        KProperty alignmentProperty = UiConfigText.DELEGATED_PROPERTIES[9];
                        stateText.alignment = (Paint.Align) config.defaultAlignmentDelegate.getValue(config, alignmentProperty);
                    }
                    Paint.Align alignment = stateText.alignment;

                    // The new config takes the trimmed text and the resolved style, and
                    // createSettings builds a TextLayerSettings around it.
                    textData = new TextStickerConfig(newText, alignment, font, fontColor, backgroundColor);
                    TextLayerSettings textLayerNew = handler.createSettings(
                            TextLayerSettings.class,
                            textData
                    );

                    CanvasSettings canvasSettings = handler.getSettings(CanvasSettings.class);
                    // With auto-select on, the new layer is added and selected; otherwise it is
                    // added and saveEndState is called instead of selecting it.
                    if (canvasSettings.getAutoSelectSprites())
                    {
                        layerListSettings.addLayer(textLayerNew);
                        layerListSettings.selectLayer(textLayerNew);
                    }
                    else
                    {
                        layerListSettings.addLayer(textLayerNew);
                        saveEndState();
                    }
                }
            }
            else if (textLayer != null)
            {
                // Blank text on an existing text layer deletes that layer; blank text with no text
                // layer changes nothing.
                layerListSettings.removeLayer(textLayer);
            }
        }

        // The returned 300 equals the duration of the slide-out animation started above.
        return 300;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Any editor action, whatever its id, pops this tool from the menu state and reports the
        // event as handled.
        final UiStateMenu menu = getStateHandler().getSettings(UiStateMenu.class);
        menu.popTool();
        return true;
    }

    @Override
    public final void onGlobalLayout()
    {
        if (attachedView != null)
        {
            // The visible area of the root view drives every size below; the rect is returned to
            // its pool at the end.
            Rect rect = ViewUtils.getVisibleBounds(attachedView.getRootView());

            int[] loc = new int[2];
            attachedView.getLocationOnScreen(loc);
            if (loc[1] < rect.top)
            {
                loc[1] += rect.top;
            }

            if (editText != null && overlayView != null && bottomView != null)
            {
                // The bottom bar takes the visible height the overlay leaves over; for example,
                // 1800 visible minus a 1200 overlay gives 600 px.
                bottomView.getLayoutParams().height = rect.height() - overlayView.getHeight();
                bottomView.invalidate();

                float overlayTop = ViewUtils.getScreenY(overlayView);
                float overlayBottom = (overlayTop + overlayView.getHeight());
                // If the overlay's bottom lies below the visible bottom, the overlay moves up by
                // the overlap; for example, a bottom at 1500 with a visible bottom at 1200 moves
                // it up 300, and with no overlap the translation is 0.
                float overlapping = overlayBottom - rect.bottom;
                overlayView.setTranslationY(-Math.max(0, overlapping));

                com.bumptech.glide.c_2.m(rect, overlayTop + overlayView.getTranslationY(), overlayBottom + overlayView.getTranslationY());

                float bottomViewTop = ViewUtils.getScreenY(bottomView);

                // Only when the overlay starts in the upper half of the visible area is the bottom
                // bar pushed down, clear of the overlay's unshifted bottom; it is never moved up.
                if (overlayTop < rect.centerY())
                {
                    bottomView.setTranslationY(Math.max(0, overlayBottom - bottomViewTop));
                }

                // Recalculate max lines of edit text.
                float availableHeight = rect.height() - overlayView.getHeight();
                TextMeasure measure = measureHelper;
                Paint.FontMetrics fontMetrics = measure.fontMetrics;
                // Font metrics are computed once from the measuring paint and cached in
                // measureHelper for later passes.
                if (fontMetrics == null)
                {
                    fontMetrics = measure.paint.getFontMetrics();
                    measure.fontMetrics = fontMetrics;
                }
                // Line height is bottom minus ascent, where ascent is negative, and at least one
                // line is kept; for example, 600 px available and a 50 px line give 12 lines.
                final int maxLinesForRect = Math.max(1, (int) (availableHeight / (fontMetrics.bottom - fontMetrics.ascent)));
                // Min and max lines are set together, and only on change, so the field keeps a
                // fixed height of whole lines and repeated layout passes do nothing.
                if (maxLinesForRect != editText.getMaxLines())
                {
                    editText.setMinLines(maxLinesForRect);
                    editText.setMaxLines(maxLinesForRect);
                }
            }
            // The pooled rect is recycled even when one of the views is missing.
            PooledRect.recycle(rect);
        }
    }

    /**
     * Removing first stops the listener from being registered twice when listening is turned on
     * again; nothing happens before onAttached sets attachedView.
     */
    public final void setGlobalLayoutListening(boolean listen)
    {
        if (attachedView != null)
        {
            attachedView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            if (listen)
            {
                attachedView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            }
            else
            {
                editText.setTranslationY(0);
                if (overlayView != null)
                {
                    overlayView.setTranslationY(0);
                }
            }
        }
    }

    /**
     * Uses the application-wide context for the input method service. Showing first focuses the
     * field from touch so the soft input has a target, hiding uses the field's window token, and
     * nothing happens before the EditText exists.
     */
    public final void setKeyboardVisible(boolean keyboardVisible)
    {
        if (editText != null)
        {
            android.content.Context context = AppContext.getContext();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (keyboardVisible)
            {
                editText.requestFocusFromTouch();
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
            else
            {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }
}
