/*
 * Exercises the overlay tool panel against a state handler built by hand, with no running
 * activity. An overlay asset is registered under the same id that its list item carries. The
 * panel's layout is inflated through a context that returns that handler, and the panel is
 * attached with preAttach and then onAttached. The test calls the adapters' click listeners
 * directly: the overlay row must set the asset with its configured blend mode at full intensity,
 * and the first blend mode row must switch the mode to normal.
 */
package ly.img.android.pesdk.ui.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import app.scene.assets.BlendMode2;
import app.settings.StateHandler;
import app.sticker.config.OverlayConfig;
import license.AppContext;
import license.SettingsMode;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.OverlaySettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.item.BlendModeItem;
import ly.img.android.pesdk.ui.panels.item.OverlayItem;
import tools.ToolInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OverlayToolPanelTest {
    @Test
    public void pickingAnOverlaySetsItWithItsBlendModeAndABlendModePickSetsTheMode() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // Registers the main menu's id in the static registry before any panel is built; because
        // the registry is static, the entry stays for later tests in the same process.
        UiState.toolRegistry.put(new ToolInfo("imgly_tool_mainmenu", MenuToolPanel.class));
        // The activity is only built, not set up, so it serves as the handler's context without
        // running its lifecycle callbacks.
        AudioGalleryToolPanelTest.EditorHost host = Robolectric.buildActivity(AudioGalleryToolPanelTest.EditorHost.class).get();
        StateHandler handler = new StateHandler(host, SettingsMode.PESDK, new SettingsList(SettingsMode.PESDK));
        // The id "paper" matches the key of paperItem below, and MULTIPLY is the mode that the
        // first blend assertion expects after the overlay click.
        OverlayConfig paper = new OverlayConfig("paper", ImageSource.create(Uri.parse("file:///overlays/paper.png")), BlendMode2.MULTIPLY);
        handler.getStateModel(AssetConfig.class).getOrCreateAssetMap(OverlayConfig.class).put(paper);
        OverlayItem paperItem = new OverlayItem("paper", "Paper", null);
        // The list opens on the current overlay, none.
        handler.getStateModel(UiConfigOverlay.class).presetItems.add(new OverlayItem("imgly_overlay_none", "None", null));
        handler.getStateModel(UiConfigOverlay.class).presetItems.add(paperItem);

        OverlayToolPanel panel = new OverlayToolPanel(handler);
        Context editor = new Owner(handler);
        // The inflater is cloned into the owner context so the inflated views carry a context
        // whose getStateHandler returns this handler.
        View view = LayoutInflater.from(editor).cloneInContext(editor).inflate(panel.getLayoutResource(), null);
        // preAttach runs before onAttached, the same order the other panel tests here use.
        panel.preAttach(editor, view);
        panel.onAttached(editor, view);

        ((ItemListAdapter) panel.overlayListView.getAdapter()).itemClickListener.onItemClick(paperItem);
        OverlaySettings overlay = handler.getStateModel(OverlaySettings.class);
        // The check is for the same instance, not an equal one: the item's key must resolve to the
        // asset that was put into the map above.
        assertSame(paper, overlay.getOverlayAsset());
        assertEquals(BlendMode2.MULTIPLY, overlay.getBlendMode());
        // The comparison uses zero tolerance, so the intensity must be exactly 1.
        assertEquals(1f, overlay.getIntensity(), 0f);

        // Position 0 of the blend mode list is expected to hold NORMAL, which the last assertion
        // confirms after the click.
        BlendModeItem normal = (BlendModeItem) panel.blendModeAdapter.getItemAt(0);
        panel.blendModeAdapter.itemClickListener.onItemClick(normal);
        assertEquals(BlendMode2.NORMAL, overlay.getBlendMode());
    }

    /**
     * Wraps the application context and also implements StateHandlerOwner, so views inflated with
     * this context can reach the test's handler through getStateHandler.
     */
    private static final class Owner extends ContextWrapper implements StateHandler.StateHandlerOwner {
        private final StateHandler handler;

        Owner(StateHandler handler) {
            super(RuntimeEnvironment.getApplication());
            this.handler = handler;
        }

        @Override
        public StateHandler getStateHandler() {
            return handler;
        }
    }
}
