/*
 * A theme wrapper around an EditorActivity2 that answers every EditorContext call by delegating to
 * the activity through a WeakReference, so the wrapper does not keep the activity alive. Each
 * method dereferences that reference without a check, so callers need the activity to still be
 * reachable.
 */
package app.editor.actions;

import app.settings.StateHandler;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import java.lang.ref.WeakReference;

import ly.img.android.pesdk.backend.model.state.AssetConfig;

public final class EditorContextWrapper extends ContextThemeWrapper implements EditorContext {

    public final WeakReference<EditorActivity2> editorRef;

    public EditorContextWrapper(EditorActivity2 host, int themeResId) {
        super(host, themeResId);
        this.editorRef = new WeakReference<>(host);
    }

    @Override
    public final AssetConfig getAssetConfig() {
        return this.editorRef.get().getAssetConfig();
    }

    @Override
    public final EditorContextWrapper getThemeWrapper() {
        // Returns the activity's current themeWrapper, which setTheme replaces, so it can be a
        // different object from this wrapper.
        return this.editorRef.get().themeWrapper;
    }

    @Override
    public final StateHandler getStateHandler() {
        return this.editorRef.get().getStateHandler();
    }

    @Override
    public final LayoutInflater getDefaultLayoutInflater() {
        return this.editorRef.get().layoutInflater;
    }

    @Override
    public final LayoutInflater getLayoutInflaterForTheme(int themeResId) {
        return this.editorRef.get().getLayoutInflaterForTheme(themeResId);
    }

    @Override
    public final EditorActivity2 getEditor() {
        return this.editorRef.get();
    }
}
