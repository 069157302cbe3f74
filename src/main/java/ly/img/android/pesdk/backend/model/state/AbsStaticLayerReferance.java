/*
 * Stands for a layer by its class without creating one: createLayer gives null, the entry is not
 * persistent, uses no canvas and keeps zoom 1. When parcelled it writes layerClass after the base
 * settings.
 */
package ly.img.android.pesdk.backend.model.state;

import parcel.StateCreator;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.layer.base.Layer;

public class AbsStaticLayerReferance extends AbsLayerSettings {
  public static final Parcelable.Creator<AbsStaticLayerReferance> CREATOR = new StateCreator
      (29);

  /**
   * Layer class this entry refers to, written with writeSerializable after the base settings.
   */
  public Class layerClass;

  @Override
  public final Layer createLayer() {
    return null;
  }

  @Override
  public final float getZoom() {
    return 1.0F;
  }

  @Override
  public final boolean isPersistent() {
    return false;
  }

  @Override
  public final boolean usesCanvas() {
    return false;
  }


  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeSerializable(layerClass);

  }

  public AbsStaticLayerReferance(Parcel in) {
    super(in);
  }

  public AbsStaticLayerReferance() {
  }
}
