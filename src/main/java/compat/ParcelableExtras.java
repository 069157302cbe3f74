/*
 * Reads the typed Parcelable extras the editor screen receives, each under its own key, through
 * BundleCompat so one call serves old and new API levels; a missing key gives null.
 */
package compat;

import android.os.Bundle;

import androidx.core.os.BundleCompat;

import editor.EditorSession;
import editor.InputText;

/** EditorActivity's extras read with their types (API 33 and later). */
public final class ParcelableExtras {
    private ParcelableExtras() {
    }

    public static EditorSession getConfig(Bundle extras) {
        return BundleCompat.getParcelable(extras, "intent_extra_config_cesdk", EditorSession.class);
    }

    public static InputText getPreset(Bundle extras) {
        return BundleCompat.getParcelable(extras, "intent_extra_preset_cesdk", InputText.class);
    }

    /**
     * This extra is itself a Bundle stored as a Parcelable.
     */
    public static Bundle getMetadata(Bundle extras) {
        return BundleCompat.getParcelable(extras, "intent_extra_metadata_cesdk", Bundle.class);
    }
}
