/*
 * Starts the photo editor on an 8x8 JPEG and registers two text-design assets before the
 * activity's setup. It adds and selects a text-design layer built from the first asset, then
 * pushes the legacy options tool by id and waits for its font list. Clicking the other design in
 * the font list must swap the layer's config, give it a new seed and record the id in
 * UiStateObviLix. Clicking the toggle in the colour list must invert the layer and mark the toggle
 * enabled. textDesign builds each asset from a parcel.
 */
package ly.img.android.pesdk.ui.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.obvilix.fonts.UltraLayout;
import app.settings.StateHandler;
import license.AppContext;
import license.SettingsMode;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.layer.ObviLixLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.model.state.UiConfigObviLix;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.model.state.UiStateObviLix;
import ly.img.android.pesdk.ui.panels.item.ObviLixItem;
import ly.img.android.pesdk.ui.panels.item.ToggleItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LegacyObviLixOptionToolPanelTest {
    private ActivityController<PhotoEditorActivity> controller;

    /** The photo editor opens the text design options, whose design pick and invert toggle act on the selected layer. */
    @Test
    public void textDesignOptionsActOnTheSelectedLayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        File image = new File(app.getCacheDir(), "text-design-options.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        SettingsList settings = new SettingsList(SettingsMode.PESDK);
        settings.getModel(LoadSettings.class).setSource(Uri.fromFile(image));
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE", settings);
        Intent intent = new Intent(app, PhotoEditorActivity.class).putExtra("SETTINGS_LIST", bundle);
        // Built without setup, so the state handler exists and can take assets before the
        // activity's lifecycle runs.
        controller = Robolectric.buildActivity(PhotoEditorActivity.class, intent);
        StateHandler editor = controller.get().getStateHandler();
        UltraLayout blocks = textDesign("imgly_text_design_blocks");
        UltraLayout rotated = textDesign("imgly_text_design_rotated");
        editor.getStateModel(AssetConfig.class).putAssets(false, blocks, rotated);
        // setup() runs only after the assets are registered, so the editor starts with both
        // designs present.
        controller.setup();

        LayerListSettings layers = editor.getStateModel(LayerListSettings.class);
        ObviLixLayerSettings design = new ObviLixLayerSettings(blocks);
        layers.addLayer(design);
        layers.selectLayer(design);
        UiStateMenu menu = editor.getStateModel(UiStateMenu.class);
        menu.pushToolById("imgly_tool_text_design_legacy_options");
        LegacyObviLixOptionToolPanel panel = (LegacyObviLixOptionToolPanel) menu.getCurrentToolEntry().panel;
        ViewGroup root = controller.get().findViewById(R.id.imgly_view_editor_activity_root_view);
        // Polls up to 250 times, 20 ms apart, running main looper tasks, until the panel has its
        // font list.
        for (int i = 0; i < 250 && panel.fontListView == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The panel's view hangs directly under the activity's root view.
        assertSame(root, panel.toolView.getParent());
        assertEquals("imgly_text_design_blocks", ((ObviLixItem) panel.fontAdapter.selectedItem).getKey());

        // A design from the list goes on the layer with a new seed.
        long seed = design.getSeed();
        ObviLixItem item = (ObviLixItem) editor.getStateModel(UiConfigObviLix.class).getObviLixList().findItem("imgly_text_design_rotated", false);
        panel.fontAdapter.itemClickListener.onItemClick(item);
        assertSame(rotated, design.getStickerConfigValue());
        assertNotEquals(seed, design.getSeed());
        assertEquals("imgly_text_design_rotated", editor.getStateModel(UiStateObviLix.class).selectedFontId);

        // The invert toggle flips the layer and shows its state.
        ToggleItem invert = null;
        // Takes the last ToggleItem among the colour items; the test expects exactly one.
        for (Object option : panel.colorItems) {
            if (option instanceof ToggleItem) invert = (ToggleItem) option;
        }
        panel.colorAdapter.itemClickListener.onItemClick(invert);
        assertTrue(design.isObviLixInverted());
        assertTrue(invert.enabled);
    }

    private static UltraLayout textDesign(String id) {
        // Writes an id and then an empty string list, the order the UltraLayout constructor is
        // expected to read them in.
        Parcel parcel = Parcel.obtain();
        parcel.writeString(id);
        parcel.writeStringList(new ArrayList<>());
        // Rewinds the parcel so the constructor reads from the start of what was written.
        parcel.setDataPosition(0);
        return new UltraLayout(parcel);
    }

    @After
    public void tearDown() {
        // controller is set before setup, so tearDown also destroys an activity whose test failed
        // early.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
