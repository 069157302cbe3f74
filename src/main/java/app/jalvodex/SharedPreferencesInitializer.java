/*
 * Coroutine block that publishes captured SharedPreferences to StorageService. create copies the
 * preferences into a new block with the given continuation, and invoke runs that copy straight
 * away with Unit.
 */
package app.jalvodex;

import android.content.SharedPreferences;

import app.continuation.SuspendContinuation;
import app.results.ResultHelpers;
import app.suspendimpl.SuspendBlock;
import app.util3.Checks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ly.img.engine.internal.android.StorageService;

// Hands the shared preferences to the storage service
public final class SharedPreferencesInitializer extends SuspendBlock implements Function2 {
    public final SharedPreferences preferences;

    public SharedPreferencesInitializer(SharedPreferences preferences, SuspendContinuation continuation) {
        super(2, continuation);
        this.preferences = preferences;
    }

    @Override
    public SuspendContinuation create(Object coroutineScope, SuspendContinuation continuation) {
        return new SharedPreferencesInitializer(preferences, continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((SharedPreferencesInitializer) create(coroutineScope, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultHelpers.throwOnFailure(result);
        SharedPreferences prefs = preferences;
        // The not-null check comes before the assignment, so the static field is changed only
        // after the check passes.
        Checks.checkNotNullExpressionValue(prefs, "it");
        // The field is static, so every StorageService user shares it, and the most recent run
        // replaces any earlier preferences.
        StorageService.sharedPreferences = prefs;
        return Unit.INSTANCE;
    }
}
