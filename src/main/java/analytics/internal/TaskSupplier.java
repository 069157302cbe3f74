package analytics.internal;

import app.runtime.BackoffPolicy;
import auth.AuthException;
import cache.GarbageCollectorSettings;
import firebase.sessions.SessionGenerator;
import messages.RangeMessages;
import policy.RetryPolicy;
import settings.SessionSettings;
import settings.SettingsProvider;

import com.google.android.gms.internal.measurement.zzng;
import com.google.android.gms.internal.measurement.zzny;
import com.google.android.gms.internal.measurement.zzpb;
import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.internal.measurement.zzpi;
import com.google.android.gms.internal.measurement.zzpo;
import com.google.android.gms.internal.measurement.zzpu;
import com.google.android.gms.internal.measurement.zzpz;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.crypto.tink.subtle.EngineWrapper;
import com.google.firebase.FirebaseApp;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * One class serves several interfaces, and kind picks which behaviour a method uses.
 */
public final class TaskSupplier implements ValueSupplier, EngineWrapper, Continuation, SettingsProvider, GarbageCollectorSettings {
    public int kind;

    public TaskSupplier(int kind) {
        this.kind = kind;
    }

    public TaskSupplier(RangeMessages rangeMessages) {
        this.kind = 16;
    }

    /**
     * The default kind 19 is the one that equals and toString single out.
     */
    public TaskSupplier() {
        this(19);
    }

    public static SessionSettings createSessionConfig(TaskSupplier supplier) {
        BackoffPolicy backoff = new BackoffPolicy(8, 4);
        RetryPolicy retry = new RetryPolicy(true, false, false);
        // Settings expire one hour from now.
        long expiry = System.currentTimeMillis() + 3600000;

        return new SessionSettings(expiry, backoff, retry, 10.0, 1.2, 60);
    }

    public static SessionGenerator getSessionGenerator() {
        Object instance = FirebaseApp.getInstance().get(SessionGenerator.class);
        // The null check runs before the cast, with the lookup expression as its message.
        Intrinsics.checkNotNullExpressionValue(instance, "Firebase.app[SessionGenerator::class.java]");
        return (SessionGenerator) instance;
    }

    @Override
    public final Object getInstance(String algo, Provider provider) throws NoSuchAlgorithmException {
        // Kind 13 returns a KeyFactory, and every other kind returns a MessageDigest. A null
        // provider uses the default provider lookup.
        switch (this.kind) {
            case 13:
                return provider == null ? KeyFactory.getInstance(algo) : KeyFactory.getInstance(algo, provider);
            default:
                return provider == null ? MessageDigest.getInstance(algo) : MessageDigest.getInstance(algo, provider);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // For kind 19, any two instances of exactly this class are equal, whatever the other's
        // kind.
        switch (this.kind) {
            case 19:
                if (this == obj) {
                    return true;
                }
                return obj != null && TaskSupplier.class == obj.getClass();
            default:
                return super.equals(obj);
        }
    }

    @Override
    public final SessionSettings parseSettings(TaskSupplier supplier, JSONObject it) {
        // The JSON is not read; each call builds the fixed settings with a fresh one-hour expiry.
        return createSessionConfig(supplier);
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 19:
                return TaskSupplier.class.hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public final Object then(Task result) {
        // A failed task whose AuthException code is ERROR_INTERNAL_SUCCESS_SIGN_OUT becomes a
        // successful null result; any other task is returned unchanged.
        return !result.isSuccessful() && (result.getException() instanceof AuthException) && ((AuthException) result.getException()).errorCode.equals("ERROR_INTERNAL_SUCCESS_SIGN_OUT") ? Tasks.forResult(null) : result;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 19:
                return "MemoryEagerGcSettings{}";
            default:
                return super.toString();
        }
    }

    @Override
    public final Object getValue() {
        // Any kind other than 0 to 8 falls through to the default value.
        switch (this.kind) {
            case 0:
                return zzng.zzy();
            case 1:
                return zzng.zzbe();
            case 2:
                return zzpi.zza();
            case 3:
                return zzpc.zza();
            case 4:
                return zzpz.zzb();
            case 5:
                return zzny.zzc();
            case 6:
                return zzpo.zzb();
            case 7:
                return zzng.zzaw();
            case 8:
                return zzpu.zzf();
            default:
                return zzpb.zzb();
        }
    }
}
