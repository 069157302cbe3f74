package ly.img.android.pesdk.ui.panels.item;

import ly.img.android.pesdk.ui.R;

/**
 * The title of an option item by its option id (IconItem2), beside the icon the item picks for the
 * same id: 0 adjustments, 1 sticker and 7 frame take their tool's name; the other ids have no title
 * string (0).
 */
public final class OptionTitles {
    private OptionTitles() {
    }

    public static int getTitleResId(int optionId) {
        switch (optionId) {
            case 0:
                return R.string.imgly_tool_adjustment_name;
            case 1:
                return R.string.imgly_tool_sticker_selection_name;
            case 7:
                return R.string.imgly_tool_frame_name;
            default:
                return 0;
        }
    }
}
