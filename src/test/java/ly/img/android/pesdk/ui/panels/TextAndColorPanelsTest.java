/*
 * Unit tests for the text, text colour, text font, text design and sticker option panels, each
 * built on a fresh state handler without an activity. editorSession creates the handler, an owner
 * context that returns it, and a reference to the layer list. attach inflates a panel's layout
 * through that context and calls preAttach and then onAttached; adapterOf fetches a list's adapter
 * by id. Most tests add and select a layer, attach a panel, and call an adapter's click listener
 * with a config item. They then check both the layer's value and the matching UI state model. The
 * sticker options test instead runs an ActiveItemList through StickerOptionItemFilter, using a
 * panel subclass that keeps its colour in a field.
 */
package ly.img.android.pesdk.ui.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.StateHandler;
import app.sticker.config.TextStickerConfig;
import ly.img.android.pesdk.ui.panels.item.FontItem;
import app.sticker.config.FontSpec;
import license.AppContext;
import license.SettingsMode;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.ObviLixLayerSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.model.state.UiStateText;
import ly.img.android.pesdk.ui.panels.item.AlignItem;
import ly.img.android.pesdk.ui.panels.item.ColorItem3;

import android.os.Parcel;
import android.widget.FrameLayout;

import app.panel.ActiveItemList;
import java.util.Arrays;
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.ToggleItem2;
import ly.img.android.pesdk.utils.j_2;

import java.util.ArrayList;
import java.util.List;
import app.sticker.config.ColorSource;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;

import app.obvilix.fonts.UltraLayout;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.ui.model.state.UiConfigObviLix;
import ly.img.android.pesdk.ui.model.state.UiStateObviLix;
import ly.img.android.pesdk.ui.panels.item.ObviLixItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextAndColorPanelsTest {
    /**
     * All three fields are rebuilt before every test, so layers and config entries never carry
     * over between tests.
     */
    private StateHandler handler;
    private Context editor;
    private LayerListSettings layers;

    @Before
    public void editorSession() {
        // AppContext is initialised before the handler is built, the same order the other tests
        // here follow.
        AppContext.init(RuntimeEnvironment.getApplication());
        handler = new StateHandler(RuntimeEnvironment.getApplication(), SettingsMode.PESDK, new SettingsList(SettingsMode.PESDK));
        editor = new OwnerContext(handler);
        layers = handler.getStateModel(LayerListSettings.class);
    }

    /**
     * Same inflation route as the overlay test. Unlike attach in PanelItemClickHandlerTest, this
     * helper calls preAttach before onAttached.
     */
    private View attach(AbstractToolPanel panel) {
        View view = LayoutInflater.from(editor).cloneInContext(editor).inflate(panel.getLayoutResource(), null);
        panel.preAttach(editor, view);
        panel.onAttached(editor, view);
        return view;
    }

    private static ItemListAdapter adapterOf(View panelView, int listId) {
        return (ItemListAdapter) ((RecyclerView) panelView.findViewById(listId)).getAdapter();
    }

    @Test
    public void textPanelAddsTheTypedTextAsANewLayerInTheConfiguredFont() {
        // The spec's id matches the font item's key, so choosing the font is expected to resolve
        // to this exact instance.
        FontSpec serif = new FontSpec("imgly_font_serif", null);
        handler.getStateModel(AssetConfig.class).getOrCreateAssetMap(FontSpec.class).put(serif);
        handler.getStateModel(UiConfigText.class).getFontList().add(new FontItem("imgly_font_serif", "Serif", null));

        TextToolPanel panel = new TextToolPanel(handler);
        View view = attach(panel);
        // The text is padded with spaces on both sides; the layer is expected to hold the trimmed
        // "Hello".
        panel.editText.setText("  Hello  ");
        // Closing the panel (accept) turns the typed text into a text layer.
        panel.onBeforeDetach(view, false);

        // Exactly one layer must exist after the detach, so accepting added a single text layer
        // and nothing else.
        List<AbsLayerSettings> added = layers.getLayerSettingsList();
        assertEquals(1, added.size());
        TextStickerConfig config = ((TextLayerSettings) added.get(0)).getStickerConfig();
        assertEquals("Hello", config.text);
        assertSame(serif, config.font);
        // The chosen font's id is also kept in UiStateText.
        assertEquals("imgly_font_serif", handler.getStateModel(UiStateText.class).fontId);
    }

    @Test
    public void textOptionsOpenTheTextColourPanelWhichColoursTheSelectedText() {
        // The config takes the font of TextStickerConfig.EMPTY, so the layer has a font from the
        // start.
        TextStickerConfig config = new TextStickerConfig();
        config.font = TextStickerConfig.EMPTY.font;
        TextLayerSettings text = new TextLayerSettings(config);
        layers.addLayer(text);
        layers.selectLayer(text);
        UiConfigText textConfig = handler.getStateModel(UiConfigText.class);
        ColorItem3 red = new ColorItem3("Red", new ColorSource(0xFFFF0000));
        // red is the only item added here, and the colour panel below must show exactly one row.
        textConfig.K().add(red);
        // Option id 3 is the one whose click must open the text colour tool; the string resource
        // only labels the row.
        OptionItem colourOption = new OptionItem(3, R.string.imgly_tool_text_name);
        textConfig.getOptionList().add(colourOption);

        // The text options' colour option opens the text colour tool.
        TextOptionToolPanel options = new TextOptionToolPanel(handler);
        adapterOf(attach(options), R.id.optionListView).itemClickListener.onItemClick(colourOption);
        UiStateMenu menu = handler.getStateModel(UiStateMenu.class);
        // The click changed the current tool entry; its panel is attached below with the same
        // helper.
        AbstractToolPanel colours = menu.getCurrentToolEntry().panel;
        assertTrue(colours instanceof TextColorOptionToolPanel);

        // The colour panel is attached only after the options click has created it through the
        // menu state.
        ItemListAdapter list = adapterOf(attach(colours), R.id.colorList);
        assertEquals(1, list.getItemCount());
        list.itemClickListener.onItemClick(red);
        // Both the layer's colour and UiStateText.textColor take the clicked value. textColor is
        // an Integer, so it is compared boxed.
        assertEquals(0xFFFF0000, text.getStickerConfig().color);
        assertEquals(Integer.valueOf(0xFFFF0000), handler.getStateModel(UiStateText.class).textColor);
    }

    @Test
    public void textOptionsCycleTheSelectedTextsAlignment() {
        TextStickerConfig config = new TextStickerConfig();
        // The layer starts at LEFT and the AlignItem is built with RIGHT. The LEFT that the item
        // shows after attach must therefore come from the layer.
        config.align = Paint.Align.LEFT;
        config.font = TextStickerConfig.EMPTY.font;
        TextLayerSettings text = new TextLayerSettings(config);
        layers.addLayer(text);
        layers.selectLayer(text);
        AlignItem alignItem = new AlignItem(Paint.Align.RIGHT);
        handler.getStateModel(UiConfigText.class).getOptionList().add(alignItem);

        TextOptionToolPanel panel = new TextOptionToolPanel(handler);
        View view = attach(panel);
        // The item shows the layer's alignment once attached.
        assertSame(Paint.Align.LEFT, alignItem.align);

        // One click moves LEFT to CENTER on the layer, the item and UiStateText alike.
        adapterOf(view, R.id.optionListView).itemClickListener.onItemClick(alignItem);
        assertSame(Paint.Align.CENTER, text.getStickerConfig().align);
        assertSame(Paint.Align.CENTER, alignItem.align);
        assertSame(Paint.Align.CENTER, handler.getStateModel(UiStateText.class).alignment);
    }

    @Test
    public void textDesignColourPanelColoursTheSelectedLayer() {
        // A default design layer is added and selected before the panel attaches.
        ObviLixLayerSettings design = new ObviLixLayerSettings();
        layers.addLayer(design);
        layers.selectLayer(design);

        ObviLixColorToolPanel panel = new ObviLixColorToolPanel(handler);
        View view = attach(panel);
        ItemListAdapter colours = adapterOf(view, R.id.colorList);
        // The adapter has one row for each entry of the panel's colour list.
        assertEquals(panel.getColorList().size(), colours.getItemCount());

        // Index 2 is only called black. The assertions use that item's actual colour value, never
        // a fixed number.
        ColorItem3 black = panel.getColorList().get(2);
        colours.itemClickListener.onItemClick(black);
        assertEquals(black.color.getColor(), design.getColor());
        // UiStateObviLix's default text colour takes the same value, boxed as an Integer.
        assertEquals(Integer.valueOf(black.color.getColor()), handler.getStateModel(UiStateObviLix.class).defaultTextColor);
    }

    /**
     * Builds an UltraLayout through its Parcel constructor: the parcel holds a string id followed
     * by an empty string list, and is rewound to position 0 before it is read.
     */
    private static UltraLayout textDesign(String id) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(id);
        parcel.writeStringList(new ArrayList<>());
        parcel.setDataPosition(0);
        return new UltraLayout(parcel);
    }

    @Test
    public void textDesignLayoutPanelSetsTheChosenDesignOnTheSelectedLayer() {
        UltraLayout blocks = textDesign("imgly_text_design_blocks");
        UltraLayout rotated = textDesign("imgly_text_design_rotated");
        // Both designs are registered as assets, so the designs list can resolve them by id.
        handler.getStateModel(AssetConfig.class).putAssets(false, blocks, rotated);
        ObviLixLayerSettings design = new ObviLixLayerSettings(blocks);
        layers.addLayer(design);
        layers.selectLayer(design);

        ObviLixLayoutToolPanel panel = new ObviLixLayoutToolPanel(handler);
        View view = attach(panel);
        // After attach, the layer's current design is the adapter's selectedItem.
        ItemListAdapter designs = adapterOf(view, R.id.optionList);
        // The layer's design is the one selected in the list.
        assertEquals("imgly_text_design_blocks", ((ObviLixItem) designs.selectedItem).getKey());
        // The rotated design's item is looked up by key in the configured design list.
        ObviLixItem item = (ObviLixItem) handler.getStateModel(UiConfigObviLix.class).getObviLixList().findItem("imgly_text_design_rotated", false);
        designs.itemClickListener.onItemClick(item);
        // The layer must now hold the very instance registered above, not a copy.
        assertSame(rotated, design.getStickerConfigValue());
    }

    @Test
    public void textFontPanelPutsThePickedFontOnTheSelectedText() {
        FontSpec serif = new FontSpec("imgly_font_serif", null);
        handler.getStateModel(AssetConfig.class).getOrCreateAssetMap(FontSpec.class).put(serif);
        FontItem serifItem = new FontItem("imgly_font_serif", "Serif", null);
        UiConfigText config = handler.getStateModel(UiConfigText.class);
        config.getFontList().add(serifItem);
        // The same item goes into both the font list and the list returned by I(); the selector
        // below must show exactly one row.
        config.I().add(serifItem);
        TextStickerConfig textConfig = new TextStickerConfig();
        textConfig.text = "Hello";
        textConfig.font = TextStickerConfig.EMPTY.font;
        TextLayerSettings text = new TextLayerSettings(textConfig);
        layers.addLayer(text);
        layers.selectLayer(text);

        TextFontOptionToolPanel panel = new TextFontOptionToolPanel(handler);
        View view = attach(panel);
        ItemListAdapter fonts = adapterOf(view, R.id.pesdk_text_tool_panel_font_selector);
        // One row, the serif item added above.
        assertEquals(1, fonts.getItemCount());

        fonts.itemClickListener.onItemClick(serifItem);
        // The text's font becomes the registered serif instance, and its id is kept in
        // UiStateText.
        assertSame(serif, text.getStickerConfig().font);
        assertEquals("imgly_font_serif", handler.getStateModel(UiStateText.class).fontId);
    }

    @Test
    public void stickerOptionsShowTheBackgroundRemovalToggleAsTheSelectedStickerHasIt() {
        ImageStickerLayerSettings sticker = new ImageStickerLayerSettings();
        layers.addLayer(sticker);
        layers.selectLayer(sticker);
        sticker.setRemoveBackground(true);
        // The anonymous subclass keeps the colour in a plain field through getColor and setColor
        // overrides.
        StickerOptionToolPanel panel = new StickerOptionToolPanel(handler) {
            private int color;

            @Override
            public int getColor() {
                return color;
            }

            @Override
            public void setColor(int color) {
                this.color = color;
            }
        };
        // preAttach receives an empty FrameLayout instead of the panel's layout, and onAttached
        // never runs, so the adapter is set by hand below.
        panel.preAttach(editor, new FrameLayout(editor));
        panel.setListAdapter(new ItemListAdapter());

        ToggleItem2 removeBackground = new ToggleItem2();
        OptionItem allowed = new OptionItem(3, R.string.pesdk_viewhelper_toggle_label);
        OptionItem other = new OptionItem(7, R.string.pesdk_viewhelper_toggle_label);
        // The source holds three items in this order: option 3, the toggle, and option 7.
        j_2 options = new j_2(0);
        options.add(allowed);
        options.add(removeBackground);
        options.add(other);
        ActiveItemList shown = new ActiveItemList();
        // Ids 3 and 15 go to the filter together with the panel. In both syncs below, option 7 is
        // dropped while option 3 stays.
        shown.filter = new StickerOptionItemFilter(new ArrayList<>(Arrays.asList(3, 15)), panel);
        shown.setSource(options);
        // The sync runs the filter over the source to fill the shown list.
        shown.syncWithFilter();
        // The toggle follows the layer; it shows only while the sticker can be processed.
        assertTrue(removeBackground.activated);
        // With processing still off, only option 3 shows. The toggle is activated from the layer's
        // removeBackground flag but stays hidden.
        assertEquals(Arrays.asList(allowed), new ArrayList<>(shown));

        // Processing is enabled by writing the field directly; the next sync adds the toggle after
        // option 3, in source order.
        panel.processingEnabled = true;
        shown.syncWithFilter();
        assertEquals(Arrays.asList(allowed, removeBackground), new ArrayList<>(shown));
    }

    /**
     * Same owner context as in the other panel tests: it returns this test's handler to views
     * inflated with it.
     */
    private static final class OwnerContext extends ContextWrapper implements StateHandler.StateHandlerOwner {
        private final StateHandler handler;

        OwnerContext(StateHandler handler) {
            super(RuntimeEnvironment.getApplication());
            this.handler = handler;
        }

        @Override
        public StateHandler getStateHandler() {
            return handler;
        }
    }
}
