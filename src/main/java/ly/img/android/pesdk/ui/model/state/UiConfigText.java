package ly.img.android.pesdk.ui.model.state;

import app.settings.DelegateAccess;
import kotlin.Unit;
import ly.img.android.pesdk.utils.j_2;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.settings.SettingsDelegate;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import ly.img.android.pesdk.backend.model.constant.RevertStrategy;
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.utils.ColorItemList;
import panels.ConfigCreator;
import panels.TextDataSourceListener;

/**
 * The text tool's lists and defaults: the option items of the text options panel (ids 3 text
 * colour, 4 background colour, 5 alignment), the quick options, the fonts and the font list that the
 * vertical font picker shows (kept equal to the fonts by a TextDataSourceListener), the background
 * and text colours, and the defaults a new text starts from. The lists start empty (the
 * configuration fills them); the default font is none (the text panel then takes the first font),
 * the colours white text on a transparent background, the alignment LEFT.
 */
public class UiConfigText extends ImglySettings {
    public static final Parcelable.Creator<UiConfigText> CREATOR = new ConfigCreator(5);

    /** The delegated properties in declaration order: [8] the default font id, [9] the alignment. */
    public static final KProperty[] DELEGATED_PROPERTIES = new KProperty[]{
            property("optionList", "getOptionList()Lly/img/android/pesdk/utils/ColorItemList;"),
            property("quickOptionList", "getQuickOptionList()Lly/img/android/pesdk/utils/ColorItemList;"),
            property("fontList", "getFontList()Lly/img/android/pesdk/ui/utils/DataSourceIdItemList;"),
            property("fontPreviewList", "getFontPreviewList()Lly/img/android/pesdk/ui/utils/DataSourceIdItemList;"),
            property("backgroundColorList", "getBackgroundColorList()Lly/img/android/pesdk/utils/ColorItemList;"),
            property("textColorList", "getTextColorList()Lly/img/android/pesdk/utils/ColorItemList;"),
            property("defaultTextColor", "getDefaultTextColor()I"),
            property("defaultBackgroundColor", "getDefaultBackgroundColor()I"),
            property("defaultFont", "getDefaultFont()Ljava/lang/String;"),
            property("defaultAlignment", "getDefaultAlignment()Landroid/graphics/Paint$Align;"),
    };

    public final SettingsDelegate optionListDelegate = delegate(new j_2(0), j_2.class);
    public final SettingsDelegate quickOptionListDelegate = delegate(new j_2(0), j_2.class);
    public final SettingsDelegate fontListDelegate = delegate(new DataSourceIdItemList(), DataSourceIdItemList.class);
    public final SettingsDelegate fontPreviewListDelegate = delegate(new DataSourceIdItemList(), DataSourceIdItemList.class);
    public final SettingsDelegate backgroundColorListDelegate = delegate(new j_2(0), j_2.class);
    public final SettingsDelegate textColorListDelegate = delegate(new j_2(0), j_2.class);
    public final SettingsDelegate defaultTextColorDelegate = delegate(-1, Integer.class);
    public final SettingsDelegate defaultBackgroundColorDelegate = delegate(0, Integer.class);
    public final SettingsDelegate defaultFontDelegate = delegate(null, String.class);
    public final SettingsDelegate defaultAlignmentDelegate = delegate(Paint.Align.LEFT, Paint.Align.class);

    /**
     * The delegates under the compiled form's names (the text configuration): the options, the quick
     * options and the default text colour; Q0 the delegated properties.
     */
    public static final KProperty[] Q0 = DELEGATED_PROPERTIES;
    public final DelegateAccess<j_2> G0 = new DelegateAccess<>(this::getOptionList, null);
    public final DelegateAccess<j_2> H0 = new DelegateAccess<>(this::getQuickOptionList, null);
    public final DelegateAccess<Integer> M0 = new DelegateAccess<>(this::getDefaultTextColor, color -> {
        defaultTextColorDelegate.setValue(this, DELEGATED_PROPERTIES[6], color);
        return Unit.INSTANCE;
    });

    public UiConfigText(Parcel parcel) {
        super(parcel);
        // The font picker's list follows the fonts.
        H().addListChangeListener(new TextDataSourceListener(this));
    }

    public UiConfigText() {
        this(null);
    }

    private static KProperty property(String name, String signature) {
        return Reflection.mutableProperty1(new MutablePropertyReference1Impl(UiConfigText.class, name, signature, 0));
    }

    private SettingsDelegate delegate(Object initial, Class type) {
        return new SettingsDelegate(this, initial, type, RevertStrategy.PRIMITIVE, true, new String[0], null, null, null, null, null);
    }

    /** Fills the font picker's list from the fonts' items. */
    public static void D(UiConfigText config, List data, DataSourceIdItemList list) {
        list.addAll(data);
    }

    public final j_2 getOptionList() {
        return (j_2) optionListDelegate.getValue(this, DELEGATED_PROPERTIES[0]);
    }

    public final j_2 getQuickOptionList() {
        return (j_2) quickOptionListDelegate.getValue(this, DELEGATED_PROPERTIES[1]);
    }

    public final DataSourceIdItemList getFontList() {
        return (DataSourceIdItemList) fontListDelegate.getValue(this, DELEGATED_PROPERTIES[2]);
    }

    /** The fonts (the horizontal font list). */
    public final DataSourceIdItemList H() {
        return getFontList();
    }

    /** The vertical font picker's list, kept equal to the fonts. */
    public final DataSourceIdItemList I() {
        return (DataSourceIdItemList) fontPreviewListDelegate.getValue(this, DELEGATED_PROPERTIES[3]);
    }

    /** The background colours. */
    public final j_2 J() {
        return (j_2) backgroundColorListDelegate.getValue(this, DELEGATED_PROPERTIES[4]);
    }

    /** The text colours. */
    public final j_2 K() {
        return (j_2) textColorListDelegate.getValue(this, DELEGATED_PROPERTIES[5]);
    }

    public final int getDefaultTextColor() {
        return (Integer) defaultTextColorDelegate.getValue(this, DELEGATED_PROPERTIES[6]);
    }

    public final int getDefaultBackgroundColor() {
        return (Integer) defaultBackgroundColorDelegate.getValue(this, DELEGATED_PROPERTIES[7]);
    }

    public final void setDefaultFont(String id) {
        defaultFontDelegate.setValue(this, DELEGATED_PROPERTIES[8], id);
    }

    @Override
    public final boolean isStateStorable() {
        return false;
    }
}
