/*
 * Static string store over SharedPreferences. Loading the class launches InitCoroutine on the IO
 * dispatcher without waiting for it, and sharedPreferences stays null until something assigns it.
 * Until then clear, save and loadOrNull throw UninitializedPropertyAccessException, so callers
 * should check isReady first.
 */
package ly.img.engine.internal.android;

import jalvodex.InitCoroutine;

import android.content.SharedPreferences;

import androidx.annotation.Keep;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

@Keep
public final class StorageService {
    public static final StorageService INSTANCE = new StorageService();
    /**
     * Public and mutable; null from class load until assigned, and each method below reads it
     * again on every call.
     */
    public static SharedPreferences sharedPreferences;

    static {
        // Launches the initialization coroutine
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitCoroutine(2, null));
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private StorageService() {
    }

    @Keep
    public static final void clear(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences preferences = sharedPreferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        SharedPreferences.Editor editor = preferences.edit();
        // apply updates the in-memory map at once and writes to disk in the background, without
        // reporting a failed write.
        editor.remove(key);
        editor.apply();
    }

    @Keep
    public static final String loadOrNull(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences preferences = sharedPreferences;
        if (preferences != null) {
            // Returns null when the key is absent.
            return preferences.getString(key, null);
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        throw null;
    }

    @Keep
    public static final void save(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences preferences = sharedPreferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        SharedPreferences.Editor editor = preferences.edit();
        // Overwrites any earlier value for the key.
        editor.putString(key, value);
        editor.apply();
    }

    @Keep
    public static final boolean isReady() {
        return sharedPreferences != null;
    }
}
