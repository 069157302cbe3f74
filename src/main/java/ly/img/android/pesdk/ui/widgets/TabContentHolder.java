package ly.img.android.pesdk.ui.widgets;

/**
 * The content that a tab of the title bar's tab bar shows (ImgLyTabBar keeps none yet).
 */
public interface TabContentHolder {
}
