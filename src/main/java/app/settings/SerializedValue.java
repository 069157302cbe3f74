/*
 * Carries a settings value together with its class through a Parcel. The class is written as a
 * Serializable, and the value is written by ParcelValueUtils typed by that class. The Parcel
 * constructor reads both back in the same order.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import editor.SettingsCreator;

import app.util3.N_2;

import java.io.Serializable;

import v0.ParcelValueUtils;

public final class SerializedValue implements Parcelable {
    public static final Parcelable.Creator<SerializedValue> CREATOR = new SettingsCreator(27);
    public final Class valueClass;
    public final Object value;

    @Override
    public final int describeContents() {
        return 0;
    }

    public SerializedValue(SettingsDelegate settingsDelegate) {
        N_2.m(settingsDelegate, "value");
        this.valueClass = settingsDelegate.type;
        // Without a type, the value is not kept and is stored as null.
        this.value = this.valueClass != null ? settingsDelegate.value : null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        N_2.m(parcel, "dest");
        parcel.writeSerializable(this.valueClass);
        ParcelValueUtils.writeTypedValue(parcel, this.value, this.valueClass);
    }

    public SerializedValue(Parcel parcel) {
        N_2.m(parcel, "parcel");
        Serializable readSerializable = parcel.readSerializable();
        // A serialized object that is not a Class gives a null valueClass, which readTypedValue
        // then receives as the type.
        this.valueClass = readSerializable instanceof Class ? (Class) readSerializable : null;
        this.value = ParcelValueUtils.readTypedValue(parcel, this.valueClass);
    }
}
