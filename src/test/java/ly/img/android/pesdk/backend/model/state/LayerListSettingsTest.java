/*
 * Checks LayerListSettings on a PESDK StateHandler: the order kept by addLayer and bringToFront,
 * the single active layer chosen by selectLayer, and how removeLayer clears an active layer. Two
 * text layers are used, and each has its drawing layer set to AbsLayerSettings.nullLayer before it
 * is listed.
 */
package ly.img.android.pesdk.backend.model.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import app.settings.StateHandler;
import license.SettingsMode;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayerListSettingsTest {

    @Test
    public void layersAreAddedOrderedSelectedAndRemoved() {
        StateHandler handler = new StateHandler(RuntimeEnvironment.getApplication(), SettingsMode.PESDK, new SettingsList(SettingsMode.PESDK));
        LayerListSettings layers = handler.getStateModel(LayerListSettings.class);
        TextLayerSettings first = handler.createSettings(TextLayerSettings.class);
        TextLayerSettings second = handler.createSettings(TextLayerSettings.class);
        // The drawing layer stays the placeholder: a unit test builds no GL text renderer.
        first.layer = AbsLayerSettings.nullLayer;
        second.layer = AbsLayerSettings.nullLayer;

        layers.addLayer(first);
        layers.addLayer(second);
        // New layers go to the end of the list, which is the front position, as bringToFront shows
        // below.
        assertEquals(Arrays.asList(first, second), layers.getLayerSettingsList());
        // A listed layer added again comes to the front, as bringToFront brings it.
        layers.addLayer(first);
        // Re-adding first moves it instead of duplicating it: the list still holds two entries,
        // with first now last.
        assertEquals(Arrays.asList(second, first), layers.getLayerSettingsList());
        layers.bringToFront(second);
        // bringToFront moves second to the end of the list.
        assertEquals(Arrays.asList(first, second), layers.getLayerSettingsList());

        layers.selectLayer(second);
        assertSame(second, layers.activeLayer);
        assertTrue(second.isActiveLayer());
        // Selecting a layer also sets EditorShowState.canvasMode, here to 12.
        assertEquals(12, handler.getStateModel(EditorShowState.class).canvasMode);
        layers.selectLayer(first);
        assertTrue(first.isActiveLayer());
        // Selecting first deactivates second, so only one layer stays active.
        assertFalse(second.activated);

        layers.removeLayer(first);
        // Removing the active layer clears activeLayer and deactivates that layer.
        assertNull(layers.activeLayer);
        assertFalse(first.activated);
        assertEquals(Collections.singletonList(second), layers.getLayerSettingsList());
        assertTrue(handler.dispatcher.c.containsAll(Arrays.asList(
                "LayerListSettings.LAYER_LIST", "LayerListSettings.ACTIVE_LAYER", "EditorShowState.CANVAS_MODE")));
    }
}
