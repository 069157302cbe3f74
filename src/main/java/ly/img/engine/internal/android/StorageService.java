package ly.img.engine.internal.android;

import jalvodex.InitCoroutine;

import app.util2.CoreUtils;

import android.content.SharedPreferences;

import androidx.annotation.Keep;

import runtime.RuntimeHelpers;

import tasks.TaskDispatchers;

import scopes.ScopeFactory;

/**
 * String key-value store backed by SharedPreferences. Until sharedPreferences is set, clear,
 * loadOrNull and save throw. isReady tells whether it is set.
 */
@Keep
public final class StorageService {
    public static final StorageService INSTANCE = new StorageService();
    public static SharedPreferences sharedPreferences;

    static {
        // Launches the initialization coroutine
        RuntimeHelpers.launch(ScopeFactory.createScope(CoreUtils.emptyState().plus(TaskDispatchers.dispatcher)), null, 0, new InitCoroutine(2, null), 3);
    }

    private StorageService() {
    }

    @Keep
    public static final void clear(String key) {
        RuntimeHelpers.checkNotNullParameter(key, "key");
        SharedPreferences preferences = sharedPreferences;
        if (preferences == null) {
            RuntimeHelpers.throwUninitialized("sharedPreferences");
            throw null;
        }
        // apply writes asynchronously. The removal is visible to reads at once but may not yet be
        // on disk.
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove(key);
        edit.apply();
    }

    @Keep
    public static final String loadOrNull(String key) {
        RuntimeHelpers.checkNotNullParameter(key, "key");
        SharedPreferences preferences = sharedPreferences;
        if (preferences != null) {
            // Returns null when the key is absent.
            return preferences.getString(key, null);
        }
        RuntimeHelpers.throwUninitialized("sharedPreferences");
        throw null;
    }

    @Keep
    public static final void save(String key, String value) {
        RuntimeHelpers.checkNotNullParameter(key, "key");
        RuntimeHelpers.checkNotNullParameter(value, "value");
        SharedPreferences preferences = sharedPreferences;
        if (preferences == null) {
            RuntimeHelpers.throwUninitialized("sharedPreferences");
            throw null;
        }
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, value);
        edit.apply();
    }

    @Keep
    public static final boolean isReady() {
        return sharedPreferences != null;
    }
}
