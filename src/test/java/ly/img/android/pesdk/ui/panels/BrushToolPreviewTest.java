/*
 * Builds the brush tool panel on a standalone PESDK state handler and inflates its layout through
 * a context that exposes the handler. It then finds the brush preview view, sets it to opaque red
 * and lays it out at 400x100. It checks the preview's stroke renderer: its point count, the brush
 * colour and the stamp offset. It finally draws once onto a bitmap of the same size. The audio
 * gallery test's EditorHost serves as the handler's host activity.
 */
package ly.img.android.pesdk.ui.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;

import app.settings.StateHandler;
import license.AppContext;
import license.SettingsMode;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder;
import ly.img.android.pesdk.ui.widgets.BrushToolPreviewView;
import tools.ToolInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrushToolPreviewTest {
    @Test
    public void theBrushPanelShowsItsBrushStampedAlongThePreviewCurve() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // The menu panel goes into the static tool registry before the handler is built, as in the
        // audio gallery test.
        UiState.toolRegistry.put(new ToolInfo("imgly_tool_mainmenu", MenuToolPanel.class));
        AudioGalleryToolPanelTest.EditorHost host = Robolectric.buildActivity(AudioGalleryToolPanelTest.EditorHost.class).get();
        StateHandler handler = new StateHandler(host, SettingsMode.PESDK, new SettingsList(SettingsMode.PESDK));
        BrushToolPanel panel = new BrushToolPanel(handler);
        Context editor = new Owner(handler);
        View view = LayoutInflater.from(editor).cloneInContext(editor).inflate(panel.getLayoutResource(), null);

        // Searches the inflated tree for the first view of the preview's class.
        BrushToolPreviewView preview = (BrushToolPreviewView) DefaultViewHolder.findFirst(view, BrushToolPreviewView.class);
        preview.setColor(0xffff0000);
        // The renderer is only checked after layout has given the view its 400x100 size.
        preview.layout(0, 0, 400, 100);
        assertNotNull(preview.strokeRenderer);
        // The zigzag's four points, in the padded area; the stamp is the brush size times the longer side.
        assertEquals(8, preview.strokeRenderer.stroke.points.count);
        assertEquals(0xffff0000, preview.strokeRenderer.stroke.brush.color);
        double side = preview.getRelativeContext().baseSize;
        // The expected offset is 0.05 times baseSize: with a baseSize of 400 it would be 20,
        // within 0.01.
        assertEquals((float) (0.05 * side), preview.strokeRenderer.stamp.offsetX, 0.01f);
        // Drawing onto a real bitmap canvas checks that rendering completes without throwing.
        preview.draw(new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)));
    }

    /**
     * Same owner context as in the audio gallery test: wraps the application and returns the given
     * handler.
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
