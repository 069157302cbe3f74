/*
 * Robolectric tests that build editor widgets in a context that owns a StateHandler and check what
 * they show and pass on. The tests cover the float slider's value-to-progress mapping, the shape
 * drawn by CropAspectView, and a crop list row getting its aspect from an asset in the handler's
 * AssetConfig. They also check that the transform panel's rotation slider writes into
 * TransformSettings, what the title bar holds, and that EditorRootView takes the window's bottom
 * inset as padding. Each test makes its own context, so no state is shared between tests.
 */
package ly.img.android.pesdk.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import org.robolectric.Robolectric;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.settings.StateHandler;
import license.AppContext;
import license.SettingsMode;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.view.CropAspectView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Collections;
import ly.img.android.pesdk.backend.model.config.CropAspectAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.panels.item.CropItem;
import ly.img.android.pesdk.ui.panels.TransformToolPanel;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditorWidgetsTest {

    /** The editor's context as the widgets find it: one that owns the session's state handler. */
    static final class EditorTestContext extends ContextWrapper implements StateHandler.StateHandlerOwner {
        /**
         * Tests read and seed state through this field directly: the crop row test registers an
         * asset in it and the rotation test reads TransformSettings from it.
         */
        final StateHandler handler;

        EditorTestContext() {
            super(RuntimeEnvironment.getApplication());
            // Each context gets a fresh PESDK SettingsList, so no settings carry over from another
            // test.
            handler = new StateHandler(RuntimeEnvironment.getApplication(), SettingsMode.PESDK, new SettingsList(SettingsMode.PESDK));
        }

        @Override
        public StateHandler getStateHandler() {
            return handler;
        }

        /** Inflates views in this context, as an activity's inflater does. */
        @Override
        public Object getSystemService(String name) {
            if (LAYOUT_INFLATER_SERVICE.equals(name)) {
                // The inflater is cloned into this wrapper so inflated views get this context, and
                // with it getStateHandler, instead of the base application context.
                return LayoutInflater.from(getBaseContext()).cloneInContext(this);
            }
            return super.getSystemService(name);
        }
    }

    @Test
    public void floatSliderShowsItsValueAndHandsOnTheUsersValue() {
        EditorTestContext context = new EditorTestContext();
        // Range -1..1 in 100 steps with value 0.5 gives progress (0.5 - (-1)) / 2 * 100 = 75 on a
        // seek bar whose max equals the step count.
        ImgLyFloatSlider slider = new ImgLyFloatSlider(context, null);
        slider.setMin(-1f);
        slider.setMax(1f);
        slider.setSteps(100);
        slider.setValue(0.5f);
        // The setters leave one update, posted to the view; it runs once the view is attached.
        slider.pendingUpdate.run();
        assertEquals(100, slider.seekBar.getMax());
        assertEquals(75, slider.seekBar.getProgress());

        float[] handedOn = new float[1];
        slider.setOnSeekBarChangeListener((source, value, fromUser) -> handedOn[0] = value);
        // Progress 25 from the user maps back to -1 + 25 / 100 * 2 = -0.5; the slider keeps that
        // value and the listener receives it.
        slider.onProgressChanged(slider.seekBar, 25, true);
        assertEquals(-0.5f, slider.getValue(), 1e-5f);
        assertEquals(-0.5f, handedOn[0], 1e-5f);
    }

    @Test
    public void cropAspectViewDrawsTheChosenAspect() {
        CropAspectView view = new CropAspectView(RuntimeEnvironment.getApplication(), null);
        // The view is 200 wide and 100 high, so an aspect of 0.5 is limited by the height: 100
        // high and 50 wide.
        view.layout(0, 0, 200, 100);
        view.setAspect(0.5f);
        List<RectF> drawn = new ArrayList<>();
        // The recording canvas copies each rect, so the list keeps the values as they were at each
        // drawRect call; the second call is the outline.
        view.draw(new Canvas() {
            @Override
            public void drawRect(RectF rect, Paint paint) {
                drawn.add(new RectF(rect));
            }
        });
        // Fill and outline: a box of width / height 0.5 fitted into the view's height.
        assertEquals(2, drawn.size());
        RectF outline = drawn.get(1);
        assertEquals(50f, outline.width(), 0.01f);
        assertEquals(100f, outline.height(), 0.01f);
    }

    @Test
    public void cropListRowShowsItsItemsAspect() {
        EditorTestContext context = new EditorTestContext();
        // The asset is registered under the same id the CropItem names, and the bound row's aspect
        // is expected to be 16 / 9 ≈ 1.7778.
        context.handler.getStateModel(AssetConfig.class).putAssets(false, new CropAspectAsset(16, 9, "imgly_crop_16_9", false));
        CropItem item = new CropItem("imgly_crop_16_9", "16 : 9", null);
        ItemListAdapter adapter = new ItemListAdapter();
        adapter.setItems(Collections.singletonList(item));

        // The crop panel's list makes and binds its rows this way.
        RecyclerView list = new RecyclerView(context);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        // findFirst searches the row's view tree for the first CropAspectView it contains.
        CropAspectView aspectView = (CropAspectView) DefaultViewHolder.findFirst(row.itemView, CropAspectView.class);
        assertEquals(16f / 9f, aspectView.getAspect(), 1e-4f);
    }

    @Test
    public void cropPanelsRotationSliderTurnsTheImage() {
        // The application context is registered before the panel is built and attached.
        AppContext.init(RuntimeEnvironment.getApplication());
        EditorTestContext context = new EditorTestContext();
        TransformToolPanel panel = new TransformToolPanel(context.handler);
        // The panel's own layout is inflated with the test context, and onAttached then wires its
        // views, including rotationSlider.
        View view = LayoutInflater.from(context).inflate(panel.getLayoutResource(), null);
        panel.onAttached(context, view);

        // A drag on the slider applies its value; the transform settings' fine rotation follows.
        panel.rotationSlider.applyValue(12.5f);
        TransformSettings settings = context.handler.getStateModel(TransformSettings.class);
        // 12.5 lands in the fine orientation offset, while the other rotation value stays 0.
        assertEquals(12.5f, settings.getOrientationOffset2(), 1e-4f);
        assertEquals(0, settings.getOrientationRotationValue2());
    }

    @Test
    public void titleBarHoldsItsTabBarAndContent() {
        EditorTestContext context = new EditorTestContext();
        ImgLyTitleBar titleBar = new ImgLyTitleBar(context, null);
        // The title bar reaches the same handler through the context it was built with.
        assertSame(context.handler, titleBar.getStateHandler());
        assertNotNull(titleBar.contentContainer);
        assertNotNull(titleBar.tabBar);
        View tabList = titleBar.tabBar.findViewById(R.id.tabList);
        assertNotNull(tabList);
    }

    @Test
    public void editorRootEndsItsContentAboveTheWindowsBottomBar() {
        // A set-up activity gives the root a window to attach to, and idling the main looper runs
        // the work posted during attachment.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditorRootView root = new EditorRootView(activity, null);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        // Only the system bars carry an inset: 48 at the bottom. The root records 48 and pads its
        // bottom by the same amount, so its content ends above the bar.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 0, 0, 48))
                .build();
        ViewCompat.dispatchApplyWindowInsets(root, insets);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(48, root.bottomInset);
        assertEquals(48, root.getPaddingBottom());
    }
}
