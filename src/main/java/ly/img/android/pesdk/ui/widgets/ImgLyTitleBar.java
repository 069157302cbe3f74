/*
 * Title bar container that inflates the main-tab title layout into itself and keeps references to
 * its tab content container and its nested ImgLyTabBar. The inflater comes from the EditorContext
 * when the context is one, and otherwise from a ContextThemeWrapper around the context. UI and
 * menu state are fetched lazily through StateLookupLambda and resolved on first access by
 * getUiState and getMenuState.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.editor.actions.EditorActivity2;
import app.editor.actions.EditorContext;
import app.gl.StateLookupLambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.layouts.StateLayout;
import ly.img.android.pesdk.ui.R;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;

public class ImgLyTitleBar extends StateLayout {
    public final Lazy uiStateLazy;
    public final Lazy menuStateLazy;
    public final LayoutInflater inflater;
    public final ArrayList tabs;
    public final ViewGroup contentContainer;
    public final ImgLyTabBar tabBar;
    /**
     * Layout resource read from index 0 of the ImgLyTitleBar styleable, 0 when unset.
     */
    public final int layoutResId;

    public ImgLyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The state handler is stored before the lazy lookups below are created.
        this.stateHandler = this.getStateHandler();
        final float density = this.getResources().getDisplayMetrics().density;
        final EditorShowState editorShowState = (EditorShowState) this.stateHandler.getState(
            EditorShowState.class
        );
        // Neither lookup runs until its value is first read.
        this.uiStateLazy = LazyKt.lazy(new StateLookupLambda(this, 8));
        this.menuStateLazy = LazyKt.lazy(new StateLookupLambda(this, 9));
        int currentTheme = EditorActivity2.currentTheme;
        LayoutInflater layoutInflater;
        if (context instanceof EditorContext) {
            layoutInflater = ((EditorContext) context).getThemedLayoutInflater(0);
        } else {
            layoutInflater = LayoutInflater.from(new ContextThemeWrapper(context, 0));
        }
        layoutInflater.inflate(R.layout.imgly_layout_title_bar_main_tab, this);
        this.inflater = layoutInflater;
        this.tabs = new ArrayList();
        this.contentContainer = (ViewGroup) this.findViewById(R.id.tabContentContainer);
        this.tabBar = (ImgLyTabBar) this.findViewById(R.id.rootTabs);
        TypedArray a = context
            .getTheme()
            .obtainStyledAttributes(attrs, R.styleable.ImgLyTitleBar, 0, 0);
        this.layoutResId = a.getResourceId(0, 0);
        a.recycle();
    }

    private final UiStateMenu getMenuState() {
        return (UiStateMenu) this.menuStateLazy.getValue();
    }

    private final UiState getUiState() {
        return (UiState) this.uiStateLazy.getValue();
    }
}
