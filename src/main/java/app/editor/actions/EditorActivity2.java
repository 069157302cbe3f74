/*
 * Base editor activity that owns the StateHandler, the themed layout inflaters and context
 * wrapper, and the table of activity results still to come. The StateHandler is built lazily under
 * a fair lock. It is taken first from a retained instance, then from saved state, then from the
 * launching intent's settings list. Result requests are stored in pendingCallbacks under codes
 * from requestCounter. When a result arrives, the matching EditorTask is removed and run on the
 * worker. Pause, resume and shutdown events go to the first EditorTextureView found in the
 * window's view tree.
 */
package app.editor.actions;

import requests.RequestHost;

import app.settings.StateHandler;

import app.util3.N_2;

import androidx.appcompat.app.AppCompatActivity;

import license.AppContext;
import license.SettingsMode;

import android.content.Context;
import android.content.Intent;
import android.net.http.HttpResponseCache;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import re.EditorTextureView;
import ly.img.android.pesdk.ui.model.state.UiConfigTheme;
import ly.img.android.pesdk.utils.ThreadUtils;

public abstract class EditorActivity2 extends AppCompatActivity
        implements EditorContext
{

    public static final int DEFAULT_VALUE = 0;

    /** The panel layout's name for {@link #DEFAULT_VALUE}. */
    public static final int EDITOR_FLAGS = DEFAULT_VALUE;

    /** The theme that the editor last set (setTheme); 0 before it sets one. */
    public static int currentTheme = 0;

    /**
     * Next request code: TaskRunnable kind 0 stores its task under the current value and then
     * increments it, so codes run 0, 1, 2… per activity instance.
     */
    public int requestCounter = 0;

    /**
     * Maps a request code to the task waiting for its result. Entries are removed when the result
     * arrives, and all of them are dropped when the activity finishes.
     */
    public final HashMap<Integer, EditorTask> pendingCallbacks = new HashMap<>();

    /**
     * Built lazily by getLaunchParams from the activity intent and cleared when a finishing
     * activity is destroyed.
     */
    public EditorLaunchParams launchParams = null;

    /**
     * Assigned only in initStateHandler; after a finishing destroy it is null, and getStateHandler
     * would then build a new one.
     */
    public StateHandler stateHandler = null;

    /**
     * Read from the intent extras in onCreate, as is broadcastPermission; null when the extra is
     * absent.
     */
    public String broadcastAction = null;

    public String broadcastPermission = null;

    /**
     * Fair lock that makes the null check and the assignment in initStateHandler one step, so
     * concurrent callers end up with a single handler.
     */
    public final ReentrantLock stateLock = new ReentrantLock(true);

    /**
     * Cached by getEditorPreview once a search finds a view; null until then.
     */
    public EditorTextureView editorPreview;

    public EditorContextWrapper themeWrapper;

    public LayoutInflater layoutInflater;

    /**
     * Detaches the handler from this instance before the configuration change; the next instance
     * gets it back with getLastCustomNonConfigurationInstance in initStateHandler.
     */
    @Override
    public final Object onRetainCustomNonConfigurationInstance() {
        StateHandler stateHandler = this.stateHandler;
        stateHandler.owner = new WeakReference<>(null);
        return this.stateHandler;
    }

    /**
     * Searches again on every call while nothing has been found; once a view is found, that cached
     * view is returned from then on.
     */
    public final EditorTextureView getEditorPreview() {
        if (this.editorPreview == null) {
            ViewGroup group = (ViewGroup) getWindow().getDecorView().getRootView();
            this.editorPreview = findEditorPreview(group);
        }
        return this.editorPreview;
    }

    /**
     * The first call wraps the activity's own intent, and later calls return that same wrapper.
     */
    public final LaunchParams getLaunchParams() {
        EditorLaunchParams params = this.launchParams;
        if (params != null) {
            return params;
        }
        Intent intent = super.getIntent();
        N_2.m(intent, "intent");
        EditorLaunchParams paramsWrapper = new EditorLaunchParams();
        paramsWrapper.intent = intent;
        this.launchParams = paramsWrapper;
        return paramsWrapper;
    }

    /**
     * Override this to supply an own {@link SettingsMode}; {@code null} uses the one of the settings list.
     */
    public SettingsMode createSettingsSource() {
        return null;
    }

    /**
     * Lookup order is retained handler, then the "settingsList" parcel in the bundle, then the
     * intent's "SETTINGS_LIST"/"BUNDLE" extra. If none is present it throws a RuntimeException.
     * createSettingsSource is consulted only on the intent path. getStateHandler passes null here,
     * so only the retained and intent paths apply then.
     */
    public final void initStateHandler(Bundle bundle) {
        ReentrantLock reentrantLock = this.stateLock;
        reentrantLock.lock();
        try {
        if (this.stateHandler == null) {
            StateHandler handler2 = (StateHandler) getLastCustomNonConfigurationInstance();
            if (handler2 == null) {
                SettingsList settingsList = bundle == null ? null : (SettingsList) bundle.getParcelable("settingsList");
                StateHandler stateHandler2 = settingsList == null ? null : new StateHandler(this, settingsList.b, settingsList);
                if (stateHandler2 == null) {
                    Bundle bundle2 = getLaunchParams().intent.getBundleExtra("SETTINGS_LIST");
                    settingsList = bundle2 == null ? null : (SettingsList) bundle2.getParcelable("BUNDLE");
                    if (settingsList == null) {
                        throw new RuntimeException("Editor Started without Intent, please use CameraPreviewBuilder or PhotoEditorBuilder");
                    } else {
                        SettingsMode settingsMode = createSettingsSource();
                        if (settingsMode == null) {
                            stateHandler2 = new StateHandler(this, settingsList.b, settingsList);
                        } else {
                            stateHandler2 = new StateHandler(this, settingsMode, settingsList);
                        }
                    }
                }
                // Called on whichever settings list the new handler was built from, from the
                // bundle or from the intent.
                settingsList.release();
                handler2 = stateHandler2;
            }
            // Binds the handler to this activity; onRetainCustomNonConfigurationInstance clears this again.
            handler2.owner = new WeakReference<>(this);
            this.stateHandler = handler2;
        }
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // remove ensures each result is handled once; a code with no entry only logs an error and
        // the result is dropped.
        EditorTask callback = this.pendingCallbacks.remove(requestCode);
        if (callback != null) {
            ActivityResultTask task = new ActivityResultTask(callback, resultCode, data);
            // The work is done on the worker thread; ActivityResultTask posts UI work back to the
            // main thread itself.
            ThreadUtils.getWorker().addTask(task);
            return;
        }
        Log.e("IMGLY", "OnActivityResult callback is null");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            File externalCacheDir = AppContext.getContext().getExternalCacheDir();
            // The external cache is used when it exists, otherwise the internal cache. 12582912
            // bytes is 12 × 1024 × 1024, i.e. 12 MiB. If the install fails, only the stack trace
            // is printed and the activity carries on.
            File dir = externalCacheDir == null || !externalCacheDir.exists() ? AppContext.getContext().getCacheDir()
                    : externalCacheDir;
            HttpResponseCache.install(new File(dir, "http"), 12582912);
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.layoutInflater = LayoutInflater.from(this);
        new RequestHost((Context) this);
        // A theme-0 wrapper, kept until setTheme replaces it.
        this.themeWrapper = new EditorContextWrapper(this, 0);
        this.broadcastAction = getLaunchParams().intent.getStringExtra("BROADCAST_NAME");
        this.broadcastPermission = getLaunchParams().intent.getStringExtra("BROADCAST_PERMISSION");
        Object retained = getLastCustomNonConfigurationInstance();
        // The GL renderer is acquired only on a fresh start; after a configuration change a
        // retained object exists, so it is not acquired again. It is released in onDestroy only
        // when the activity is finishing.
        if (retained == null) {
            ThreadUtils.acquireGlRender();
        }
    }

    @Override
    public void onDestroy() {
        // Runs on every destroy: ImageSource gets a wrapper around the application context with
        // the handler's theme, in place of the activity-based wrapper that setTheme set.
        UiConfigTheme optionState = this.stateHandler.requireState(UiConfigTheme.class);
        int themeResId = optionState.getTheme();
        ImageSource.setContextThemeWrapper(new ContextThemeWrapper(AppContext.getContext(), themeResId));
        // Only a finishing activity sends the shutdown event, flushes the HTTP cache, releases GL
        // and clears its fields; a configuration-change destroy keeps them for the next instance.
        if (isFinishing()) {
            EditorTextureView editorPreview = getEditorPreview();
            if (editorPreview != null) {
                EditorShowState showState = editorPreview.getShowState();
                showState.dispatchEvent("EditorShowState.SHUTDOWN", false);
            }
            HttpResponseCache cache = HttpResponseCache.getInstalled();
            if (cache != null) {
                cache.flush();
            }
            ThreadUtils.saveReleaseGlRender();
            this.pendingCallbacks.clear();
            this.launchParams = null;
            this.stateHandler = null;
            this.themeWrapper = null;
            this.layoutInflater = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        EditorTextureView editorPreview = getEditorPreview();
        if (editorPreview != null) {
            EditorShowState editorShowState = editorPreview.getShowState();
            editorShowState.dispatchEvent("EditorShowState.PAUSE", false);
            editorShowState.H0 = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EditorTextureView editorPreview = getEditorPreview();
        if (editorPreview != null) {
            EditorShowState editorShowState = editorPreview.getShowState();
            editorShowState.dispatchEvent("EditorShowState.RESUME", false);
            editorShowState.H0 = true;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Configuration changes skip saving the settings list because the handler itself is
        // retained; other saves write it under "settingsList" for initStateHandler.
        if (!isChangingConfigurations()) {
            StateHandler stateHandler = getStateHandler();
            bundle.putParcelable("settingsList", stateHandler.getSettingsList());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public final void setTheme(int theme) {
        super.setTheme(theme);
        // currentTheme is static, so it holds the theme set by the last editor instance that
        // called setTheme.
        currentTheme = theme;
        // Separate wrappers with the same theme are built for the inflater, the RequestHost,
        // themeWrapper and ImageSource.
        this.layoutInflater = LayoutInflater.from(new EditorContextWrapper(this, theme));
        new RequestHost(new EditorContextWrapper(this, theme));
        this.themeWrapper = new EditorContextWrapper(this, theme);
        ImageSource.setContextThemeWrapper(new EditorContextWrapper(this, theme));
    }

    @Override
    public final AssetConfig getAssetConfig() {
        return getStateHandler().requireState(AssetConfig.class);
    }

    @Override
    public final EditorContextWrapper getThemeWrapper() {
        return this.themeWrapper;
    }

    @Override
    public final Intent getIntent() {
        return super.getIntent();
    }

    @Override
    public final StateHandler getStateHandler() {
        if (this.stateHandler == null) {
            initStateHandler(null);
        }
        return this.stateHandler;
    }

    @Override
    public final LayoutInflater getDefaultLayoutInflater() {
        return this.layoutInflater;
    }

    @Override
    public final LayoutInflater getLayoutInflaterForTheme(int theme) {
        LayoutInflater lf;
        // Theme 0 returns the default inflater, which already carries any theme given to setTheme.
        if (theme == 0) {
            lf = getDefaultLayoutInflater();
        } else {
            lf = LayoutInflater.from(new EditorContextWrapper(this, theme));
        }
        return lf;
    }

    @Override
    public final EditorActivity2 getEditor() {
        return this;
    }

    /**
     * Depth-first search in child order; it returns the first EditorTextureView found, or null if
     * the tree has none.
     */
    public static EditorTextureView findEditorPreview(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof EditorTextureView) {
                return (EditorTextureView) childAt;
            }
            if (childAt instanceof ViewGroup) {
                EditorTextureView findEditorPreview = findEditorPreview((ViewGroup) childAt);
                if (findEditorPreview != null) {
                    return findEditorPreview;
                }
            }
        }
        return null;
    }
}
