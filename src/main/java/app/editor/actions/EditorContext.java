/*
 * Editor services that views and panels reach through their context: the asset config, the state
 * handler, themed layout inflaters and the owning activity. EditorActivity2 implements it
 * directly, and EditorContextWrapper forwards each call to its activity.
 */
package app.editor.actions;

import android.view.LayoutInflater;

import ly.img.android.pesdk.backend.model.state.AssetConfig;

public interface EditorContext extends StateAware {

    AssetConfig getAssetConfig();

    EditorContextWrapper getThemeWrapper();

    LayoutInflater getDefaultLayoutInflater();

    LayoutInflater getLayoutInflaterForTheme(int themeResId);

    EditorActivity2 getEditor();

    /** The widgets' name for {@link #getLayoutInflaterForTheme}. */
    default LayoutInflater getThemedLayoutInflater(int themeResId) {
        return getLayoutInflaterForTheme(themeResId);
    }

    /** The widgets' name for {@link #getDefaultLayoutInflater}. */
    default LayoutInflater getLayoutInflater() {
        return getDefaultLayoutInflater();
    }
}
