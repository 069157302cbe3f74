/*
 * Tab bar layout that inflates its tab layout into itself, either with the themed inflater of an
 * EditorContext or, for any other context, with an inflater over a ContextThemeWrapper built with
 * theme 0. The HorizontalListView named tabList is looked up from that inflated layout.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import ly.img.android.pesdk.ui.R;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import app.editor.actions.EditorActivity2;
import app.editor.actions.EditorContext;
import re.StateRelativeLayout;

public class ImgLyTabBar extends StateRelativeLayout {

    public ImgLyTabBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        int currentTheme = EditorActivity2.currentTheme;
        (context instanceof EditorContext
            ? ((EditorContext) context).getThemedLayoutInflater(0)
            : LayoutInflater.from(new ContextThemeWrapper(context, 0))
        ).inflate(R.layout.imgly_tabbar_layout, this);
        HorizontalListView tabList = (HorizontalListView) findViewById(R.id.tabList);
    }

    public final TabContentHolder getTabContentHolder() {
        return null;
    }

    public final void setTabContentHolder(TabContentHolder tabContentHolder) {
    }
}
