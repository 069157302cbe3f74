/*
 * Wraps one integer kind that decides, per call, which asset type a string is resolved to, which
 * key set is reported as supported, and which value getValue returns. The kind is fixed when the
 * object is built. The one-argument constructor stores it as given, the two-argument one keeps
 * only 1 to 5, and the others leave 0. Each method branches on the same field but reads it with
 * its own range, so one kind can select the shape branch in resolve while selecting a numbered
 * value in getValue. Lookups go to lookup.KindLookup with this object passed along, and the result
 * is cast to the type of the chosen branch.
 */
package analytics.internal;

import android.os.Looper;

import com.google.android.gms.internal.measurement.zzna;
import com.google.android.gms.internal.measurement.zznf;
import com.google.android.gms.internal.measurement.zzng;
import com.google.android.gms.internal.measurement.zznm;
import com.google.android.gms.internal.measurement.zznx;
import com.google.android.gms.internal.measurement.zzod;
import com.google.android.gms.internal.measurement.zzoj;
import com.google.android.gms.internal.measurement.zzph;
import com.google.android.gms.internal.measurement.zzpn;

import java.util.List;
import java.util.Set;

final public class EditAction implements ValueSupplier, app.scene.assets.Tagged, registry.Registrable {

    /**
     * Every instance method reads this to pick a branch. It is public and unchecked, so any int
     * can be stored, and a value outside a method's handled range takes that method's final
     * branch.
     */
    public int kind;

    public EditAction() {
        // Delegates with 0, so a default instance resolves animation kinds and takes the default
        // case of getValue.
        this(0);
    }

    public EditAction(int i) {
        // Unlike the two-argument constructor, this does no range check. EditAction(20) keeps 20,
        // which only getValue treats as its own case, while resolve and getSupportedKeys treat it
        // as a shape kind.
        initKind(i);
    }

    public EditAction(int i, int i2) {
        // Only the first argument decides the kind: EditAction(3, 9) gets kind 3 and EditAction(7,
        // 9) gets 0.
        initKindFromIndex(i, i2);
    }

    // Leaves kind at its default of 0.
    public EditAction(int i, int i2, int i3) {
    }

    private void initKind(int i) {
        this.kind = i;
    }

    // Kinds outside 1..5 fall back to 0.
    private void initKindFromIndex(int i, int i2) {
        this.kind = i;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            initKind(0);
                            return;
                        }
                        initKind(5);
                        return;
                    }
                    initKind(4);
                    return;
                }
                initKind(3);
                return;
            }
            initKind(2);
            return;
        }
        initKind(1);
    }

    public static boolean isMainThread() {
        // myLooper returns null on a thread that never prepared a Looper, so such threads yield
        // false, and only the thread that owns the main Looper yields true.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Has only three branches: 2 gives a block kind, 4 a fill kind, and every other value gives a
     * shape kind, including 0, 1 and 3, which resolve handles separately.
     */
    public app.scene.assets.TypedId resolveOverride(String str) {
        int kind = this.kind;
        if (kind == 2) {
            return (app.scene.assets.BlockKind) lookup.KindLookup.resolveOverride(this, str);
        } else if (kind != 4) {
            return (app.scene.assets.ShapeKind) lookup.KindLookup.resolveOverride(this, str);
        }
        return (app.scene.assets.FillKind) lookup.KindLookup.resolveOverride(this, str);
    }

    /**
     * Maps kinds in the same order as getSupportedKeys. For example, kind 3 resolves to an
     * EffectKind here and reports effectKinds there. Kinds of 5 or more, and negative kinds, fall
     * through to ShapeKind.
     */
    public app.scene.assets.TypedId resolve(String str) {
        int kind = this.kind;
        if (kind == 0) {
            return (app.scene.assets.AnimationKind) lookup.KindLookup.resolve(this, str);
        } else if (kind == 1) {
            return (app.scene.assets.BlurKind) lookup.KindLookup.resolve(this, str);
        } else if (kind == 2) {
            return (app.scene.assets.BlockKind) lookup.KindLookup.resolve(this, str);
        } else if (kind == 3) {
            return (app.scene.assets.EffectKind) lookup.KindLookup.resolve(this, str);
        } else if (kind != 4) {
            return (app.scene.assets.ShapeKind) lookup.KindLookup.resolve(this, str);
        }
        return (app.scene.assets.FillKind) lookup.KindLookup.resolve(this, str);
    }

    /**
     * Returns the static field itself, so all instances of one kind share the same set object.
     * Values other than 0 to 4 get shapeKinds.
     */
    public Set getSupportedKeys() {
        int kind = this.kind;
        if (kind == 0) {
            return app.scene.assets.KindSets.animationKinds;
        } else if (kind == 1) {
            return app.scene.assets.KindSets.blurKinds;
        } else if (kind == 2) {
            return app.scene.assets.KindSets.blockKinds;
        } else if (kind == 3) {
            return app.scene.assets.KindSets.effectKinds;
        } else if (kind != 4) {
            return app.scene.assets.KindSets.shapeKinds;
        } else {
            return app.scene.assets.KindSets.fillKinds;
        }
    }

    // Each case reads FlagRegistry.flags first so that the registry is initialized.
    @Override
    public Object getValue() {
        // Uses kinds 1 to 28, a wider range than the other methods, so 0, 29 and above, and
        // negative kinds all take the default case. Cases with an (int) cast return a boxed
        // Integer whatever the callee's own return type is.
        switch (this.kind) {
            case 1: {
                List flags = FlagRegistry.flags;
                return zzpn.zzi();
            }
            case 2: {
                List flags = FlagRegistry.flags;
                return zzpn.zze();
            }
            case 3: {
                List flags = FlagRegistry.flags;
                return zzpn.zzb();
            }
            case 4: {
                List flags = FlagRegistry.flags;
                return (int)zzng.zzae();
            }
            case 5: {
                List flags = FlagRegistry.flags;
                return zznx.zzb();
            }
            case 6: {
                List flags = FlagRegistry.flags;
                return zznx.zza();
            }
            case 7: {
                List flags = FlagRegistry.flags;
                return zzod.zza();
            }
            case 8: {
                List flags = FlagRegistry.flags;
                return (int)zzng.zzai();
            }
            case 9: {
                List flags = FlagRegistry.flags;
                return zznf.zza();
            }
            case 10: {
                List flags = FlagRegistry.flags;
                return zzna.zza();
            }
            case 11: {
                List flags = FlagRegistry.flags;
                return (int)zzng.zzah();
            }
            case 12: {
                List flags = FlagRegistry.flags;
                return (int)zzng.zzak();
            }
            case 13: {
                List flags = FlagRegistry.flags;
                return zzng.zzau();
            }
            case 14: {
                List flags = FlagRegistry.flags;
                return zzng.zzab();
            }
            case 15: {
                List flags = FlagRegistry.flags;
                return zzng.zzu();
            }
            case 16: {
                List flags = FlagRegistry.flags;
                return zzng.zze();
            }
            case 17: {
                List flags = FlagRegistry.flags;
                return zzng.zzac();
            }
            case 18: {
                List flags = FlagRegistry.flags;
                return zzng.zzap();
            }
            case 19: {
                List flags = FlagRegistry.flags;
                return zzng.zzg();
            }
            case 20: {
                List flags = FlagRegistry.flags;
                return (int)zzng.zzh();
            }
            case 21: {
                List flags = FlagRegistry.flags;
                return zzph.zzd();
            }
            case 22: {
                List flags = FlagRegistry.flags;
                return zznm.zze();
            }
            case 23: {
                List flags = FlagRegistry.flags;
                return (int)zzng.zzl();
            }
            case 24: {
                List flags = FlagRegistry.flags;
                return (int)zzng.zzn();
            }
            case 25: {
                List flags = FlagRegistry.flags;
                return zzoj.zza();
            }
            case 26: {
                List flags = FlagRegistry.flags;
                return (int)zzng.zzq();
            }
            case 27: {
                List flags = FlagRegistry.flags;
                return zzng.zzay();
            }
            case 28: {
                List flags = FlagRegistry.flags;
                return zzng.zzf();
            }
            // Kind 0 lands here, so instances from the no-argument and three-argument constructors
            // get this value.
            default: {
                List flags = FlagRegistry.flags;
                return zzng.zzaz();
            }
        }
    }
}
