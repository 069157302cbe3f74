/*
 * Holds an editor configuration and copies it onto a SettingsList in one pass through applyOn.
 * Each section that is null is skipped, so callers set only what they want to change. Export is
 * the exception: it falls back to a new Export. Top-level switches act on parts of the settings
 * list directly, and nested sections run their own applyOn. Snapping values go into static fields
 * on B_2, s_2 and u_2, so they hold across the whole process rather than per settings list. Order
 * matters in places: the forceCrop step adjusts the transform before it is applied, and the
 * position threshold overwrites the rotation one.
 */
package ly.img.android.sdk.config;

import Mc.p_2;

import android.os.Parcelable;
import android.util.Log;

import app.util3.Q_2;

import java.util.List;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.layer.B_2;
import ly.img.android.pesdk.backend.layer.s_2;
import ly.img.android.pesdk.backend.layer.u_2;
import ly.img.android.pesdk.backend.model.state.CanvasSettings;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.model.state.UiConfigAspect;
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu;
import ly.img.android.pesdk.ui.panels.item.H_2;
import ly.img.android.pesdk.ui.panels.item.a0_2;
import ly.img.android.pesdk.ui.panels.item.TextItem;
import ly.img.android.pesdk.ui.panels.item.z_2;
import ly.img.android.pesdk.ui.panels.y_2;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.utils.j_2;

import license.b_2;
import license.f_2;
import license.ToolFeature;
import ly.img.android.pesdk.ui.R;

/**
 * A plain holder with public fields and matching getters and setters, so either form can fill it
 * before applyOn runs.
 */
public final class Configuration {
    public Adjustment adjustment;
    public AudioClass audio;
    /**
     * A null value skips this step in applyOn; true or false is unboxed and passed on as is. The
     * same holds for moveSpritesWithoutSelection.
     */
    public Boolean autoSelectSprites;
    public Brush brush;
    public CompositionClass composition;
    public Custom custom;
    /**
     * Only an explicit false acts; true and null both leave EditorShowState.defaultCanvasMode as
     * it was.
     */
    public Boolean enableZoom;
    public Export export;
    /**
     * Starts non-null, so applyOn calls its applyOn unless a caller sets it to null. The same
     * holds for frame, overlay, sticker and text.
     */
    public FilterClass filter = new FilterClass();
    public Focus focus;
    /**
     * Only Boolean.TRUE acts; null and false do nothing.
     */
    public Boolean forceCrop;
    public FrameClass frame = new FrameClass();
    /**
     * A null array skips the quick-options step. Otherwise applyOn checks it against the five
     * actions that step handles: REMOVE_BACKGROUND, SOUND_ON_OFF, PLAY_PAUSE, UNDO and REDO.
     */
    public MainCanvasAction[] mainCanvasActions;
    public Boolean moveSpritesWithoutSelection;
    public OverlayClass overlay = new OverlayClass();
    /**
     * Only an explicit false has an effect in applyOn.
     */
    public Boolean singleToolUse;
    public Snapping snapping;
    public StickerClass sticker = new StickerClass();
    public Text text = new Text();
    public Obvilix obvilix;
    /**
     * Only tested for null; any value just produces an info log, and nothing is written to the
     * settings list.
     */
    public String theme;
    /**
     * A null array leaves the main-menu tool list alone, while an empty array clears it and adds
     * nothing back.
     */
    public Tool[] tools;
    public Transform transform;
    public TrimClass trim;
    public WatermarkClass watermark;

    /** Whether the settings list allows the feature; trim additionally requires VESDK. */
    private static boolean hasFeature(SettingsList settingsList, ToolFeature feature) {
        // Trace: if settingsList.b.b(feature) is false the result is false at once. If it is true,
        // only TRIM can still be refused, when settingsList.b is anything other than f_2.VESDK.
        if (settingsList.b.b(feature)) {
            if (feature == b_2.TRIM && settingsList.b != f_2.VESDK) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Writes each non-null section onto settingsList in a fixed order. It can be called more than
     * once, but the static snapping fields and EditorShowState.defaultCanvasMode keep whatever
     * earlier calls wrote.
     */
    public final void applyOn(SettingsList settingsList) {
        // One catch covers the whole tools block. A NoClassDefFoundError in the middle of the loop
        // leaves the list cleared and only partly refilled, and applyOn then carries on with the
        // next step.
        try {
            Tool[] tools = getTools();
            if (tools != null) {
                DataSourceIdItemList toolList =
                    ((UiConfigMainMenu) settingsList.e(UiConfigMainMenu.class)).E();
                // Clearing first drops every earlier entry, so only tools from this array reach y
                // afterwards. A tool listed twice is passed twice.
                toolList.clear();
                for (Tool tool : tools) {
                    // The switch has no default, so a Tool value without a case is silently
                    // skipped.
                    switch (tool) {
                        case ADJUSTMENT: {
                            // Each case builds its item before the feature check. A tool the
                            // settings list refuses still costs an allocation but is never passed
                            // to y.
                            TextItem item = new TextItem(R.string.imgly_tool_adjustment_name, "imgly_tool_adjustment", ImageSource.create(R.drawable.imgly_icon_tool_adjustment));
                            if (hasFeature(settingsList, b_2.ADJUSTMENTS)) {
                                toolList.y(item);
                            }
                            break;
                        }
                        case AUDIO: {
                            TextItem item = new TextItem(R.string.imgly_tool_audio_overlay_options_name, "imgly_tool_audio_overlay_options", ImageSource.create(R.drawable.imgly_icon_tool_audio_overlay_options));
                            if (hasFeature(settingsList, b_2.AUDIO)) {
                                toolList.y(item);
                            }
                            break;
                        }
                        case BRUSH: {
                            TextItem item = new TextItem(R.string.imgly_tool_brush_name, "imgly_tool_brush", ImageSource.create(R.drawable.imgly_icon_tool_brush));
                            if (hasFeature(settingsList, b_2.BRUSH)) {
                                toolList.y(item);
                            }
                            break;
                        }
                        case COMPOSITION: {
                            TextItem item = new TextItem(R.string.imgly_tool_composition_name, "imgly_tool_composition", ImageSource.create(R.drawable.imgly_icon_tool_composition));
                            if (hasFeature(settingsList, b_2.COMPOSITION)) {
                                toolList.y(item);
                            }
                            break;
                        }
                        case FILTER: {
                            TextItem item = new TextItem(R.string.imgly_tool_filter_name, "imgly_tool_filter", ImageSource.create(R.drawable.imgly_icon_tool_filter));
                            if (hasFeature(settingsList, b_2.FILTER)) {
                                toolList.y(item);
                            }
                            break;
                        }
                        case FOCUS: {
                            TextItem item = new TextItem(R.string.imgly_tool_focus_name, "imgly_tool_focus", ImageSource.create(R.drawable.imgly_icon_tool_focus));
                            if (hasFeature(settingsList, b_2.FOCUS)) {
                                toolList.y(item);
                            }
                            break;
                        }
                        case FRAME: {
                            TextItem item = new TextItem(R.string.imgly_tool_frame_name, "imgly_tool_frame", ImageSource.create(R.drawable.imgly_icon_tool_frame));
                            if (hasFeature(settingsList, b_2.FRAME)) {
                                toolList.y(item);
                            }
                            break;
                        }
                        case OVERLAY: {
                            TextItem item = new TextItem(R.string.imgly_tool_overlay_name, "imgly_tool_overlay", ImageSource.create(R.drawable.imgly_icon_tool_overlay));
                            if (hasFeature(settingsList, b_2.OVERLAY)) {
                                toolList.y(item);
                            }
                            break;
                        }
                        case STICKER: {
                            TextItem item = new TextItem(R.string.imgly_tool_sticker_selection_name, "imgly_tool_sticker_selection", ImageSource.create(R.drawable.imgly_icon_tool_sticker_selection));
                            if (hasFeature(settingsList, b_2.STICKER)) {
                                toolList.y(item);
                            }
                            break;
                        }
                        case TEXT: {
                            TextItem item = new TextItem(R.string.imgly_tool_text_name, "imgly_tool_text", ImageSource.create(R.drawable.imgly_icon_tool_text));
                            if (hasFeature(settingsList, b_2.TEXT)) {
                                toolList.y(item);
                            }
                            break;
                        }
                        // OBVILIX is gated by the TEXT_DESIGN feature rather than a feature of its
                        // own name.
                        case OBVILIX: {
                            TextItem item = new TextItem(R.string.imgly_tool_text_design_name, "imgly_tool_text_design", ImageSource.create(R.drawable.imgly_icon_tool_text_design));
                            if (hasFeature(settingsList, b_2.TEXT_DESIGN)) {
                                toolList.y(item);
                            }
                            break;
                        }
                        case TRANSFORM: {
                            TextItem item = new TextItem(R.string.imgly_tool_transform_name, "imgly_tool_transform", ImageSource.create(R.drawable.imgly_icon_tool_transform));
                            if (hasFeature(settingsList, b_2.TRANSFORM)) {
                                toolList.y(item);
                            }
                            break;
                        }
                        // TRIM can be listed in tools yet still be dropped when settingsList.b is
                        // not VESDK.
                        case TRIM: {
                            TextItem item = new TextItem(R.string.imgly_tool_trim_name, "imgly_tool_trim", ImageSource.create(R.drawable.imgly_icon_tool_trim));
                            if (hasFeature(settingsList, b_2.TRIM)) {
                                toolList.y(item);
                            }
                            break;
                        }
                    }
                }
            }
        } catch (NoClassDefFoundError noClassDefFoundError) {
        }
        // Boolean.TRUE.equals keeps a null forceCrop from being unboxed. This block runs before
        // transform.applyOn below, so the false default for allowFreeCrop is already in place when
        // that call runs.
        if (Boolean.TRUE.equals(forceCrop)) {
            try {
                ((UiConfigAspect) settingsList.e(UiConfigAspect.class)).defaultSelection = 3;
                Transform transform = getTransform();
                // Only an unset allowFreeCrop is changed; an explicit true or false from the
                // caller is kept. With a null transform, nothing beyond defaultSelection is set.
                if (transform != null && transform.getAllowFreeCrop() == null) {
                    transform.setAllowFreeCrop(Boolean.FALSE);
                }
            } catch (NoClassDefFoundError noClassDefFoundError) {
            }
        }
        // Copied to a local and unboxed only after the null check, so a null value leaves
        // CanvasSettings untouched.
        Boolean autoSelectSprites = this.autoSelectSprites;
        if (autoSelectSprites != null) {
            boolean autoSelect = autoSelectSprites;
            try {
                ((CanvasSettings) settingsList.e(CanvasSettings.class)).E(autoSelect);
            } catch (NoClassDefFoundError noClassDefFoundError) {
            }
        }
        Boolean moveSpritesWithoutSelection = this.moveSpritesWithoutSelection;
        if (moveSpritesWithoutSelection != null) {
            boolean move = moveSpritesWithoutSelection;
            try {
                ((CanvasSettings) settingsList.e(CanvasSettings.class)).F(move);
            } catch (NoClassDefFoundError noClassDefFoundError) {
            }
        }
        // Runs after the forceCrop block, which may already have set allowFreeCrop on this same
        // object.
        Transform transform = this.transform;
        if (transform != null) {
            transform.applyOn(settingsList);
        }
        Adjustment adjustment = this.adjustment;
        if (adjustment != null) {
            adjustment.applyOn(settingsList);
        }
        Brush brush = this.brush;
        if (brush != null) {
            brush.applyOn(settingsList);
        }
        // Only an explicit false acts. The mask check matters because XOR on a bit that is already
        // clear would set it. Example: mode 3 becomes 1, and mode 1 stays 1. Nothing in this
        // method sets the bit again, so it stays clear in the static field for later editors.
        if (Boolean.FALSE.equals(enableZoom)) {
            try {
                // Clear bit 2 of the default canvas mode
                int canvasMode = EditorShowState.defaultCanvasMode;
                if ((canvasMode & 2) == 2) {
                    EditorShowState.defaultCanvasMode = canvasMode ^ 2;
                }
            } catch (NoClassDefFoundError noClassDefFoundError) {
            }
        }
        // Only an explicit false calls F(); true and null leave the main-menu config as it is.
        if (Boolean.FALSE.equals(singleToolUse)) {
            try {
                ((UiConfigMainMenu) settingsList.e(UiConfigMainMenu.class)).F();
            } catch (NoClassDefFoundError noClassDefFoundError) {
            }
        }
        // Unlike the other sections, export is always applied, using a fresh Export when the field
        // is null.
        Export export = this.export;
        (export == null ? new Export() : export).applyOn(settingsList);
        FilterClass filter = this.filter;
        if (filter != null) {
            filter.applyOn(settingsList);
        }
        Focus focus = this.focus;
        if (focus != null) {
            focus.applyOn(settingsList);
        }
        FrameClass frame = this.frame;
        if (frame != null) {
            frame.applyOn(settingsList);
        }
        AudioClass audio = this.audio;
        if (audio != null) {
            audio.applyOn(settingsList);
        }
        CompositionClass composition = this.composition;
        if (composition != null) {
            composition.applyOn(settingsList);
        }
        // The groups are rebuilt on every call, so an action dropped from the array no longer gets
        // an item here.
        MainCanvasAction[] mainCanvasActions = this.mainCanvasActions;
        if (mainCanvasActions != null) {
            try {
                UiConfigMainMenu mainMenu = (UiConfigMainMenu) settingsList.e(UiConfigMainMenu.class);
                Parcelable.Creator<H_2> creator = H_2.CREATOR;
                j_2 quickOptionsList = mainMenu.D();
                // Three groups in fixed order: the remove-background and sound items, then the
                // play item, then the undo and redo items. Each slot holds its item when p_2.A1 is
                // true for that action and array, and null otherwise.
                List[] groups = new List[3];
                a0_2[] mediaOptions = new a0_2[2];
                a0_2 removeBackgroundItem = new a0_2(4, 2131886808, ImageSource.create(2131230996));
                mediaOptions[0] = !p_2.A1(MainCanvasAction.REMOVE_BACKGROUND, mainCanvasActions) ? null : removeBackgroundItem;
                a0_2 soundItem = new a0_2(3, 2131886851, ImageSource.create(2131231017));
                mediaOptions[1] = !p_2.A1(MainCanvasAction.SOUND_ON_OFF, mainCanvasActions) ? null : soundItem;
                groups[0] = Q_2.Q0(mediaOptions);
                a0_2 playItem = new a0_2(2, 2131886851, ImageSource.create(2131231144));
                groups[1] = Q_2.P0(!p_2.A1(MainCanvasAction.PLAY_PAUSE, mainCanvasActions) ? null : playItem);
                z_2[] historyOptions = new z_2[2];
                z_2 undoItem = new z_2(0, 2131231199);
                historyOptions[0] = !p_2.A1(MainCanvasAction.UNDO, mainCanvasActions) ? null : undoItem;
                z_2 redoItem = new z_2(1, 2131231145);
                historyOptions[1] = !p_2.A1(MainCanvasAction.REDO, mainCanvasActions) ? null : redoItem;
                groups[2] = Q_2.Q0(historyOptions);
                // A NoClassDefFoundError anywhere in this block skips the whole quick-options
                // update, and applyOn continues with overlay.
                y_2.e(quickOptionsList, Q_2.Q0(groups));
            } catch (NoClassDefFoundError noClassDefFoundError) {
            }
        }
        OverlayClass overlay = this.overlay;
        if (overlay != null) {
            overlay.applyOn(settingsList);
        }
        // Rotation settings are handled before position settings, and both write to the same
        // static fields on the three classes.
        Snapping snapping = this.snapping;
        if (snapping != null) {
            Rotation rotation = snapping.getRotation();
            if (rotation != null) {
                // An explicit false writes empty arrays, so no rotation snap angles remain.
                // Enabled or null goes to the else branch.
                if (Boolean.FALSE.equals(rotation.getEnabled())) {
                    // One empty array instance is shared by all three classes.
                    float[] value = new float[0];
                    try {
                        // Each class gets its own try, so a class missing at runtime does not stop
                        // the others from being updated.
                        B_2.SORTED_ROTATION_SNAP_POINTS = value;
                    } catch (NoClassDefFoundError noClassDefFoundError) {
                    }
                    try {
                        s_2.SORTED_ROTATION_SNAP_POINTS = value;
                    } catch (NoClassDefFoundError noClassDefFoundError) {
                    }
                    try {
                        u_2.SORTED_ROTATION_SNAP_POINTS = value;
                    } catch (NoClassDefFoundError noClassDefFoundError) {
                    }
                } else {
                    // A null angle list keeps the arrays already in place, and the threshold below
                    // is still applied.
                    float[] snapToAngles = rotation.getSnapToAngles();
                    if (snapToAngles != null) {
                        int length = snapToAngles.length;
                        // Copied element by element, so later changes to the Rotation's array do
                        // not reach the static fields. All three classes share this one copy, kept
                        // in the given order. Example: angles {0, 90} are written as {0f, 90f}.
                        float[] value = new float[length];
                        for (int index = 0; index < length; index++) {
                            value[index] = snapToAngles[index];
                        }
                        try {
                            B_2.SORTED_ROTATION_SNAP_POINTS = value;
                        } catch (NoClassDefFoundError noClassDefFoundError) {
                        }
                        try {
                            s_2.SORTED_ROTATION_SNAP_POINTS = value;
                        } catch (NoClassDefFoundError noClassDefFoundError) {
                        }
                        try {
                            u_2.SORTED_ROTATION_SNAP_POINTS = value;
                        } catch (NoClassDefFoundError noClassDefFoundError) {
                        }
                    }
                    // The threshold may be any Number and is narrowed with floatValue; an Integer
                    // 10 becomes 10.0f.
                    Number threshold = rotation.getThreshold();
                    if (threshold != null) {
                        float value = threshold.floatValue();
                        try {
                            B_2.SNAP_RANGE_IN_DP = value;
                        } catch (NoClassDefFoundError noClassDefFoundError) {
                        }
                        try {
                            s_2.SNAP_RANGE_IN_DP = value;
                        } catch (NoClassDefFoundError noClassDefFoundError) {
                        }
                        try {
                            u_2.SNAP_RANGE_IN_DP = value;
                        } catch (NoClassDefFoundError noClassDefFoundError) {
                        }
                    }
                }
            }
            // Processed after rotation, so a position threshold replaces the SNAP_RANGE_IN_DP
            // value written from the rotation threshold.
            Position position = snapping.getPosition();
            if (position != null) {
                // An explicit false sets all four paddings to NaN on each class. The centre flags
                // and threshold are not touched in this branch, so earlier values stay.
                if (Boolean.FALSE.equals(position.getEnabled())) {
                    // The four paddings share one try per class. A NoClassDefFoundError on the
                    // first assignment skips the other three for that class only.
                    try {
                        B_2.SNAP_PADDING_TOP = Float.NaN;
                        B_2.SNAP_PADDING_LEFT = Float.NaN;
                        B_2.SNAP_PADDING_RIGHT = Float.NaN;
                        B_2.SNAP_PADDING_BOTTOM = Float.NaN;
                    } catch (NoClassDefFoundError noClassDefFoundError) {
                    }
                    try {
                        s_2.SNAP_PADDING_TOP = Float.NaN;
                        s_2.SNAP_PADDING_LEFT = Float.NaN;
                        s_2.SNAP_PADDING_RIGHT = Float.NaN;
                        s_2.SNAP_PADDING_BOTTOM = Float.NaN;
                    } catch (NoClassDefFoundError noClassDefFoundError) {
                    }
                    try {
                        u_2.SNAP_PADDING_TOP = Float.NaN;
                        u_2.SNAP_PADDING_LEFT = Float.NaN;
                        u_2.SNAP_PADDING_RIGHT = Float.NaN;
                        u_2.SNAP_PADDING_BOTTOM = Float.NaN;
                    } catch (NoClassDefFoundError noClassDefFoundError) {
                    }
                } else {
                    // A missing padding is applied as NaN, an explicit NaN is skipped
                    Float snapToTop = position.getSnapToTop();
                    // Example: a null snapToTop writes NaN, 12f writes 12f, and NaN leaves
                    // whatever an earlier call wrote. Left, right and bottom follow the same
                    // pattern.
                    if (snapToTop == null || !Float.isNaN(snapToTop)) {
                        float value = snapToTop != null ? snapToTop : Float.NaN;
                        try {
                            B_2.SNAP_PADDING_TOP = value;
                        } catch (NoClassDefFoundError noClassDefFoundError) {
                        }
                        try {
                            s_2.SNAP_PADDING_TOP = value;
                        } catch (NoClassDefFoundError noClassDefFoundError) {
                        }
                        try {
                            u_2.SNAP_PADDING_TOP = value;
                        } catch (NoClassDefFoundError noClassDefFoundError) {
                        }
                    }
                    Float snapToLeft = position.getSnapToLeft();
                    if (snapToLeft == null || !Float.isNaN(snapToLeft)) {
                        float value = snapToLeft != null ? snapToLeft : Float.NaN;
                        try {
                            B_2.SNAP_PADDING_LEFT = value;
                        } catch (NoClassDefFoundError noClassDefFoundError) {
                        }
                        try {
                            s_2.SNAP_PADDING_LEFT = value;
                        } catch (NoClassDefFoundError noClassDefFoundError) {
                        }
                        try {
                            u_2.SNAP_PADDING_LEFT = value;
                        } catch (NoClassDefFoundError noClassDefFoundError) {
                        }
                    }
                    Float snapToRight = position.getSnapToRight();
                    if (snapToRight == null || !Float.isNaN(snapToRight)) {
                        float value = snapToRight != null ? snapToRight : Float.NaN;
                        try {
                            B_2.SNAP_PADDING_RIGHT = value;
                        } catch (NoClassDefFoundError noClassDefFoundError) {
                        }
                        try {
                            s_2.SNAP_PADDING_RIGHT = value;
                        } catch (NoClassDefFoundError noClassDefFoundError) {
                        }
                        try {
                            u_2.SNAP_PADDING_RIGHT = value;
                        } catch (NoClassDefFoundError noClassDefFoundError) {
                        }
                    }
                    Float snapToBottom = position.getSnapToBottom();
                    if (snapToBottom == null || !Float.isNaN(snapToBottom)) {
                        float value = snapToBottom != null ? snapToBottom : Float.NaN;
                        try {
                            B_2.SNAP_PADDING_BOTTOM = value;
                        } catch (NoClassDefFoundError noClassDefFoundError) {
                        }
                        try {
                            s_2.SNAP_PADDING_BOTTOM = value;
                        } catch (NoClassDefFoundError noClassDefFoundError) {
                        }
                        try {
                            u_2.SNAP_PADDING_BOTTOM = value;
                        } catch (NoClassDefFoundError noClassDefFoundError) {
                        }
                    }
                    // The centre flags are written only when non-null; unlike the paddings, they
                    // have no NaN case.
                    Boolean snapToHorizontalCenter = position.getSnapToHorizontalCenter();
                    if (snapToHorizontalCenter != null) {
                        boolean value = snapToHorizontalCenter;
                        try {
                            B_2.SNAP_TO_HORIZONTAL_CENTER = value;
                        } catch (NoClassDefFoundError noClassDefFoundError) {
                        }
                        try {
                            s_2.SNAP_TO_HORIZONTAL_CENTER = value;
                        } catch (NoClassDefFoundError noClassDefFoundError) {
                        }
                        try {
                            u_2.SNAP_TO_HORIZONTAL_CENTER = value;
                        } catch (NoClassDefFoundError noClassDefFoundError) {
                        }
                    }
                    Boolean snapToVerticalCenter = position.getSnapToVerticalCenter();
                    if (snapToVerticalCenter != null) {
                        boolean value = snapToVerticalCenter;
                        try {
                            B_2.SNAP_TO_VERTICAL_CENTER = value;
                        } catch (NoClassDefFoundError noClassDefFoundError) {
                        }
                        try {
                            s_2.SNAP_TO_VERTICAL_CENTER = value;
                        } catch (NoClassDefFoundError noClassDefFoundError) {
                        }
                        try {
                            u_2.SNAP_TO_VERTICAL_CENTER = value;
                        } catch (NoClassDefFoundError noClassDefFoundError) {
                        }
                    }
                    // This is the same field the rotation threshold writes, and this later write
                    // wins. Example: rotation threshold 10 and position threshold 4 leave 4.0f in
                    // all three classes.
                    Number threshold = position.getThreshold();
                    if (threshold != null) {
                        float value = threshold.floatValue();
                        try {
                            B_2.SNAP_RANGE_IN_DP = value;
                        } catch (NoClassDefFoundError noClassDefFoundError) {
                        }
                        try {
                            s_2.SNAP_RANGE_IN_DP = value;
                        } catch (NoClassDefFoundError noClassDefFoundError) {
                        }
                        try {
                            u_2.SNAP_RANGE_IN_DP = value;
                        } catch (NoClassDefFoundError noClassDefFoundError) {
                        }
                    }
                }
            }
        }
        // The remaining sections follow the same skip-on-null rule; sticker and text start
        // non-null.
        StickerClass sticker = this.sticker;
        if (sticker != null) {
            sticker.applyOn(settingsList);
        }
        Text text = this.text;
        if (text != null) {
            text.applyOn(settingsList);
        }
        TrimClass trim = this.trim;
        if (trim != null) {
            trim.applyOn(settingsList);
        }
        Obvilix obvilix = this.obvilix;
        if (obvilix != null) {
            obvilix.applyOn(settingsList);
        }
        WatermarkClass watermark = this.watermark;
        if (watermark != null) {
            watermark.applyOn(settingsList);
        }
        // Theme never reaches settingsList; a non-null value only logs under the ConfigLoader tag.
        if (theme != null) {
            Log.i("ConfigLoader", "Runtime Themes not supported in the Android SDK");
        }
    }

    public final Adjustment getAdjustment() {
        return adjustment;
    }

    public final AudioClass getAudio() {
        return audio;
    }

    public final Boolean getAutoSelectSprites() {
        return autoSelectSprites;
    }

    public final Brush getBrush() {
        return brush;
    }

    public final CompositionClass getComposition() {
        return composition;
    }

    public final Custom getCustom() {
        return custom;
    }

    public final Boolean getEnableZoom() {
        return enableZoom;
    }

    public final Export getExport() {
        return export;
    }

    public final FilterClass getFilter() {
        return filter;
    }

    public final Focus getFocus() {
        return focus;
    }

    public final Boolean getForceCrop() {
        return forceCrop;
    }

    public final FrameClass getFrame() {
        return frame;
    }

    public final MainCanvasAction[] getMainCanvasActions() {
        return mainCanvasActions;
    }

    public final Boolean getMoveSpritesWithoutSelection() {
        return moveSpritesWithoutSelection;
    }

    public final OverlayClass getOverlay() {
        return overlay;
    }

    public final Boolean getSingleToolUse() {
        return singleToolUse;
    }

    public final Snapping getSnapping() {
        return snapping;
    }

    public final StickerClass getSticker() {
        return sticker;
    }

    public final Text getText() {
        return text;
    }

    public final Obvilix getObvilix() {
        return obvilix;
    }

    public final String getTheme() {
        return theme;
    }

    /**
     * Returns the stored array itself, so changing its elements before applyOn changes which tools
     * are processed.
     */
    public final Tool[] getTools() {
        return tools;
    }

    /**
     * The forceCrop block reads the transform through this getter and later code reads the field
     * directly; both see the same object.
     */
    public final Transform getTransform() {
        return transform;
    }

    public final TrimClass getTrim() {
        return trim;
    }

    public final WatermarkClass getWatermark() {
        return watermark;
    }

    public final void setAdjustment(Adjustment adjustment) {
        this.adjustment = adjustment;
    }

    public final void setAudio(AudioClass audio) {
        this.audio = audio;
    }

    public final void setAutoSelectSprites(Boolean autoSelectSprites) {
        this.autoSelectSprites = autoSelectSprites;
    }

    public final void setBrush(Brush brush) {
        this.brush = brush;
    }

    public final void setComposition(CompositionClass composition) {
        this.composition = composition;
    }

    public final void setCustom(Custom custom) {
        this.custom = custom;
    }

    public final void setEnableZoom(Boolean enableZoom) {
        this.enableZoom = enableZoom;
    }

    /**
     * Setting null does not turn the export step off: applyOn then applies a default Export.
     */
    public final void setExport(Export export) {
        this.export = export;
    }

    /**
     * Setting null is the only way to skip the filter step, since the field starts non-null.
     */
    public final void setFilter(FilterClass filter) {
        this.filter = filter;
    }

    public final void setFocus(Focus focus) {
        this.focus = focus;
    }

    /**
     * allowFreeCrop is defaulted to false only if a non-null transform is also set by the time
     * applyOn runs.
     */
    public final void setForceCrop(Boolean forceCrop) {
        this.forceCrop = forceCrop;
    }

    public final void setFrame(FrameClass frame) {
        this.frame = frame;
    }

    /**
     * Stored as given; applyOn reads it again on every call to rebuild the quick-option groups.
     */
    public final void setMainCanvasActions(MainCanvasAction[] mainCanvasActions) {
        this.mainCanvasActions = mainCanvasActions;
    }

    public final void setMoveSpritesWithoutSelection(Boolean moveSpritesWithoutSelection) {
        this.moveSpritesWithoutSelection = moveSpritesWithoutSelection;
    }

    public final void setOverlay(OverlayClass overlay) {
        this.overlay = overlay;
    }

    public final void setSingleToolUse(Boolean singleToolUse) {
        this.singleToolUse = singleToolUse;
    }

    /**
     * Snapping values end up in static fields, so they stay in effect after this Configuration is
     * discarded.
     */
    public final void setSnapping(Snapping snapping) {
        this.snapping = snapping;
    }

    public final void setSticker(StickerClass sticker) {
        this.sticker = sticker;
    }

    public final void setText(Text text) {
        this.text = text;
    }

    public final void setObvilix(Obvilix obvilix) {
        this.obvilix = obvilix;
    }

    public final void setTheme(String theme) {
        this.theme = theme;
    }

    /**
     * null leaves the main-menu tool list as it is, while an empty array empties it.
     */
    public final void setTools(Tool[] tools) {
        this.tools = tools;
    }

    public final void setTransform(Transform transform) {
        this.transform = transform;
    }

    public final void setTrim(TrimClass trim) {
        this.trim = trim;
    }

    public final void setWatermark(WatermarkClass watermark) {
        this.watermark = watermark;
    }
}
