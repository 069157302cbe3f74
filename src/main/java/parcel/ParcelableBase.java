package parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Binding: play-services' AbstractSafeParcelable under the name that the parcelable records extend. */
public abstract class ParcelableBase extends AbstractSafeParcelable {
}
