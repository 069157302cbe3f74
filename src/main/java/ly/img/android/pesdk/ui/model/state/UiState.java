package ly.img.android.pesdk.ui.model.state;

import java.util.HashMap;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.backend.model.state.manager.ImglyState;

import app.thumbnail.ThumbnailRequest;

import tools.ToolInfo;

import ly.img.android.pesdk.ui.panels.AdjustmentToolPanel;
import ly.img.android.pesdk.ui.panels.AudioOverlayOptionsToolPanel;
import ly.img.android.pesdk.ui.panels.BrushToolPanel;
import ly.img.android.pesdk.ui.panels.FilterToolPanel;
import ly.img.android.pesdk.ui.panels.FocusToolPanel;
import ly.img.android.pesdk.ui.panels.FrameOptionToolPanel;
import ly.img.android.pesdk.ui.panels.LegacyObviLixOptionToolPanel;
import ly.img.android.pesdk.ui.panels.MenuToolPanel;
import ly.img.android.pesdk.ui.panels.ObviLixColorToolPanel;
import ly.img.android.pesdk.ui.panels.ObviLixLayoutToolPanel;
import ly.img.android.pesdk.ui.panels.ObviLixToolPanel;
import ly.img.android.pesdk.ui.panels.OverlayToolPanel;
import ly.img.android.pesdk.ui.panels.StickerToolPanel;
import ly.img.android.pesdk.ui.panels.TextToolPanel;
import ly.img.android.pesdk.ui.panels.TextFontOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextColorOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextBackgroundColorOptionToolPanel;
import ly.img.android.pesdk.ui.panels.AudioGalleryToolPanel;
import ly.img.android.pesdk.ui.panels.TransformToolPanel;
import ly.img.android.pesdk.ui.panels.VideoCompositionToolPanel;
import ly.img.android.pesdk.ui.panels.VideoTrimToolPanel;
import ly.img.android.pesdk.ui.panels.VideoLibraryToolPanel;
import ly.img.android.pesdk.ui.panels.VideoCompositionTrimToolPanel;
import ly.img.android.pesdk.ui.widgets.VideoComposerView;

/**
 * Holds the static toolRegistry, which UiStateMenu uses to look up ToolInfo by tool id.
 */
public final class UiState extends ImglyState {
    public static final ThumbnailRequest toolRegistry;

    static {
        new ReentrantLock(true);
        new TreeMap<>();
        new HashMap<>();
        toolRegistry = new ThumbnailRequest(ToolInfo.class);
        // The editor's tools under the ids that UiStateMenu opens: the main menu and the tools of
        // its tool list (UiConfigMainMenu).
        toolRegistry.put(new ToolInfo("imgly_tool_mainmenu", MenuToolPanel.class));
        toolRegistry.put(new ToolInfo("imgly_tool_composition", VideoCompositionToolPanel.class));
        toolRegistry.put(new ToolInfo("imgly_tool_trim", VideoTrimToolPanel.class));
        toolRegistry.put(new ToolInfo("imgly_tool_audio_overlay_options", AudioOverlayOptionsToolPanel.class));
        toolRegistry.put(new ToolInfo("imgly_tool_transform", TransformToolPanel.class));
        toolRegistry.put(new ToolInfo("imgly_tool_filter", FilterToolPanel.class));
        toolRegistry.put(new ToolInfo("imgly_tool_adjustment", AdjustmentToolPanel.class));
        toolRegistry.put(new ToolInfo("imgly_tool_focus", FocusToolPanel.class));
        toolRegistry.put(new ToolInfo("imgly_tool_sticker_selection", StickerToolPanel.class));
        toolRegistry.put(new ToolInfo("imgly_tool_text", TextToolPanel.class));
        toolRegistry.put(new ToolInfo("imgly_tool_text_design", ObviLixToolPanel.class));
        toolRegistry.put(new ToolInfo("imgly_tool_overlay", OverlayToolPanel.class));
        toolRegistry.put(new ToolInfo("imgly_tool_frame", FrameOptionToolPanel.class));
        toolRegistry.put(new ToolInfo("imgly_tool_brush", BrushToolPanel.class));
        // The text design options' colour and layout panels, which its options push.
        toolRegistry.put(new ToolInfo(ObviLixColorToolPanel.TOOL_ID, ObviLixColorToolPanel.class));
        toolRegistry.put(new ToolInfo("imgly_tool_text_design_layout", ObviLixLayoutToolPanel.class));
        // The text design options (its layout imgly_panel_tool_text_design_options).
        toolRegistry.put(new ToolInfo("imgly_tool_text_design_options", LegacyObviLixOptionToolPanel.class));
        // The text options' font and colour panels, and the audio options' gallery.
        toolRegistry.put(new ToolInfo("imgly_tool_text_font", TextFontOptionToolPanel.class));
        toolRegistry.put(new ToolInfo(TextColorOptionToolPanel.TOOL_ID, TextColorOptionToolPanel.class));
        toolRegistry.put(new ToolInfo(TextBackgroundColorOptionToolPanel.TOOL_ID, TextBackgroundColorOptionToolPanel.class));
        toolRegistry.put(new ToolInfo("imgly_tool_audio_gallery", AudioGalleryToolPanel.class));
        // The composition's video library (VideoLibraryToolPanel.openIfEnabled) and the trim tool
        // of the clip tapped in its composer view.
        toolRegistry.put(new ToolInfo("imgly_tool_video_library", VideoLibraryToolPanel.class));
        toolRegistry.put(new ToolInfo(VideoComposerView.TRIM_TOOL_ID, VideoCompositionTrimToolPanel.class));
    }
}
