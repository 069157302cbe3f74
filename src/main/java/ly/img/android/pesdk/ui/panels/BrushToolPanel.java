/*
 * Runs the brush tool panel. Attaching it activates BrushSettings, fills its three lists from
 * UiConfigBrush and sends all their taps to one click handler, which sorts them by item type. The
 * slider writes whichever of hardness or size was picked last. Colour picks, clears, stroke ends
 * and slider releases each save a step of the panel's history, and detaching turns the brush off
 * again.
 */
package ly.img.android.pesdk.ui.panels;

import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import java.util.List;

import app.settings.StateHandler;
import ly.img.android.pesdk.backend.layer.BrushLayer;
import ly.img.android.pesdk.backend.model.state.BrushSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.AdapterItem;
import ly.img.android.pesdk.ui.adapter.ItemClickListener;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigBrush;
import ly.img.android.pesdk.ui.panels.item.ColorItem;
import ly.img.android.pesdk.ui.panels.item.ColorItem2;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.widgets.BrushToolPreviewView;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.OnSeekChangeListener;
import ly.img.android.pesdk.ui.widgets.SeekSlider;

/**
 * Tool panel of the brush ("imgly_tool_brush") that the main menu lists: UiConfigBrush's options
 * (the colour, 4, opens the colour list; hardness, 1, and size, 5, show the slider within the
 * config's limits), its colours and its quick options (delete 7 clears the painting, to front 6,
 * undo 3, redo 2), all set in BrushSettings, with a preview of the brush. While the panel is open
 * the brush layer is the active layer, so it takes the image's touches.
 */
public class BrushToolPanel extends AbstractToolPanel implements ItemClickListener, OnSeekChangeListener {
    /**
     * Fetched once in the constructor; every edit the panel makes goes to this state model.
     */
    public final BrushSettings brushSettings;
    public final UiConfigBrush uiConfigBrush;
    public BrushToolPreviewView previewView;
    public SeekSlider seekSlider;
    public HorizontalListView optionListView;
    public HorizontalListView colorListView;
    public HorizontalListView quickOptionListView;
    /**
     * Kept so that a colour pick can mark the option list's colour swatches dirty and have them
     * redrawn.
     */
    public ItemListAdapter optionAdapter;
    /** The option that the slider sets: 1 (hardness) or 5 (size); -1 while it is hidden. */
    public int sliderOption = -1;

    @Keep
    public BrushToolPanel(StateHandler stateHandler) {
        super(stateHandler);
        brushSettings = stateHandler.getStateModel(BrushSettings.class);
        uiConfigBrush = stateHandler.getStateModel(UiConfigBrush.class);
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.imgly_panel_tool_brush;
    }

    @Override
    public final Class[] getHistorySettings() {
        return new Class[]{BrushSettings.class};
    }

    @Override
    public void onAttached(Context context, View panelView) {
        // Activated here and deactivated in onBeforeDetach: the active layer takes the touches.
        brushSettings.setActivated(true, true);
        // Falls back to the configured default colour before the first saveLocalState, so the
        // opening history step already holds a colour.
        if (brushSettings.getBrushColorValue() == null) {
            brushSettings.setBrushColorValue(uiConfigBrush.getDefaultBrushColor());
        }
        // Saving before onStrokeEnd is hooked makes the opening state the first step, so undoing
        // the first stroke returns to it.
        saveLocalState();
        // Each stroke's end is a step of the panel's history (its undo takes the stroke back).
        brushSettings.getPainting().onStrokeEnd = this::saveLocalState;
        previewView = panelView.findViewById(R.id.brushPreview);
        seekSlider = panelView.findViewById(R.id.seekSlider);
        optionListView = panelView.findViewById(R.id.optionList);
        colorListView = panelView.findViewById(R.id.colorList);
        quickOptionListView = panelView.findViewById(R.id.quickOptionList);

        optionAdapter = list(optionListView, uiConfigBrush.getOptionList());
        // ColorItem2 options show the brush's current colour as their swatch.
        for (Object item : uiConfigBrush.getOptionList()) {
            if (item instanceof ColorItem2) ((ColorItem2) item).color = brushSettings.getBrushColor();
        }
        list(colorListView, uiConfigBrush.getColorList());
        list(quickOptionListView, (List) uiConfigBrush.M0.getValue(null, null));
        // The colour list is GONE and frees its space, while the slider is INVISIBLE and keeps its
        // space; either appears once an option is tapped.
        colorListView.setVisibility(View.GONE);
        seekSlider.setVisibility(View.INVISIBLE);
        seekSlider.setOnSeekBarChangeListener(this);
        updatePreview();
    }

    /**
     * Every list gets this panel as its click listener; only the option list's adapter is kept by
     * the caller.
     */
    private ItemListAdapter list(HorizontalListView view, List items) {
        ItemListAdapter adapter = new ItemListAdapter();
        adapter.setItems(items);
        adapter.itemClickListener = this;
        view.setAdapter(adapter);
        return adapter;
    }

    @Override
    public final int onBeforeDetach(View panelView, boolean revertChanges) {
        // Deactivating stops the brush layer from taking touches, and clearing onStrokeEnd keeps
        // later strokes from saving steps here; super then starts the exit fade and returns its
        // duration.
        brushSettings.setActivated(false, true);
        brushSettings.getPainting().onStrokeEnd = null;
        return super.onBeforeDetach(panelView, revertChanges);
    }

    @Override
    public void onDetached() {
        // Without this, a late slider callback after detach would still write hardness or size.
        seekSlider.setOnSeekBarChangeListener(null);
    }

    @Override
    public void onItemClick(AdapterItem item) {
        // Colour items are handled before option items: the colour is stored, each ColorItem2
        // swatch is updated and redrawn, and the change becomes a history step.
        if (item instanceof ColorItem) {
            brushSettings.setBrushColorValue(((ColorItem) item).getColor().getColor());
            for (Object option : uiConfigBrush.getOptionList()) {
                if (option instanceof ColorItem2) {
                    ((ColorItem2) option).color = brushSettings.getBrushColor();
                    optionAdapter.markItemDirty((ColorItem2) option);
                }
            }
            saveLocalState();
            updatePreview();
            return;
        }
        // Taps on anything other than a colour or an option item change nothing.
        if (!(item instanceof OptionItem)) {
            return;
        }
        switch (((OptionItem) item).getOptionId()) {
            case 4:
                // With sliderOption at -1, any further slider callback only refreshes the preview.
                sliderOption = -1;
                seekSlider.setVisibility(View.INVISIBLE);
                colorListView.setVisibility(View.VISIBLE);
                break;
            case 1:
                showSlider(1, uiConfigBrush.getMinimumHardness(), uiConfigBrush.getMaximumHardness(), brushSettings.getBrushHardness());
                break;
            case 5:
                showSlider(5, uiConfigBrush.getMinimumSize(), uiConfigBrush.getMaximumSize(), brushSettings.getBrushSize());
                break;
            case 7:
                // The chunk list is cleared and the current chunk dropped between lock and unlock,
                // so both change together.
                List chunks = brushSettings.getPainting().chunkList;
                brushSettings.getPainting().chunkList.lock();
                chunks.clear();
                brushSettings.getPainting().currentChunk = null;
                brushSettings.getPainting().chunkList.unlock();
                // The layer's buffer holds the merged chunks: it draws anew without them.
                if (brushSettings.getLayer() instanceof BrushLayer) {
                    ((BrushLayer) brushSettings.getLayer()).needsRedraw = true;
                    ((BrushLayer) brushSettings.getLayer()).render();
                }
                saveLocalState();
                break;
            case 6:
                // Moves the brush's layer to the top of the layer list; no history step is saved
                // for it.
                getStateHandler().getStateModel(LayerListSettings.class).bringToFront(brushSettings);
                break;
            case 3:
                // Undo and redo work on the panel's history level, not the editor's.
                undoLocalState();
                break;
            case 2:
                redoLocalState();
                break;
        }
    }

    /**
     * Records which setting the slider now drives, hides the colour list and loads the range and
     * current value. For example, for size the call passes the config's size limits and
     * BrushSettings' brush size.
     */
    private void showSlider(int option, float min, float max, float value) {
        sliderOption = option;
        colorListView.setVisibility(View.GONE);
        seekSlider.setMin(min);
        seekSlider.setMax(max);
        seekSlider.setValue(value);
        seekSlider.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgressChanged(SeekSlider slider, float value) {
        // Only options 1 and 5 write a setting; with -1 the call only refreshes the preview.
        if (sliderOption == 1) {
            brushSettings.setBrushHardness(value);
        } else if (sliderOption == 5) {
            brushSettings.setBrushSize(value);
        }
        updatePreview();
    }

    @Override
    public void onStopTrackingTouch(SeekSlider slider) {
        // One history step per release of the slider, not one per value change while dragging.
        saveLocalState();
    }

    /** The preview draws a stroke of the brush as it is set. */
    private void updatePreview() {
        previewView.setSize(brushSettings.getBrushSize());
        previewView.setHardness(brushSettings.getBrushHardness());
        previewView.setColor(brushSettings.getBrushColor());
        // Without a relative context the size, hardness and colour are only stored; the brush is
        // rebuilt and redrawn once the context exists.
        if (previewView.getRelativeContext() != null) {
            previewView.rebuildBrush();
            previewView.invalidate();
        }
    }
}
