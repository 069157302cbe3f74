/*
 * Checks HistoryState on a PESDK StateHandler. createHistory saves the current values of the named
 * settings class as a step. undo and redo move between the saved steps and write the saved values
 * back into the same settings objects. The tests call createHistory before a change, to keep the
 * starting point, and again after it, so one undo returns to the starting values. The layer test
 * shows that restoring a layer list puts back its membership, and restores a field only where its
 * revert strategy allows.
 */
package ly.img.android.pesdk.backend.model.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import app.settings.StateHandler;
import license.SettingsMode;
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryStateTest {
    private StateHandler handler;
    private HistoryState history;

    @Before
    public void setUp() {
        // Each test gets a new handler and history model, so no step carries over between tests.
        handler = new StateHandler(RuntimeEnvironment.getApplication(), SettingsMode.PESDK, new SettingsList(SettingsMode.PESDK));
        history = handler.getStateModel(HistoryState.class);
    }

    @Test
    public void historySavesUndoesAndRedoesSettings() {
        ColorAdjustmentSettings adjustments = handler.getStateModel(ColorAdjustmentSettings.class);
        // The first step keeps the starting gamma, 1 as the undo below shows; the second step
        // keeps 2.
        history.createHistory(0, ColorAdjustmentSettings.class);
        adjustments.setGamma(2f);
        history.createHistory(0, ColorAdjustmentSettings.class);
        assertTrue(history.canUndo(0));
        // Nothing has been undone yet, so there is nothing to redo.
        assertFalse(history.canRedo(0));

        history.undo(0);
        assertEquals(1f, adjustments.getGamma(), 0f);
        assertTrue(history.canRedo(0));

        history.redo(0);
        assertEquals(2f, adjustments.getGamma(), 0f);
        assertTrue(handler.dispatcher.c.containsAll(Arrays.asList(
                "HistoryState.HISTORY_CREATED", "HistoryState.UNDO", "HistoryState.REDO")));
    }

    @Test
    public void unchangedStateAddsNoStepAndANewStepDropsTheUndoneOnes() {
        ColorAdjustmentSettings adjustments = handler.getStateModel(ColorAdjustmentSettings.class);
        history.createHistory(0, ColorAdjustmentSettings.class);
        adjustments.setGamma(2f);
        history.createHistory(0, ColorAdjustmentSettings.class);
        // A third call with gamma still at 2 adds no step. One undo therefore reaches the starting
        // value, and no further undo is possible.
        history.createHistory(0, ColorAdjustmentSettings.class);

        history.undo(0);
        assertEquals(1f, adjustments.getGamma(), 0f);
        assertFalse(history.canUndo(0));

        adjustments.setGamma(3f);
        // Saving after an undo drops the undone step that held 2. Redo is then empty, and undo
        // followed by redo comes back to 3, not 2.
        history.createHistory(0, ColorAdjustmentSettings.class);
        assertFalse(history.canRedo(0));
        history.undo(0);
        history.redo(0);
        assertEquals(3f, adjustments.getGamma(), 0f);
    }

    /** The layer list's history, as the sticker and text panels save it (LayerListSettings). */
    @Test
    public void layerListStepRestoresItsLayersByTheirRevertStrategies() {
        LayerListSettings layers = handler.getStateModel(LayerListSettings.class);
        ImageStickerLayerSettings sticker = handler.createSettings(ImageStickerLayerSettings.class);
        layers.addLayer(sticker);
        // This step holds the list with only the sticker, at its initial size.
        history.createHistory(0, LayerListSettings.class);

        sticker.setStickerSizeValue(1.5);   // PRIMITIVE
        sticker.setSerializeAspect(2.0);    // NONE
        TextLayerSettings text = handler.createSettings(TextLayerSettings.class);
        layers.addLayer(text);
        history.createHistory(0, LayerListSettings.class);

        history.undo(0);
        assertEquals(Collections.singletonList(sticker), layers.getLayerSettingsList());
        // The size returns to 0.75, its value when the first step was saved, while the aspect set
        // afterwards stays 2.0. The text layer added later is gone from the list.
        assertEquals(0.75, sticker.getStickerSizeValue(), 0.0);
        assertEquals(2.0, sticker.getSerializeAspect(), 0.0);

        history.redo(0);
        assertEquals(Arrays.asList(sticker, text), layers.getLayerSettingsList());
        // Redo brings back both layers in their order, and the sticker size of 1.5.
        assertEquals(1.5, sticker.getStickerSizeValue(), 0.0);
    }
}
